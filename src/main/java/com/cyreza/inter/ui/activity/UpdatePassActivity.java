/*
 * Lets a logged-in user change their password. It inflates the form, sets a header titled from a
 * string resource and wires the submit button to resetPass. resetPass checks in turn for a login
 * token, a non-empty old password, the rule in OperationUtils.isPass and matching new entries, and
 * stops at the first failure. It then sends the request through ClientApiManager, and on a
 * non-null result it shows a success toast and closes the screen.
 */
package com.cyreza.inter.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.cyreza.inter.R;
import com.cyreza.inter.app.MyApp;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.manager.ClientApiManager;
import com.cyreza.inter.ui.base.BaseViewActivity;
import com.cyreza.inter.utils.LogInputUtil;
import com.cyreza.inter.utils.OperationUtils;
import com.cyreza.inter.utils.Utils;

/**
 * 重置密码界面
 */
public class UpdatePassActivity extends BaseViewActivity implements View.OnClickListener {


  @BindView(R.id.btn_submit)
  Button btn_submit;

  @BindView(R.id.edit_old_pass)
  EditText edit_old_pass;

  @BindView(R.id.edit_pass_first)
  EditText edit_pass_first;

  @BindView(R.id.edit_pass_again)
  EditText edit_pass_again;

  /**
   * 启动
   * @param context
   */
  public static void jump(Context context) {
    // Starts the screen with a plain intent; no extras are passed or read.
    context.startActivity(new Intent(context, UpdatePassActivity.class));
  }


  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_update_pass);
    initView();
    initListener();
  }



  public void initView() {
    initBindView();
    initDefaultHeaderView(getString(R.string.reset_pass));
  }

  public void initListener() {
    btn_submit.setOnClickListener(this);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      // All three fields are read exactly as typed, without trimming, so leading or trailing
      // spaces count when the two new entries are compared.
      case R.id.btn_submit: // 提交资料
        resetPass(edit_old_pass.getText().toString(),
            edit_pass_first.getText().toString(),
            edit_pass_again.getText().toString()
        );
        break;
    }
  }

  /**
   * 网络请求重置密码
   * @param pass_old
   * @param pass_first
   * @param pass_again
   */
  public void resetPass(String pass_old, String pass_first, String pass_again) {
    if (Utils.isEmpty(MyApp.getUserInfo().getAccessToken())) {
      LogInputUtil.showSingleTosatShort("请先登录");
      return;
    }
    if(Utils.isEmpty(pass_old)) {
      LogInputUtil.showSingleTosatShort("请输入原密码");
      return;
    }
    // No toast is shown here; any message for a rejected password is left to isPass.
    if(OperationUtils.isPass(pass_first) == false) {
      return;
    }
    if(pass_first.equals(pass_again) == false) {
      LogInputUtil.showSingleTosatShort("两次密码不一致");
      return;
    }
    // pass_again is sent as the new password; once the equality check above has passed, it is the
    // same text as pass_first.
    ClientApiManager.updatePassword(this, pass_old, pass_again, new CallBackInterface() {
      @Override public void onFinish(Object obj) {
        // A null result leaves the screen open with the entered values, so the user can submit
        // again.
        if (obj == null) return;
        LogInputUtil.showOfficialToast(getString(R.string.reset_pass_succeed));
        finish();
      }
    });
  }


}
