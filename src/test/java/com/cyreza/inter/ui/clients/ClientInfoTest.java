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

public class ClientInfoTest extends ClientsTestCase {

    @Test
    public void showsTheClientItsRecordsAndOpensItsActions() throws Exception {
        login("13800000001", "123456");
        ClientInfoActivity info = start(ClientInfoActivity.class, intent(ClientInfoActivity.class).putExtra(ClientInfoActivity.CUSTOMER_ID, "1"));
        waitShown(info, "陈先生");
        assertTrue(shows(info, "上海营业部"));
        waitShown(info, "上门拜访，介绍信托计划。");
        waitShown(info, "回访产品运作情况，客户满意。");

        click(info, R.id.txt_add_follow);
        assertOpened(nextStarted(info), AddFollowActivity.class, "1", AddFollowActivity.CUSTOMER_ID);
        click(info, R.id.txt_add_callback);
        assertOpened(nextStarted(info), AddCallbackActivity.class, "1", AddCallbackActivity.CUSTOMER_ID);
        click(info, R.id.txt_transaction);
        assertOpened(nextStarted(info), TransactionDetailedActivity.class, "1", "customer_id");
        // the edit form gets the client as loaded
        click(info, R.id.txt_update_client);
        Intent[] update = {null};
        waitFor(() -> (update[0] = nextStarted(info)) != null);
        assertEquals(UpdateClientActivity.class.getName(), update[0].getComponent().getClassName());
        ClientInfoDao.DataBean bean = (ClientInfoDao.DataBean) update[0].getSerializableExtra(UpdateClientActivity.CLINET_INFO_DAO);
        assertEquals("13900000001", bean.getPhone());
    }

    private static void assertOpened(Intent intent, Class<?> type, String customerId, String key) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        assertEquals(customerId, intent.getStringExtra(key));
    }
}
