package com.cyreza.inter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyreza.inter.AppTestCase;
import com.cyreza.inter.R;
import com.cyreza.inter.manager.UserManager;
import com.cyreza.inter.ui.activity.LoginActivity;

import org.junit.Test;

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
}
