/*
 * Lets a user sign in with either a phone number and password or a phone number and SMS code,
 * switching between the two input layouts on the same screen. logType, set by the two tab texts,
 * decides which request btn_login sends. Both requests store the returned LoginDao through
 * UserManager and close the screen only when it carries user info. Requesting an SMS code needs
 * the image code from view_check_img and starts a one-second countdown on cx_forget_pass, as in
 * ForgetPassActivity. The screen also closes when a BROADCAST_SYNC_USERINFO broadcast arrives, and
 * pressing back twice within two seconds exits the app.
 */
package com.cyreza.inter.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyreza.inter.R;
import com.cyreza.inter.dao.LoginDao;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.manager.BroadcastManager;
import com.cyreza.inter.manager.OauthApiManager;
import com.cyreza.inter.manager.UserManager;
import com.cyreza.inter.manager.ValuesManager;
import com.cyreza.inter.ui.base.BaseActivity;
import com.cyreza.inter.ui.base.BaseViewActivity;
import com.cyreza.inter.ui.view.CheckImgView;
import com.cyreza.inter.ui.view.HeaderView;
import com.cyreza.inter.utils.LogInputUtil;
import com.cyreza.inter.utils.OperationUtils;
import com.cyreza.inter.utils.Utils;

public class LoginActivity extends BaseViewActivity implements View.OnClickListener {

