/*
 * Checks client 1's detail screen: its fields and the follow-up and callback lists. Each action
 * opens its screen with this client's id. The edit action passes the loaded client itself. A
 * system re-creation keeps the pages on the same client.
 */
package com.cyreza.inter.ui.clients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cyreza.inter.R;
import com.cyreza.inter.dao.ClientInfoDao;
import com.cyreza.inter.ui.activity.AddCallbackActivity;
import com.cyreza.inter.ui.activity.AddFollowActivity;
import com.cyreza.inter.ui.activity.ClientInfoActivity;
import com.cyreza.inter.ui.activity.TransactionDetailedActivity;
import com.cyreza.inter.ui.activity.UpdateClientActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ClientInfoTest extends ClientsTestCase {

    @Test
    public void showsTheClientItsRecordsAndOpensItsActions() throws Exception {
        login("13800000001", "123456");
        // Built through an ActivityController rather than start so that the same screen can be
        // re-created further down.
        ActivityController<ClientInfoActivity> screen = Robolectric.buildActivity(ClientInfoActivity.class,
                intent(ClientInfoActivity.class).putExtra(ClientInfoActivity.CUSTOMER_ID, "1")).setup();
        ClientInfoActivity info = screen.get();
        waitShown(info, "陈先生");
        assertTrue(shows(info, "上海营业部"));
        assertTrue(shows(info, "2026-11-25 16:00:00")); // the last investment
        waitShown(info, "上门拜访，介绍信托计划。");
        waitShown(info, "回访产品运作情况，客户满意。");

        click(info, R.id.txt_add_follow);
        assertOpened(nextStarted(info), AddFollowActivity.class, "1", AddFollowActivity.CUSTOMER_ID);
        click(info, R.id.txt_add_callback);
        assertOpened(nextStarted(info), AddCallbackActivity.class, "1", AddCallbackActivity.CUSTOMER_ID);
        click(info, R.id.txt_transaction);
        // The transaction screen gets the id under the plain key customer_id, not a constant.
        assertOpened(nextStarted(info), TransactionDetailedActivity.class, "1", "customer_id");
        // the edit form gets the client as loaded
        click(info, R.id.txt_update_client);
        Intent[] update = {null};
        // The edit form may start only after the tap returns, so nextStarted is polled; the
        // one-element array carries the intent out of the lambda.
        waitFor(() -> (update[0] = nextStarted(info)) != null);
        assertEquals(UpdateClientActivity.class.getName(), update[0].getComponent().getClassName());
        ClientInfoDao.DataBean bean = (ClientInfoDao.DataBean) update[0].getSerializableExtra(UpdateClientActivity.CLINET_INFO_DAO);
        // 13900000001 is client 1's phone, so the bean really is the loaded client.
        assertEquals("13900000001", bean.getPhone());

        // re-created by the system, as after a rotation, the pages still show this client
        ClientInfoActivity turned = screen.recreate().get();
        // The re-created screen has to load all three parts again from its intent.
        waitShown(turned, "上海营业部");
        waitShown(turned, "上门拜访，介绍信托计划。");
        waitShown(turned, "回访产品运作情况，客户满意。");
    }

    /**
     * Checks both the started screen's class and the customer id under the given extra key.
     */
    private static void assertOpened(Intent intent, Class<?> type, String customerId, String key) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        assertEquals(customerId, intent.getStringExtra(key));
    }
}
