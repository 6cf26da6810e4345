/*
 * Checks the client edit form. The form is opened from a detail with the loaded client, or by id
 * alone. Edits saved there must show on the detail. Incomplete or inconsistent edits are refused
 * with a toast each time. PickersTest reuses the helpers edit and detail.
 */
package com.cyreza.inter.ui.clients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.cyreza.inter.R;
import com.cyreza.inter.ui.activity.ClientInfoActivity;
import com.cyreza.inter.ui.activity.UpdateClientActivity;

import org.junit.Test;

public class UpdateClientTest extends ClientsTestCase {

    /** Opens the client's detail, then its edit form as the detail's "修改客户" does. */
    static UpdateClientActivity edit(ClientInfoActivity info, String name) throws Exception {
        // Waiting for the name makes sure the detail has loaded the client before the edit tap;
        // otherwise there is nothing to pass along.
        waitShown(info, name);
        click(info, R.id.txt_update_client);
        Intent[] opened = {null};
        // The form may start only after the tap returns, so nextStarted is polled until it gives
        // an intent.
        waitFor(() -> (opened[0] = nextStarted(info)) != null);
        return start(UpdateClientActivity.class, opened[0]);
    }

    static ClientInfoActivity detail(String customerId) {
        return start(ClientInfoActivity.class, intent(ClientInfoActivity.class).putExtra(ClientInfoActivity.CUSTOMER_ID, customerId));
    }

    @Test
    public void editedClientShowsInItsDetail() throws Exception {
        login("13800000001", "123456");
        ClientInfoActivity info = detail("5");
        UpdateClientActivity form = edit(info, "吴先生");
        // The form starts filled from the detail's client: the referrer as a job number and the
        // product by its name.
        assertEquals("13900000005", value(form, R.id.view_phone));
        assertEquals("A1001", value(form, R.id.view_recommend));
        assertEquals("康健重疾险", value(form, R.id.view_intentional_product_id));
        // The WeChat row is visible for this client, so it can be filled.
        assertEquals(View.VISIBLE, row(form, R.id.view_wechar).getVisibility());

        fill(form, R.id.view_job, "架构师");
        choose(form, R.id.view_risk_level, "平衡型");
        fill(form, R.id.view_wechar, "wu_wx");
        click(form, R.id.btn_submit);
        waitForToast("修改成功");
        assertTrue(form.isFinishing());

        // The detail below the closed form has to reload and show the new job, level and WeChat
        // id, and still show the fields not touched.
        waitShown(info, "架构师");
        assertTrue(shows(info, "平衡型"));
        assertTrue(shows(info, "wu_wx"));
        assertTrue(shows(info, "康健重疾险"));
        assertTrue(shows(info, "A1001"));

        // opened by the client's id alone, the form is filled from the server
        UpdateClientActivity byId = start(UpdateClientActivity.class,
                intent(UpdateClientActivity.class).putExtra(UpdateClientActivity.CUSTOMER_ID, "5"));
        // Filling from the server is asynchronous, so the job saved above is awaited; it also
        // proves that the save reached the server.
        waitFor(() -> "架构师".equals(value(byId, R.id.view_job)));
        assertEquals("wu_wx", value(byId, R.id.view_wechar));
    }

    @Test
    public void refusesAnIncompleteOrMismatchedEdit() throws Exception {
        login("13800000001", "123456");
        // Client 4's manager must already be a partner, since the structure row refuses with the
        // partner message before any pick.
        UpdateClientActivity form = edit(detail("4"), "周女士");
        View submit = form.findViewById(R.id.btn_submit);
        fill(form, R.id.view_name, "");
        // An emptied name alone is enough for the name and phone check to refuse.
        refused(submit, "客户姓名和手机号不能为空");
        fill(form, R.id.view_name, "周女士");
        refused(row(form, R.id.view_manager_structure).txt_value, "合伙人经理不能修改所属机构");
        refused(row(form, R.id.view_address_city).txt_value, "请先选择省份");
        fill(form, R.id.view_paperwork_type, "护照");
        // As on the add form, type and number are needed together, and funds of 50 then need a
        // currency.
        refused(submit, "请输入证件号码");
        fill(form, R.id.view_paperwork_type, "");
        fill(form, R.id.view_idcard, "E7654321");
        refused(submit, "请输入证件类型");
        fill(form, R.id.view_paperwork_type, "护照");
        fill(form, R.id.view_configurable_funds, "50");
        refused(submit, "请选择币种");
        assertFalse(form.isFinishing());
    }
}
