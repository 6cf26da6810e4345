/*
 * Tests the profile screen. It edits the QQ and WeChat fields and saves them, picks a new avatar
 * through the photo picker and uploads it, and covers the refusals when no profile is loaded or no
 * usable image is picked. Results are checked through profile(), which asks the server via the
 * app's own API call instead of trusting the screen. The avatar part also covers a session lost to
 * a sign-in elsewhere, where the refused upload must still close the loading popup.
 */
package com.cyreza.inter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.cyreza.inter.AppTestCase;
import com.cyreza.inter.R;
import com.cyreza.inter.dao.MyInfoDao;
import com.cyreza.inter.manager.BusinessApiManager;
import com.cyreza.inter.ui.activity.PersonalCenterActivity;
import com.cyreza.inter.ui.activity.PersonalInfoActivity;
import com.cyreza.inter.ui.activity.PhotoSelectActivity;
import com.cyreza.inter.ui.view.ClientInputView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PersonalInfoTest extends AppTestCase {

    /**
     * Reads the QQ field's current value; an empty string means the profile has not yet been
     * filled in from the server.
     */
    private static String qq(Activity a) {
        return ((ClientInputView) a.findViewById(R.id.view_qq)).getValueStr();
    }

    /** The profile as the server now holds it, read through the app's own user_info call. */
    private static MyInfoDao.DataBean.AgentBean profile() throws Exception {
        // The one-element array lets the lambda store the callback's result, and the wait below
        // means the method returns only once a profile has been delivered.
        final MyInfoDao.DataBean.AgentBean[] out = {null};
        BusinessApiManager.userInfo(RuntimeEnvironment.getApplication(), o -> out[0] = (MyInfoDao.DataBean.AgentBean) o);
        waitFor(() -> out[0] != null);
        return out[0];
    }

    @Test
    public void editsQqAndUploadsAvatar() throws Exception {
        login("13800000001", "123456");
        // Me -> personal centre -> personal info, as PersonalCenterActivity.jump starts it
        PersonalCenterActivity center = start(PersonalCenterActivity.class, intent(PersonalCenterActivity.class));
        click(center, R.id.view_personal_info);
        PersonalInfoActivity info = start(PersonalInfoActivity.class, nextStarted(center));
        // Waiting for the loaded QQ value keeps the edits below from being overwritten when the
        // profile arrives.
        waitFor(() -> !qq(info).isEmpty());
        ((ClientInputView) info.findViewById(R.id.view_qq)).txt_value.setText("55667788");
        ((ClientInputView) info.findViewById(R.id.view_wx_number)).txt_value.setText("zw_wechat");
        click(info, R.id.btn_submit);
        waitForToast("保存成功");
        assertTrue(info.isFinishing());
        // Each profile() call makes a fresh request, so both asserts read the saved state on the
        // server.
        assertEquals("55667788", profile().getQq());
        assertEquals("zw_wechat", profile().getWx_qrcode());

        // avatar: the picker, a gallery image, then 保存 uploads it and stores the returned path
        PersonalInfoActivity again = start(PersonalInfoActivity.class, intent(PersonalInfoActivity.class));
        // This second screen, opened directly, is the source of both picker runs below.
        waitFor(() -> !qq(again).isEmpty());
        click(again, R.id.view_user_face);
        PhotoSelectActivity photo = start(PhotoSelectActivity.class, nextStarted(again));
        click(photo, R.id.btn_documents);
        // The gallery button starts a content picker for a result; its intent is kept so the
        // result can be answered with it.
        Intent pick = shadowOf(photo).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // An 80 by 60 PNG is written to a temp file so the picker result points at a real image
        // the screen can decode and upload.
        File img = File.createTempFile("gallery", ".png");
        try (FileOutputStream out = new FileOutputStream(img)) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(photo).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        // Clearing toasts makes sure the awaited save toast comes from this upload and not from
        // the earlier profile save, which showed the same text.
        ShadowToast.reset();
        click(photo, R.id.fl_head_right);
        waitForToast("保存成功");
        assertTrue(photo.isFinishing());
        // Only a part of the stored path is checked, so the rest of the file name is free to
        // differ.
        assertTrue(profile().getAvatar_url().contains("files/up-1001-1-"));

        // the account signs in on another phone meanwhile: the refused upload closes the loading window
        click(again, R.id.view_user_face);
        PhotoSelectActivity other = start(PhotoSelectActivity.class, nextStarted(again));
        click(other, R.id.btn_documents);
        shadowOf(other).receiveResult(shadowOf(other).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        // A direct POST to the login endpoint with the same account opens a new session, after
        // which the server refuses the app's session.
        HttpURLConnection elsewhere = (HttpURLConnection) new URL(System.getProperty("inter.server")
                + "login/base/login?username=13800000001&password=123456").openConnection();
        elsewhere.setRequestMethod("POST");
        assertEquals(200, elsewhere.getResponseCode());
        click(other, R.id.fl_head_right);
        waitForToast("帐号在其他地方登录");
        // The loading popup is the latest popup window, and it must be closed even though the
        // upload failed.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void refusals() throws Exception {
        // the profile did not load (here: no session), so neither picture can be changed
        PersonalInfoActivity info = start(PersonalInfoActivity.class, intent(PersonalInfoActivity.class));
        // Without a session the profile never loads, so the avatar tap is refused at once.
        click(info, R.id.view_user_face);
        assertEquals("用户信息不完整", ShadowToast.getTextOfLatestToast());
        // Reset so the same toast from the WeChat code tap can be told apart from the one just
        // read.
        ShadowToast.reset();
        info.findViewById(R.id.view_wx_code).findViewById(R.id.lay_parent).performClick();
        waitForToast("用户信息不完整");
        // Neither refused tap started a picker.
        assertNull(nextStarted(info));

        // Opened directly with the WeChat-code type and an empty image path, so the screen has no
        // picture to save.
        PhotoSelectActivity photo = start(PhotoSelectActivity.class, intent(PhotoSelectActivity.class)
                .putExtra(PhotoSelectActivity.PHOTO_TYPE, PhotoSelectActivity.TYPE_WX_QRCODE).putExtra(PhotoSelectActivity.IMG_PATH, ""));
        click(photo, R.id.fl_head_right);
        waitForToast("请选择更换的图片");
        click(photo, R.id.btn_documents);
        shadowOf(photo).receiveResult(shadowOf(photo).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        waitForToast("取消图片选择");
        click(photo, R.id.btn_documents);
        // RESULT_OK with an Intent that carries no data counts as a failed pick, unlike the
        // cancelled result above.
        shadowOf(photo).receiveResult(shadowOf(photo).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        waitForToast("图片选择失败，没有获取到图片");
    }
}
