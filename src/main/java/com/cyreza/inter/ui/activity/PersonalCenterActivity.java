/*
 * Personal center menu offering profile details, a password change, an evaluation web page and
 * logout. onCreate sets the layout, then runs initView and initListener in that order. The
 * activity itself is the single OnClickListener and routes taps by view id. Logout fires the
 * server request and, without waiting for its callback, broadcasts the logout event and closes the
 * screen.
 */
package com.cyreza.inter.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cyreza.inter.R;
import com.cyreza.inter.app.MyApp;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.manager.BroadcastManager;
import com.cyreza.inter.manager.ConfigManager;
import com.cyreza.inter.manager.OauthApiManager;
import com.cyreza.inter.manager.ValuesManager;
import com.cyreza.inter.ui.base.BaseViewActivity;
import com.cyreza.inter.ui.view.MyMenuIconView;

/**
 * 个人中心
 */
public class PersonalCenterActivity extends BaseViewActivity implements View.OnClickListener {

    public static void jump(Context context) {
        Intent intent = new Intent(context, PersonalCenterActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.view_personal_info)
    MyMenuIconView view_personal_info;
    @BindView(R.id.view_change_pass)
    MyMenuIconView view_change_pass;
    @BindView(R.id.txt_logout)
    TextView txt_logout;
    @BindView(R.id.view_evaluation)
    MyMenuIconView view_evaluation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center);
        initView();
        initListener();
    }

    public void initView() {
        initDefaultHeaderView(getString(R.string.personal_center));
        initBindView();
    }


    public void initListener() {
        view_personal_info.setOnClickListener(this);
        view_change_pass.setOnClickListener(this);
        txt_logout.setOnClickListener(this);
        view_evaluation.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every case except logout opens another screen; ids not listed here fall through with no
        // action.
        switch (v.getId()) {
            case R.id.view_personal_info:
                PersonalInfoActivity.jump(this);
                break;
            case R.id.view_change_pass:
                UpdatePassActivity.jump(this);
                break;
            case R.id.txt_logout:
                logout();
                break;
            case R.id.view_evaluation:
                // The evaluation page opens in WebActivity, titled by the evaluation string
                // resource.
                String url = ConfigManager.URL_EVALUATION;
                WebActivity.jump(this, getString(R.string.evaluation), url);
                break;
        }
    }

    public void logout() {
        // The user's current access token is sent. The callback is empty, so the outcome of the
        // server call does not change what follows.
        OauthApiManager.logout(this, MyApp.getUserInfo().getAccessToken(), new CallBackInterface() {
            @Override
            public void onFinish(Object obj) {

            }
        });
        // The broadcast and finish run right after the request is dispatched, whatever the server
        // replies.
        BroadcastManager.sendBroadcast(ValuesManager.BROADCAST_USER_LOGOUT);
        finish();
    }

}
