/*
 * Profile screen that fetches the signed-in agent's details, shows them in input rows, and lets
 * the user edit the QQ and WeChat number or pick a new avatar or WeChat QR image. Data arrives
 * asynchronously through BusinessApiManager.userInfo and is kept in dao. The photo actions read
 * dao, so they are refused with a toast until a non-null result has come in. The request runs in
 * onCreate and again in every onResume, so the first showing sends two requests.
 */
package com.cyreza.inter.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.cyreza.inter.R;
import com.cyreza.inter.dao.MyInfoDao;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.manager.BusinessApiManager;
import com.cyreza.inter.ui.base.BaseViewActivity;
import com.cyreza.inter.ui.view.ClientInputView;
import com.cyreza.inter.ui.view.MyMenuAvtarView;
import com.cyreza.inter.utils.LogInputUtil;
import com.cyreza.inter.utils.Utils;

public class PersonalInfoActivity extends BaseViewActivity implements View.OnClickListener {

    public static void jump(Context context) {
        Intent intent = new Intent(context, PersonalInfoActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.view_user_face)
    MyMenuAvtarView view_user_face;

    @BindView(R.id.view_name)
    ClientInputView view_name;
    @BindView(R.id.view_company)
    ClientInputView view_company;
    @BindView(R.id.view_job)
    ClientInputView view_job;
    @BindView(R.id.view_phone)
    ClientInputView view_phone;
    @BindView(R.id.view_email)
    ClientInputView view_email;

    @BindView(R.id.view_qq)
    ClientInputView view_qq;
    @BindView(R.id.view_wx_number)
    ClientInputView view_wx_number;
    @BindView(R.id.view_wx_code)
    ClientInputView view_wx_code;


    @BindView(R.id.btn_submit)
    Button btn_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        initView();
        initListener();
        initReq();
    }

    public void initView() {
        initDefaultHeaderView(getString(R.string.personal_info));
        initBindView();
        // QQ accepts digits only, capped at 11 characters.
        view_qq.setValueInputType(InputType.TYPE_CLASS_NUMBER);
        view_qq.setValueMaxLength(11);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, so changes made elsewhere show when the user
        // comes back.
        initReq();
    }

    public void initReq() {
        reqUserInfo();
    }


    public void reqUserInfo() {
        BusinessApiManager.userInfo(this, new CallBackInterface() {

            @Override
            public void onFinish(Object obj) {
                if (obj == null) {
                    return;
                }
                // The callback's Object is cast to the agent bean; any other type would throw
                // ClassCastException.
                dao = (MyInfoDao.DataBean.AgentBean) obj;
                initUserView(dao);
            }
        });

    }


    public void initUserView(MyInfoDao.DataBean.AgentBean dao) {
        if (dao == null) {
            return;
        }
        view_user_face.setleftStr("头像");
        view_user_face.setAvatarImageURL(dao.getAvatar_url());
        view_name.setValueStr(dao.getUser_name());
        view_company.setValueStr(dao.getCompany());
        view_job.setValueStr(dao.getPosition());
        view_phone.setValueStr(dao.getPhone());
        view_email.setValueStr(dao.getEmail());
        // QQ and WeChat number are filled only while their rows are empty, so text the user typed
        // survives the reload in onResume. The other rows are overwritten each time.
        if (Utils.isEmpty(view_qq.getValueStr())) {
            view_qq.setValueStr(dao.getQq());
        }
        if (Utils.isEmpty(view_wx_number.getValueStr())) {
            // The WeChat number row is filled from getWx_qrcode, the same field this screen later
            // submits as wx_qrcode.
            view_wx_number.setValueStr(dao.getWx_qrcode());
        }
    }


    public void initListener() {
        view_user_face.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        view_wx_code.setLayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard keeps the dao.getWx_qrcode_url() call below from running while dao is
                // still null.
                if (!checkDataFull()) {
                    return;
                }
                PhotoSelectActivity.jump(PersonalInfoActivity.this,
                        PhotoSelectActivity.TYPE_WX_QRCODE, dao.getWx_qrcode_url());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_user_face:
                if (!checkDataFull()) {
                    return;
                }
                PhotoSelectActivity.jump(this, PhotoSelectActivity.TYPE_HEAD, dao.getAvatar_url());
                break;
            case R.id.btn_submit:
                // Only the QQ and WeChat number rows are sent; name, company, job, phone and email
                // are not part of this request.
                upadteUserInfo(view_qq.getValueStr(), view_wx_number.getValueStr());
                break;
        }
    }


    /**
     * Last agent bean received from userInfo; it is null until a non-null result arrives and is
     * never cleared afterwards.
     */
    MyInfoDao.DataBean.AgentBean dao;

    public boolean checkDataFull() {
        if (dao == null) {
            LogInputUtil.showOfficialToast("用户信息不完整");
            return false;
        }
        return true;
    }

    public void upadteUserInfo(String qq, String wx_qrcode) {
        // The second and fourth arguments are passed as null. A null reply keeps the screen open;
        // otherwise a toast confirms the save and the screen closes.
        BusinessApiManager.updateInfo(this, qq, null, wx_qrcode, null, new CallBackInterface() {

            @Override
            public void onFinish(Object obj) {
                if (obj == null) {
                    return;
                }
                LogInputUtil.showOfficialToast("保存成功");
                finish();
            }
        });
    }
}
