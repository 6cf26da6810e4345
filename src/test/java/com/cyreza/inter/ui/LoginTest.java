/*
 * Covers the login screen. Password login and SMS code login each sign the user in and close the
 * screen, and bad input is refused with a toast before any sign-in. The SMS test reads the code
 * the stub server issued for the phone. The refusal test walks through the checks in the order the
 * screen applies them: the phone first, then the password, or the captcha and the code.
 */
package com.cyreza.inter.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.widget.TextView;

import com.cyreza.inter.AppTestCase;
import com.cyreza.inter.R;
import com.cyreza.inter.manager.UserManager;
import com.cyreza.inter.ui.activity.LoginActivity;

import org.junit.Test;

import java.time.Duration;

import server.StubServer;

public class LoginTest extends AppTestCase {

    @Test
    public void passwordLoginSignsInAndCloses() throws Exception {
        LoginActivity activity = start(LoginActivity.class, intent(LoginActivity.class));
        type(activity, R.id.phone_login_text, "13800000001");
        type(activity, R.id.pass_text, "123456");
        click(activity, R.id.btn_login);
        waitFor(activity::isFinishing);
        assertTrue(UserManager.getUserInfo().isLogin());
        assertEquals("张伟", UserManager.getUserInfo().getNick_name());
    }

    @Test
    public void smsCodeLoginSignsInAndCloses() throws Exception {
        LoginActivity activity = start(LoginActivity.class, intent(LoginActivity.class));
        click(activity, R.id.txt_cehck_code_login);
        type(activity, R.id.cx_phone_login_text, "13800000001");
        // A captcha is typed before the code is requested; the refusal test shows that a missing
        // one is rejected.
        typeCaptcha(activity);
        click(activity, R.id.cx_forget_pass);
        waitForToast("验证码已发送");
        // Advances the clock so that the countdown has started and the button shows 119 seconds.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("119秒后重试", ((TextView) activity.findViewById(R.id.cx_forget_pass)).getText().toString());
        // The stub server keeps the code it sent under a key made of its purpose and the phone.
        type(activity, R.id.cx_txt_sms_code, StubServer.smsCode("login:13800000001"));
        click(activity, R.id.btn_login);
        waitFor(activity::isFinishing);
        assertEquals("张伟", UserManager.getUserInfo().getNick_name());
    }

    @Test
    public void loginRefusesBadInput() throws Exception {
        LoginActivity activity = start(LoginActivity.class, intent(LoginActivity.class));
        // Seven digits fail the phone check before the password is looked at.
        type(activity, R.id.phone_login_text, "1380000");
        click(activity, R.id.btn_login);
        assertEquals("请输入正确手机号", getTextOfLatestToast());
        type(activity, R.id.phone_login_text, "13800000001");
        click(activity, R.id.btn_login);
        assertEquals("密码不能为空", getTextOfLatestToast());
        // Five characters, one short of the six-character minimum.
        type(activity, R.id.pass_text, "12345");
        click(activity, R.id.btn_login);
        assertEquals("密码不能小于 6 位", getTextOfLatestToast());

        click(activity, R.id.txt_cehck_code_login);
        // Eleven digits that start with 2, so the phone check tests more than the length.
        type(activity, R.id.cx_phone_login_text, "23800000001");
        click(activity, R.id.cx_forget_pass);
        assertEquals("请输入正确手机号", getTextOfLatestToast());
        type(activity, R.id.cx_phone_login_text, "13800000001");
        click(activity, R.id.cx_forget_pass);
        assertEquals("图形验证码不能为空", getTextOfLatestToast());
        // Login with an empty code is refused too, and at the end no sign-in has happened.
        click(activity, R.id.btn_login);
        assertEquals("验证码不能为空", getTextOfLatestToast());
        assertFalse(UserManager.getUserInfo().isLogin());
    }
}
