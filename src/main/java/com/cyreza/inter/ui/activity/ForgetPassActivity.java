/*
 * Walks a user through resetting a password in two steps on one screen. First the phone number and
 * the image code from view_check_img go to OauthApiManager.forgetCode, and a countdown starts on
 * cx_forget_pass. Next, forgetValidCode checks the SMS code, keeps the returned code id in codeId,
 * and swaps lay_check_code for lay_reset_pass. Last, resetPassAndLoging sends codeId with the new
 * password, stores the returned login data through UserManager, and closes the screen. The
 * countdown state (handler, runnable, timeCount) is shared by startTimer, stopTimer and onDestroy.
 */
package com.cyreza.inter.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyreza.inter.R;
import com.cyreza.inter.dao.CheckCodeDao;
import com.cyreza.inter.dao.LoginDao;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.manager.OauthApiManager;
import com.cyreza.inter.manager.UserManager;
import com.cyreza.inter.manager.ValuesManager;
import com.cyreza.inter.ui.base.BaseViewActivity;
import com.cyreza.inter.ui.view.CheckImgView;
import com.cyreza.inter.utils.LogInputUtil;
import com.cyreza.inter.utils.OperationUtils;
import com.cyreza.inter.utils.Utils;

public class ForgetPassActivity extends BaseViewActivity implements View.OnClickListener {


    @BindView(R.id.lay_check_code)
    LinearLayout lay_check_code;
    @BindView(R.id.lay_reset_pass)
    LinearLayout lay_reset_pass;
    @BindView(R.id.btn_next)
    Button btn_next;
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
    @BindView(R.id.edit_pass_first)
    EditText edit_pass_first;
    @BindView(R.id.edit_pass_again)
    EditText edit_pass_again;

    public static void jump(Context context){
        Intent intent = new Intent(context,ForgetPassActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pass);
        initView();
        initListener();
    }

    public void initView(){
        unbinder = ButterKnife.bind(this);
        initDefaultHeaderView(getString(R.string.forget_pass));
    }

    public void initListener(){
        btn_next.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        cx_forget_pass.setOnClickListener(this);
    }

    /**
     * Null until the first startTimer, which replaces it with a new Handler each time.
     */
    Handler handler;
    /**
     * Seconds left in the resend countdown. It is reset to ValuesManager.COUNT_DOWN on reaching
     * zero, so the next run starts full.
     */
    int timeCount = ValuesManager.COUNT_DOWN;
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The runnable reschedules itself before anything else, so the last tick relies on
            // stopTimer removing this just-posted callback; otherwise the countdown would keep
            // going. With COUNT_DOWN at 3, for example, the ticks show 2 and then 1. The third
            // tick reaches 0, restores the get_check_code text, re-enables the button and calls
            // reqImgPuth on view_check_img.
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
        // Cancels any running countdown first, so two runnables never decrement the shared
        // timeCount. The button stays disabled until the count reaches zero, and the first tick
        // comes after 100 ms.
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
        // Removes pending ticks so the runnable no longer touches the views once the activity is
        // destroyed.
        stopTimer();
    }


    @Override
    public void onClick(View v) {
        String phone = null;
        String second_pass = null;
        int id = v.getId();
        switch (id){
            case R.id.btn_next:
                phone =cx_phone_login_text.getText().toString();
                String sms = cx_txt_sms_code.getText().toString();
                // Bad input only shows a toast and sends no request.
                boolean isValid = checkPhoneAndSMSCode(phone,sms);
                if (!isValid)return;
                forgetValidCode(phone,sms);
                break;
            case R.id.cx_forget_pass:
                senCode(cx_phone_login_text.getText().toString(),cx_img_code.getText().toString(),view_check_img.getSessionId());
                break;
            case R.id.btn_login:
                String first_pass = edit_pass_first.getText().toString();
                second_pass = edit_pass_again.getText().toString();
                // Uses the codeId saved by forgetValidCode. While codeId is still the empty
                // initial value, resetPassAndLoging returns without any message.
                resetPassAndLoging(codeId,first_pass,second_pass);
                break;
        }
    }

    String codeId = "";
    public void forgetValidCode(String mobile, String smsCode){
        OauthApiManager.forgetValidCode(this, mobile, smsCode, new CallBackInterface() {
            @Override
            public void onFinish(Object object) {
                if (object == null)return;
                CheckCodeDao.DataBean dao = (CheckCodeDao.DataBean) object;
                codeId = dao.getCode_id();
                // An empty code id is reported as a connection error, and the layouts stay as they
                // are.
                if (Utils.isEmpty(codeId)){
                    LogInputUtil.showOfficialToast(getString(R.string.connect_err));
                    return;
                }
                Utils.hindView(lay_check_code);
                Utils.showView(lay_reset_pass);
            }
        });
    }


    /**
     * Shows a toast for the first check that fails and returns false. The phone format is checked
     * first, then whether the SMS code is empty.
     */
    public boolean checkPhoneAndSMSCode(String phone,String sms){
        if (!Utils.isPhone(phone)){
            LogInputUtil.showSingleTosatShort("请输入正确手机号");
            return false;
        }
        if (Utils.isEmpty(sms)){
            LogInputUtil.showSingleTosatShort("验证码不能为空");
            return false;
        }
        return true;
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
        // The countdown starts only on a non-null result, so a failed request leaves the button
        // enabled for a retry.
        OauthApiManager.forgetCode(this, phone, img_code,"86",sessionId, new CallBackInterface() {
            @Override
            public void onFinish(Object object) {
                if (object == null)return;
                startTimer();
            }
        });
    }

    /**
     * 重置密码并登录
     */
    public void resetPassAndLoging(String codeId,String pass,String second_pass){
        // The checks run in this order: missing code id, empty confirmation, OperationUtils.isPass
        // on the first entry, then equality. Any failure stops the request. Only the confirmation
        // is sent, and it equals pass once the last check passes.
        if (Utils.isEmpty(codeId))return;
        if (Utils.isEmpty(second_pass)){
            LogInputUtil.showSingleTosatShort("密码不能为空");
            return;
        }
        if (!OperationUtils.isPass(pass))return;
        if (!pass.equals(second_pass)){
            LogInputUtil.showSingleTosatShort("两次密码不一致");
            return;
        }
        OauthApiManager.forgetLogin(this, codeId, second_pass, new CallBackInterface() {
            @Override
            public void onFinish(Object object) {
                if (object == null)return;
                LogInputUtil.showOfficialToast("重置成功");
                // The result is used as LoginDao, so a successful reset also signs the user in
                // before the screen closes.
                UserManager.setUserInfoData((LoginDao)object);
                finish();
            }
        });
    }

}
