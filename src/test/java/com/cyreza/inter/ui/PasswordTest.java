/*
 * Drives the password screens through their UI against the stub server. The forgotten-password
 * flow goes phone, picture captcha, SMS code and then a new password; a first login forces a new
 * password; the change screen needs the old password. Each success test proves the change by
 * signing in again with the new password. Each refusal test taps through the screen's checks in
 * the order they fire and reads the latest toast after each tap.
 */
package com.cyreza.inter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.content.Intent;

import com.cyreza.inter.AppTestCase;
import com.cyreza.inter.MainActivity;
import com.cyreza.inter.R;
import com.cyreza.inter.manager.UserManager;
import com.cyreza.inter.ui.activity.ForgetPassActivity;
import com.cyreza.inter.ui.activity.ResetPassActivity;
import com.cyreza.inter.ui.activity.UpdatePassActivity;

import org.junit.After;
import org.junit.Test;

import server.StubServer;

/** Forgotten password, first-login password and password change; each test ends on the seed data. */
public class PasswordTest extends AppTestCase {

    /**
     * Runs after every test, failed ones included, so a changed password for 13800000001 or
     * 13800000002 never carries over into the next test.
     */
    @After
    public void reseed() throws Exception {
        StubServer.reseed();
    }

    @Test
    public void forgottenPasswordIsResetAndSignsIn() throws Exception {
        ForgetPassActivity activity = start(ForgetPassActivity.class, intent(ForgetPassActivity.class));
        type(activity, R.id.cx_phone_login_text, "13800000001");
        // The captcha has to be filled before the send-code tap; otherwise the screen stops at its
        // empty-captcha toast, as forgetPassRefusesBadInput shows.
        typeCaptcha(activity);
        click(activity, R.id.cx_forget_pass);
        // The code is sent by a server call, so the toast is waited for instead of being read at
        // once.
        waitForToast("验证码已发送");
        // The SMS code is read back from the stub under a key built from the purpose and the
        // phone, so the test types exactly the code the server issued.
        type(activity, R.id.cx_txt_sms_code, StubServer.smsCode("forget:13800000001"));
        click(activity, R.id.btn_next);
        // The new-password fields sit in a layout that only shows once the SMS code is accepted,
        // so typing before this wait would hit hidden views.
        waitFor(() -> activity.findViewById(R.id.lay_reset_pass).isShown());
        type(activity, R.id.edit_pass_first, "abc123");
        type(activity, R.id.edit_pass_again, "abc123");
        click(activity, R.id.btn_login);
        waitForToast("重置成功");
        assertTrue(activity.isFinishing());
        // A successful reset also leaves the user signed in: the stored user info already holds
        // the seed nickname for this phone.
        assertEquals("张伟", UserManager.getUserInfo().getNick_name());
        // Clearing the session first makes the next login a real check of the new password, not a
        // reuse of the current session.
        UserManager.clearUserInfo();
        login("13800000001", "abc123");
    }

    @Test
    public void forgetPassRefusesBadInput() throws Exception {
        ForgetPassActivity activity = start(ForgetPassActivity.class, intent(ForgetPassActivity.class));
        // With an empty phone field, the phone check fires before the captcha check.
        click(activity, R.id.cx_forget_pass);
        assertEquals("请输入正确手机号", getTextOfLatestToast());
        type(activity, R.id.cx_phone_login_text, "13800000001");
        click(activity, R.id.cx_forget_pass);
        assertEquals("图形验证码不能为空", getTextOfLatestToast());
        // Tapping next before any code was sent is refused on the empty SMS field.
        click(activity, R.id.btn_next);
        assertEquals("验证码不能为空", getTextOfLatestToast());
        typeCaptcha(activity);
        click(activity, R.id.cx_forget_pass);
        waitForToast("验证码已发送");
        type(activity, R.id.cx_txt_sms_code, StubServer.smsCode("forget:13800000001"));
        click(activity, R.id.btn_next);
        waitFor(() -> activity.findViewById(R.id.lay_reset_pass).isShown());
        type(activity, R.id.edit_pass_first, "abc123");
        // Only the first field is filled, yet the empty-password toast appears, so that check also
        // covers the confirmation field.
        click(activity, R.id.btn_login);
        assertEquals("密码不能为空", getTextOfLatestToast());
        // "abc124" differs from "abc123" in a single character, which is enough to trigger the
        // mismatch toast.
        type(activity, R.id.edit_pass_again, "abc124");
        click(activity, R.id.btn_login);
        assertEquals("两次密码不一致", getTextOfLatestToast());
    }

