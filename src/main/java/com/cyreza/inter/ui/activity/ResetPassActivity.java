/*
 * Lets a logged-in user set a new password: the two fields must pass OperationUtils.isPass and
 * match each other, then the value is sent with the stored access token. A non-null reply is cast
 * to LoginDao, stored as the current user data, and the screen closes. Leaving by the header's
 * left action or by the back key goes through cliekKeyBack, which logs out before finishing.
 */
package com.cyreza.inter.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.cyreza.inter.R;
import com.cyreza.inter.app.MyApp;
import com.cyreza.inter.dao.LoginDao;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.manager.OauthApiManager;
import com.cyreza.inter.manager.UserManager;
import com.cyreza.inter.ui.base.BaseViewActivity;
import com.cyreza.inter.ui.view.HeaderView;
import com.cyreza.inter.utils.LogInputUtil;
import com.cyreza.inter.utils.OperationUtils;
import com.cyreza.inter.utils.Utils;

public class ResetPassActivity extends BaseViewActivity implements View.OnClickListener {
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.edit_pass_first)
    EditText edit_pass_first;
    @BindView(R.id.edit_pass_again)
    EditText edit_pass_again;

    /**
     * Starts the screen with an explicit intent and no extras, so nothing is passed in; resetPass
     * reads the token from MyApp instead.
     */
    public static void jump(Context activity) {
        Intent intent = new Intent(activity, ResetPassActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reset_pass);
        // initView must run before initListener, because initBindView fills btn_submit and
        // initListener then uses it.
        initView();
        initListener();
    }

    public void initView() {
        initBindView();
        initHeaderView("重置密码");
    }


    public void initHeaderView(String titleStr) {
        HeaderView headerView = new HeaderView(this);
        headerView.setTitleText(titleStr);
        headerView.setHeaderActions(new HeaderView.HeaderActions() {
            @Override
            public void onLeftClick() {
                // The left header action behaves exactly like the back key.
                cliekKeyBack();
            }

            @Override
            public void onRightClick() {

            }
        });
        initHeader(this, headerView);
    }

    public void cliekKeyBack() {
        // Logout runs before finish, so leaving here without a successful reset also ends the
        // session.
        OperationUtils.logout(this);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Every back press is routed through cliekKeyBack; other keys match no case and reach
            // the return below.
            case KeyEvent.KEYCODE_BACK:
                cliekKeyBack();
                break;
        }

        return false;
    }

    public void initListener() {
        btn_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // Both fields are passed as typed; all checks happen in resetPass.
                resetPass(edit_pass_first.getText().toString(), edit_pass_again.getText().toString());
                break;
        }
    }

    /**
     * Checks run in order: token, password rule, then match, and the first failure returns with
     * nothing sent. For example, "abc123" and "abc124" pass the token check and, if isPass accepts
     * the first, stop at equals with the mismatch toast.
     */
    public void resetPass(String pass, String passAgain) {
        String auth = MyApp.getUserInfo().getAccessToken();
        if (Utils.isEmpty(auth)) {
            LogInputUtil.showSingleTosatShort("请先登录");
            return;
        }
        if (!OperationUtils.isPass(pass)) {
            return;
        }
        if (!pass.equals(passAgain)) {
            LogInputUtil.showSingleTosatShort("两次密码不一致");
            return;
        }
        // passAgain is sent; after the equals check it holds the same text as pass.
        OauthApiManager.initSetPassword(this, auth, passAgain, new CallBackInterface() {
            @Override
            public void onFinish(Object result) {
                // With a null reply nothing is stored and the screen stays open, so the user can
                // try again.
                if (result == null) {
                    return;
                }
                LogInputUtil.showOfficialToast(getString(R.string.reset_pass) + "成功");

                LoginDao loginDao = (LoginDao) result;
                UserManager.setUserInfoData(loginDao);

                finish();
            }
        });
    }

}
