/*
 * Covers the picker screens behind the client forms. In the first case, a manager, structure,
 * referrer, product and city picked while editing client 2 must reach its detail after saving. In
 * the second case, picker lists refreshed after the server data changed must still apply the typed
 * filter. The second case changes server rows, so it reseeds the server when done.
 */
package com.cyreza.inter.ui.clients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cyreza.inter.R;
import com.cyreza.inter.ui.activity.AddClientActivity;
import com.cyreza.inter.ui.activity.ClientInfoActivity;
import com.cyreza.inter.ui.activity.UpdateClientActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import server.ServerSide;
import server.StubServer;

public class PickersTest extends ClientsTestCase {

    @Test
    public void pickedManagerReferrerStructureProductAndCityReachTheClient() throws Exception {
        login("13800000001", "123456");
        // Reuses UpdateClientTest's helpers to open client 2's detail and then its edit form.
        ClientInfoActivity info = UpdateClientTest.detail("2");
        UpdateClientActivity form = UpdateClientTest.edit(info, "林女士");

        tapRow(form, R.id.view_customer_manager);
        pick(form, "张", "张伟  (A1001  客户经理)");
        // The row joins name and job number with no space, 张伟A1001, unlike the picker's row text.
        assertEquals("张伟A1001", value(form, R.id.view_customer_manager));
        tapRow(form, R.id.view_manager_structure);
        pick(form, null, "上海营业部");
        tapRow(form, R.id.view_recommend);
        pick(form, "E30", "赵敏  (E3001  运营专员)");
        // The referrer row shows only the name, while the detail is checked for the job number
        // E3001.
        assertEquals("赵敏", value(form, R.id.view_recommend));
        tapRow(form, R.id.view_intentional_product_id);
        pick(form, "信托", "504 - 鑫源集合信托计划");
        // The province must be chosen first, as the city row refuses taps without one.
        choose(form, R.id.view_address_province, "广东省");
        choose(form, R.id.view_address_city, "珠海市");
        click(form, R.id.btn_submit);
        waitForToast("修改成功");

        waitShown(info, "珠海市");
        assertTrue(shows(info, "张伟"));
        assertTrue(shows(info, "上海营业部"));
        assertTrue(shows(info, "E3001"));
        assertTrue(shows(info, "鑫源集合信托计划"));
        assertTrue(shows(info, "广东省"));
    }

    @Test
    public void refreshedPickerListsKeepTheTypedFilter() throws Exception {
        login("13800000001", "123456");
        AddClientActivity form = start(AddClientActivity.class, intent(AddClientActivity.class));
        // The finally block reseeds the server, so the rows changed here do not carry over into
        // other tests.
        try {
            tapRow(form, R.id.view_customer_manager);
            Activity staff = picker(nextStarted(form));
            type(staff, R.id.edit_search, "张");
            waitShown(staff, "张伟  (A1001  客户经理)");
            // Changes the manager's post on the server, behind the app, while the list still shows
            // the filtered rows.
            ServerSide.set("users", "id", "1001", "post_name", "理财经理");
            ((SmartRefreshLayout) staff.findViewById(R.id.layout_refresh)).autoRefresh();
            // The row can only read 理财经理 if the refresh queried again with 张 still typed.
            waitShown(staff, "张伟  (A1001  理财经理)");

            // The staff picker is left open; the form starts a second picker for products.
            tapRow(form, R.id.view_intentional_product_id);
            Activity products = picker(nextStarted(form));
            type(products, R.id.edit_search, "寿险");
            waitShown(products, "501 - 安心终身寿险");
            ServerSide.set("insures", "product_id", "501", "product_name", "安心终身寿险二代");
            ((SmartRefreshLayout) products.findViewById(R.id.layout_refresh)).autoRefresh();
            waitShown(products, "501 - 安心终身寿险二代");
        } finally {
            StubServer.reseed();
        }
    }
}
