/*
 * Signs in, then signs in again as the same user through the API so that the server holds a newer
 * session. The next request from the password screen is answered as signed in elsewhere, which
 * logs the app out and sends the main screen to login.
 */
package com.cyreza.inter.ui;

import static org.junit.Assert.assertEquals;

import com.cyreza.inter.AppTestCase;
import com.cyreza.inter.MainActivity;
import com.cyreza.inter.R;
import com.cyreza.inter.manager.OauthApiManager;
import com.cyreza.inter.manager.UserManager;
import com.cyreza.inter.ui.activity.LoginActivity;
import com.cyreza.inter.ui.activity.UpdatePassActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LogoutTest extends AppTestCase {

    @Test
    public void signInElsewhereForcesLogout() throws Exception {
        login("13800000001", "123456");
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        boolean[] elsewhere = {false};
        // The callback only marks completion, and the test waits for it before making the stale
        // request.
        OauthApiManager.login(RuntimeEnvironment.getApplication(), "13800000001", "123456", o -> elsewhere[0] = true);
        waitFor(() -> elsewhere[0]);
        UpdatePassActivity activity = start(UpdatePassActivity.class, intent(UpdatePassActivity.class));
        type(activity, R.id.edit_old_pass, "123456");
        type(activity, R.id.edit_pass_first, "abc123");
        type(activity, R.id.edit_pass_again, "abc123");
        // Submitting a password change is the request that meets the replaced session here.
        click(activity, R.id.btn_submit);
        waitForToast("帐号在其他地方登录");
        waitFor(() -> !UserManager.getUserInfo().isLogin());
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}
