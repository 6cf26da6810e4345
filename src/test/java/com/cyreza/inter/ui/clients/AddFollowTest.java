/*
 * Checks the add-follow form from client 3's detail screen. A saved follow-up must show on the
 * detail with its date, product and content. A submit with fields missing is refused in the form's
 * check order.
 */
package com.cyreza.inter.ui.clients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyreza.inter.R;
import com.cyreza.inter.ui.activity.AddFollowActivity;
import com.cyreza.inter.ui.activity.ClientInfoActivity;

import org.junit.Test;

public class AddFollowTest extends ClientsTestCase {

    @Test
    public void savedFollowRecordShowsInTheClientsFollowList() throws Exception {
        login("13800000001", "123456");
        ClientInfoActivity info = start(ClientInfoActivity.class, intent(ClientInfoActivity.class).putExtra(ClientInfoActivity.CUSTOMER_ID, "3"));
        waitShown(info, "黄先生");
        click(info, R.id.txt_add_follow);
        AddFollowActivity form = follow(info, AddFollowActivity.class);
        // The form fills in the follow-up person by itself.
        assertEquals("张伟", value(form, R.id.view_follow_person));

        pickDate(form, R.id.view_follow_date, 2027, 1, 15);
        choose(form, R.id.view_type, "微信");
        pickDate(form, R.id.view_next_follow_date, 2027, 2, 15);
        tapRow(form, R.id.view_product);
        // The product picker is filtered by 信托 before the row is tapped.
        pick(form, "信托", "504 - 鑫源集合信托计划");
        fill(form, R.id.view_content, "微信发送信托计划说明书。");
        click(form, R.id.btn_submit);
        waitForToast("添加成功");
        assertTrue(form.isFinishing());

        waitShown(info, "微信发送信托计划说明书。");
        // pickDate takes a 1-based month: 1 becomes 0 for the dialog, and the date is then shown
        // as 2027-01-15.
        assertTrue(shows(info, "2027-01-15"));
        assertTrue(shows(info, "鑫源集合信托计划"));
    }

    @Test
    public void refusesAFollowRecordWithoutItsRequiredFields() throws Exception {
        login("13800000001", "123456");
        AddFollowActivity form = start(AddFollowActivity.class, intent(AddFollowActivity.class).putExtra(AddFollowActivity.CUSTOMER_ID, "3"));
        click(form, R.id.btn_submit);
        // Each submit adds only the field just refused, so the toasts come in order: date, type,
        // next date, product, content.
        waitForToast("跟进日期不能为空");
        pickDate(form, R.id.view_follow_date, 2027, 1, 15);
        click(form, R.id.btn_submit);
        waitForToast("请选择跟进方式");
        choose(form, R.id.view_type, "致电");
        click(form, R.id.btn_submit);
        waitForToast("下次跟进日期不能为空");
        pickDate(form, R.id.view_next_follow_date, 2027, 2, 15);
        click(form, R.id.btn_submit);
        waitForToast("请选择产品");
        tapRow(form, R.id.view_product);
        pick(form, null, "501 - 安心终身寿险");
        click(form, R.id.btn_submit);
        waitForToast("跟进内容不能为空");
        // Only the content is missing here, and the form must not close.
        assertFalse(form.isFinishing());
    }
}