    @BindView(R.id.txt_cehck_code_login)
    TextView txt_cehck_code_login;
    @BindView(R.id.txt_pass_login)
    TextView txt_pass_login;
    @BindView(R.id.lay_cehck_code_login)
    LinearLayout lay_cehck_code_login;
    @BindView(R.id.lay_pass_login)
    LinearLayout lay_pass_login;
    @BindView(R.id.forget_pass)
    TextView forget_pass;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.cx_phone_login_text)
    EditText cx_phone_login_text;
    @BindView(R.id.cx_img_code)
    EditText cx_img_code;
    @BindView(R.id.cx_txt_sms_code)
    EditText cx_txt_sms_code;
    @BindView(R.id.cx_forget_pass)
    TextView cx_forget_pass;
    @BindView(R.id.view_check_img)
    CheckImgView view_check_img;
    @BindView(R.id.pass_text)
    EditText pass_text;
    @BindView(R.id.phone_login_text)
    EditText phone_login_text;

    public static void jump(Context context){
        Intent intent = new Intent(context,LoginActivity.class);
        context.startActivity(intent);
    }



    /**
     * Hides both tab texts and both input layouts, so showInputLay always starts from a blank
     * state.
     */
    public void hindInputLay(){
        Utils.hindView(txt_cehck_code_login);
        Utils.hindView(txt_pass_login);
        Utils.hindView(lay_cehck_code_login);
        Utils.hindView(lay_pass_login);
    }

    /**
     * Shows the chosen layout plus the other mode's tab text, which then works as the way back.
     * Any id other than the two tabs leaves everything hidden.
     */
    public void showInputLay(int id){
        hindInputLay();
        switch (id){
            case R.id.txt_cehck_code_login:
                Utils.showView(lay_cehck_code_login);
                Utils.showView(txt_pass_login);
                break;
            case R.id.txt_pass_login:
                Utils.showView(lay_pass_login);
                Utils.showView(txt_cehck_code_login);
                break;
        }
    }

    /**
     * Countdown state shared by startTimer, stopTimer, the runnable and onDestroy.
     */
    Handler handler;
    int timeCount = ValuesManager.COUNT_DOWN;
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Because the next tick is posted first, stopTimer at zero must remove that new
            // callback. The zero tick also resets timeCount, restores the get_check_code text,
            // re-enables the button and requests a new image.
            handler.postDelayed(this,1000);
            timeCount--;
            Utils.setTextViewStr(cx_forget_pass,""+timeCount +"秒后重试");
            if (timeCount <= 0){
                timeCount = ValuesManager.COUNT_DOWN;
                stopTimer();
                Utils.setTextViewStr(cx_forget_pass,getString(R.string.get_check_code));
                cx_forget_pass.setEnabled(true);
                view_check_img.reqImgPuth();
            }
        }
    };

    public void startTimer(){
        // Stops any earlier countdown so only one runnable decrements timeCount.
        stopTimer();
        cx_forget_pass.setEnabled(false);
        handler = new Handler();
        handler.postDelayed(runnable,100);
    }

    public void stopTimer(){
        Utils.removeTimer(handler,runnable);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending ticks so none reach the views after destruction.
        stopTimer();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        initView();
        initListener();
        initBroadcastReceiver();
    }

    public void initBroadcastReceiver() {
        IntentFilter mFilter = new IntentFilter();
        // This is the only action listened for, and receiving it closes the login screen.
        mFilter.addAction(ValuesManager.BROADCAST_SYNC_USERINFO);
        mReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                LogInputUtil.e(BaseActivity.TAG, "收到广播" + action);
                switch (action){
                    case ValuesManager.BROADCAST_SYNC_USERINFO:
                        finish();
                        break;
                }
            }

        };
        BroadcastManager.registerReceiver(mReceiver, mFilter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false for every key, including back, hands the event to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            back();
        }
        return false;
    }


    /**
     * Time of the last back press that showed the hint. It starts at 0, so the first press always
     * shows the hint.
     */
    private long time = 0;
    public void back(){
        // Example: a hint shown at 10,000 ms and a second press at 11,500 ms differ by 1,500,
        // which is not over 2000, so the app exits. A press at 12,500 ms would instead show the
        // hint again and restart the window.
        if (System.currentTimeMillis() - time > 2000){
            time = System.currentTimeMillis();
            LogInputUtil.showSingleTosat("再按一次退出程序");
        }else {
            Utils.appExit(this);
        }
    }

    public void initView(){
        unbinder = ButterKnife.bind(this);
        initHeader(getString(R.string.login));
    }

    public void initHeader(String title){
        HeaderView headerView = new HeaderView(this);
        headerView.setTitleText(title);
        // The header's left button runs the same double-press exit as the back key; the right
        // button does nothing.
        headerView.setHeaderActions(new HeaderView.HeaderActions() {
            @Override
            public void onLeftClick() {
                back();
            }

            @Override
            public void onRightClick() {

            }
        });
        initHeader(this,headerView);
    }

    public void initListener(){
        txt_cehck_code_login.setOnClickListener(this);
        txt_pass_login.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        forget_pass.setOnClickListener(this);
        cx_forget_pass.setOnClickListener(this);
    }

    public void initReq() {

    }

    public final int LOGIN_PASS = 1;
    public final int LOGIN_CODE = 2;
    /**
     * Starts in password mode, so btn_login sends loginReq until the code tab is chosen.
     */
    int logType = LOGIN_PASS;
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id){
            case R.id.txt_pass_login:
            case R.id.txt_cehck_code_login:
                if (id ==R.id.txt_pass_login){
                    logType = LOGIN_PASS;
                }else if (id == R.id.txt_cehck_code_login){
                    logType = LOGIN_CODE;
                }
                showInputLay(id);
                break;
            case R.id.forget_pass:
                ForgetPassActivity.jump(this);
                break;
            case R.id.btn_login:
                // Each mode reads its own phone field: phone_login_text for password login and
                // cx_phone_login_text for SMS code login.
                if (logType == LOGIN_PASS){
                    loginReq(phone_login_text.getText().toString(),pass_text.getText().toString());
                }else if (logType == LOGIN_CODE){
                    codeLoginReq(cx_phone_login_text.getText().toString(),cx_txt_sms_code.getText().toString());
                }
                break;
            case R.id.cx_forget_pass:
                // Sends the image code together with the session id from view_check_img.
                senCode(cx_phone_login_text.getText().toString(),cx_img_code.getText().toString(),view_check_img.getSessionId());
                break;
        }
    }

    /**
     *密码登录
     */
    public void loginReq(String phone,String pass){
        if (!Utils.isPhone(phone)){
            LogInputUtil.showSingleTosatShort("请输入正确手机号");
            return;
        }
        // An invalid password returns here without a toast from this method.
        if (!OperationUtils.isPass(pass))return;
        OauthApiManager.login(this, phone, pass, new CallBackInterface() {
            @Override
            public void onFinish(Object object) {
                if (object==null)return;
                LoginDao dao = (LoginDao)object;
                // Requires both data and its user info. A response without them stores nothing and
                // keeps the screen open.
                if (dao != null && dao.getData() != null && dao.getData().getUserInfo() != null){
                    UserManager.setUserInfoData(dao);
                    finish();
                }
            }
        });
    }

    /**
     * 验证码登录
     */
    public void codeLoginReq(String phone,String sms_code){
        if (!Utils.isPhone(phone)){
            LogInputUtil.showSingleTosatShort("请输入正确手机号");
            return;
        }
        // Only an empty SMS code is caught here; its value is judged by the codeLogin request.
        if (Utils.isEmpty(sms_code)){
            LogInputUtil.showSingleTosatShort("验证码不能为空");
            return;
        }
        OauthApiManager.codeLogin(this, phone, sms_code, new CallBackInterface() {
            @Override
            public void onFinish(Object object) {
                if (object==null)return;
                LoginDao dao = (LoginDao) object;
                if (dao != null && dao.getData() != null && dao.getData().getUserInfo() != null){
                    UserManager.setUserInfoData(dao);
                    finish();
                }
            }
        });
    }

    /**
     * 验证码接口
     */
    public void senCode(String phone,String img_code,String sessionId){
        if (!Utils.isPhone(phone)){
            LogInputUtil.showSingleTosatShort("请输入正确手机号");
            return;
        }
        if (Utils.isEmpty(img_code)){
            LogInputUtil.showSingleTosatShort("图形验证码不能为空");
            return;
        }
        // Calls sendCode rather than the forgetCode used in ForgetPassActivity. The countdown
        // starts only on a non-null result, so a failed request leaves cx_forget_pass enabled.
        OauthApiManager.sendCode(this, phone, img_code,"86",sessionId, new CallBackInterface() {
            @Override
            public void onFinish(Object object) {
                if (object == null)return;
                startTimer();
            }
        });
    }
}
