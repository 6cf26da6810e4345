/*
 * Checks the add-callback form from client 3's detail screen. A full record is saved and must then
 * show on that detail. A submit with fields missing is refused one field at a time. The shared
 * helpers drive the real widgets: dates through the date dialog (months given 1-based), the visit
 * type through the row's menu, and the product through its picker screen, whose result is handed
 * back to the form.
 */
package com.cyreza.inter.ui.clients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyreza.inter.R;
import com.cyreza.inter.ui.activity.AddCallbackActivity;
import com.cyreza.inter.ui.activity.ClientInfoActivity;

import org.junit.Test;

public class AddCallbackTest extends ClientsTestCase {

    @Test
    public void savedCallbackRecordShowsInTheClientsCallbackList() throws Exception {
        login("13800000001", "123456");
        ClientInfoActivity info = start(ClientInfoActivity.class, intent(ClientInfoActivity.class).putExtra(ClientInfoActivity.CUSTOMER_ID, "3"));
        waitShown(info, "黄先生");
        click(info, R.id.txt_add_callback);
        // The tap on txt_add_callback must have started the form; follow checks the started class
        // before running it.
        AddCallbackActivity form = follow(info, AddCallbackActivity.class);
        // The form fills in the callback person on its own, before any input.
        assertEquals("张伟", value(form, R.id.view_callback_person));

        pickDate(form, R.id.view_callback_date, 2027, 3, 10);
        choose(form, R.id.view_type, "接线");
        pickDate(form, R.id.view_next_callback_date, 2027, 6, 10);
        tapRow(form, R.id.view_product);
        // With no search text the picker row is tapped from the unfiltered list.
        pick(form, null, "502 - 康健重疾险");
        fill(form, R.id.view_satisfaction, "基本满意");
        fill(form, R.id.view_content, "客户来电咨询重疾险理赔流程。");
        click(form, R.id.btn_submit);
        waitForToast("添加成功");
        assertTrue(form.isFinishing());

        // The detail screen stays open under the form, so the new record has to come to show there
        // after the save without the detail being started again.
        waitShown(info, "客户来电咨询重疾险理赔流程。");
        assertTrue(shows(info, "基本满意"));
        assertTrue(shows(info, "接线"));
    }

    @Test
    public void refusesACallbackRecordWithoutItsRequiredFields() throws Exception {
        login("13800000001", "123456");
        AddCallbackActivity form = start(AddCallbackActivity.class, intent(AddCallbackActivity.class).putExtra(AddCallbackActivity.CUSTOMER_ID, "3"));
        click(form, R.id.btn_submit);
        // Each submit fills only the field just refused, so the toasts follow the form's own check
        // order: date, type, next date, product, satisfaction, content.
        waitForToast("回访日期不能为空");
        pickDate(form, R.id.view_callback_date, 2027, 3, 10);
        click(form, R.id.btn_submit);
        waitForToast("请选择回访方式");
        choose(form, R.id.view_type, "上门");
        click(form, R.id.btn_submit);
        waitForToast("下次回访日期不能为空");
        pickDate(form, R.id.view_next_callback_date, 2027, 6, 10);
        click(form, R.id.btn_submit);
        waitForToast("请选择产品");
        tapRow(form, R.id.view_product);
        pick(form, null, "502 - 康健重疾险");
        click(form, R.id.btn_submit);
        waitForToast("满意度不能为空");
        fill(form, R.id.view_satisfaction, "满意");
        click(form, R.id.btn_submit);
        waitForToast("回访内容不能为空");
        // With only the content left empty, the form must stay open.
        assertFalse(form.isFinishing());
    }
}