    @Test
    public void firstLoginSetsNewPassword() throws Exception {
        login("13800000002", "123456");
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        // For 13800000002 the first screen MainActivity starts is ResetPassActivity; that intent
        // is reused so the screen opens with the same extras.
        Intent next = nextStarted(main);
        assertEquals(ResetPassActivity.class.getName(), next.getComponent().getClassName());
        ResetPassActivity activity = start(ResetPassActivity.class, next);
        type(activity, R.id.edit_pass_first, "abc123");
        type(activity, R.id.edit_pass_again, "abc123");
        click(activity, R.id.btn_submit);
        waitForToast("修改密码成功");
        assertTrue(activity.isFinishing());
        // The stored user info is now flagged as reset, and the next assert relies on that flag.
        assertTrue(UserManager.getUserInfo().isResetedPass());
        // With the flag set, MainActivity starts nothing more, so the user is not sent back to the
        // reset screen.
        assertNull(nextStarted(main));
        login("13800000002", "abc123");
    }

    @Test
    public void resetPassRefusesBadInput() throws Exception {
        ResetPassActivity activity = start(ResetPassActivity.class, intent(ResetPassActivity.class));
        click(activity, R.id.btn_submit);
        // Without a session the screen refuses before reading any field; logging in while the
        // activity is still open then lets the field checks run.
        assertEquals("请先登录", getTextOfLatestToast());
        login("13800000002", "123456");
        click(activity, R.id.btn_submit);
        assertEquals("密码不能为空", getTextOfLatestToast());
        // Five characters pass the empty check but fail the six-character minimum.
        type(activity, R.id.edit_pass_first, "abc12");
        click(activity, R.id.btn_submit);
        assertEquals("密码不能小于 6 位", getTextOfLatestToast());
        type(activity, R.id.edit_pass_first, "abc123");
        type(activity, R.id.edit_pass_again, "abc124");
        click(activity, R.id.btn_submit);
        assertEquals("两次密码不一致", getTextOfLatestToast());
    }

    @Test
    public void passwordIsChanged() throws Exception {
        login("13800000001", "123456");
        UpdatePassActivity activity = start(UpdatePassActivity.class, intent(UpdatePassActivity.class));
        // The old password must match the seed one, "123456", for the server to accept the change.
        type(activity, R.id.edit_old_pass, "123456");
        type(activity, R.id.edit_pass_first, "abc123");
        type(activity, R.id.edit_pass_again, "abc123");
        click(activity, R.id.btn_submit);
        waitForToast("密码修改成功");
        assertTrue(activity.isFinishing());
        login("13800000001", "abc123");
    }

    @Test
    public void updatePassRefusesBadInput() throws Exception {
        UpdatePassActivity activity = start(UpdatePassActivity.class, intent(UpdatePassActivity.class));
        click(activity, R.id.btn_submit);
        assertEquals("请先登录", getTextOfLatestToast());
        login("13800000001", "123456");
        click(activity, R.id.btn_submit);
        assertEquals("请输入原密码", getTextOfLatestToast());
        // A wrong old password passes every local check; only the server refuses it, which is why
        // the final toast is waited for instead of read.
        type(activity, R.id.edit_old_pass, "654321");
        click(activity, R.id.btn_submit);
        assertEquals("密码不能为空", getTextOfLatestToast());
        type(activity, R.id.edit_pass_first, "abc123");
        type(activity, R.id.edit_pass_again, "abc124");
        click(activity, R.id.btn_submit);
        assertEquals("两次密码不一致", getTextOfLatestToast());
        type(activity, R.id.edit_pass_again, "abc123");
        click(activity, R.id.btn_submit);
        waitForToast("原密码错误");
    }
}
