/*
 * Checks the add-client form. A client saved with name, phone and a manager must appear in an
 * already open search list. An empty or inconsistent form is refused, field by field, with a toast
 * each time.
 */
package com.cyreza.inter.ui.clients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyreza.inter.R;
import com.cyreza.inter.ui.activity.AddClientActivity;
import com.cyreza.inter.ui.activity.SearchClientActivity;

import org.junit.Test;

public class AddClientTest extends ClientsTestCase {

    @Test
    public void addedClientShowsInTheClientList() throws Exception {
        login("13800000001", "123456");
        SearchClientActivity list = start(SearchClientActivity.class, intent(SearchClientActivity.class));
        // The list is filtered for the name before the client exists, so it has to refresh by
        // itself after the add.
        type(list, R.id.edit_search, "郑小姐");
        settle();
        AddClientActivity form = start(AddClientActivity.class, intent(AddClientActivity.class));
        fill(form, R.id.view_name, "郑小姐");
        fill(form, R.id.view_phone, "13900000031");
        tapRow(form, R.id.view_customer_manager);
        pick(form, null, "张伟  (A1001  客户经理)");
        // Picking a manager fills the structure row from that manager.
        assertEquals("上海营业部", value(form, R.id.view_manager_structure));
        click(form, R.id.btn_submit);
        waitForToast("添加成功");
        assertTrue(form.isFinishing());
        waitShown(list, "郑小姐");
    }

    @Test
    public void refusesAnIncompleteOrMismatchedClient() throws Exception {
        login("13800000001", "123456");
        AddClientActivity form = start(AddClientActivity.class, intent(AddClientActivity.class));
        // Nothing is filled yet, so the name and phone check comes first.
        refused(form.findViewById(R.id.btn_submit), "客户姓名和手机号不能为空");
        fill(form, R.id.view_name, "钱先生");
        fill(form, R.id.view_phone, "13900000032");
        refused(form.findViewById(R.id.btn_submit), "请先选择客户经理");
        // The structure and city rows refuse taps until their prerequisite, a manager or a
        // province, is chosen.
        refused(row(form, R.id.view_manager_structure).txt_value, "请先选择客户经理");
        refused(row(form, R.id.view_address_city).txt_value, "请先选择省份");

        tapRow(form, R.id.view_customer_manager);
        // With a partner chosen as manager, the structure row stays locked; nextStarted being null
        // shows that no structure picker was opened.
        pick(form, "合伙人", "王强  (P2001  合伙人)");
        refused(row(form, R.id.view_manager_structure).txt_value, "合伙人经理不能修改所属机构");
        assertNull(nextStarted(form));

        // Document type and number are needed together, either one alone is refused, and an amount
        // of funds then also needs a currency.
        fill(form, R.id.view_paperwork_type, "身份证");
        refused(form.findViewById(R.id.btn_submit), "请输入证件号码");
        fill(form, R.id.view_paperwork_type, "");
        fill(form, R.id.view_idcard, "110101199001010011");
        refused(form.findViewById(R.id.btn_submit), "请输入证件类型");
        fill(form, R.id.view_paperwork_type, "身份证");
        fill(form, R.id.view_configurable_funds, "300");
        refused(form.findViewById(R.id.btn_submit), "请选择币种");
        assertFalse(form.isFinishing());
    }
}
