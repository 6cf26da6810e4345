/*
 * Account page: onCreateView inflates the layout, adds a titled header, binds the menu views,
 * writes the version label and registers this fragment as the click listener of five entries.
 * onClick routes each entry by view ID to a web page, a profile or password screen, or logout. The
 * ButterKnife unbinder created while binding is released in onDestroy.
 */
package com.cyreza.inter.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyreza.inter.R;
import com.cyreza.inter.manager.ConfigManager;
import com.cyreza.inter.ui.activity.PersonalInfoActivity;
import com.cyreza.inter.ui.activity.UpdatePassActivity;
import com.cyreza.inter.ui.activity.WebActivity;
import com.cyreza.inter.ui.base.BaseViewFragment;
import com.cyreza.inter.ui.view.HeaderView;
import com.cyreza.inter.ui.view.MyMenuIconView;
import com.cyreza.inter.utils.OperationUtils;
import com.cyreza.inter.utils.Utils;

public class MeFragment  extends BaseViewFragment  implements View.OnClickListener {
    View rootView;
    @BindView(R.id.view_my_earnings)
    MyMenuIconView view_my_earnings;
    @BindView(R.id.view_personal_info)
    MyMenuIconView view_personal_info;
    @BindView(R.id.view_change_pass)
    MyMenuIconView view_change_pass;
    @BindView(R.id.txt_logout)
    TextView txt_logout;
    @BindView(R.id.view_evaluation)
    MyMenuIconView view_evaluation;
    @BindView(R.id.txt_version)
    TextView txt_version;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_me, container, false);
        // initView must come before initListener, since the listener setup uses fields that
        // ButterKnife.bind fills.
        initView();
        initListener();
        return rootView;
    }

    public void initView(){
        initHeaderView(rootView);
        unbinder = ButterKnife.bind(this, rootView);
        setVersionText();
    }
    public void setVersionText(){
        String appVersion = Utils.getAppVersion();
        String formatVersion = "V"+appVersion;
        // The label is V, the version, two spaces and one of two build tags chosen by
        // ConfigManager.isRelease; e.g. version 1.2 gives V1.2 followed by two spaces and the tag.
        String str_release = ConfigManager.isRelease? "正式版": "测试版";
        txt_version.setText(formatVersion +"  " +str_release);
    }
    public void initListener(){
        view_my_earnings.setOnClickListener(this);
        view_personal_info.setOnClickListener(this);
        view_change_pass.setOnClickListener(this);
        txt_logout.setOnClickListener(this);
        view_evaluation.setOnClickListener(this);
    }

    public void initHeaderView(View views) {

        HeaderView headerView = new HeaderView(getActivity());
        headerView.setTitleText( getString(R.string.menu_me));
        // The header's left image is hidden through Utils.hindInvisibleView before the header is
        // handed to initHeader together with the root view.
        Utils.hindInvisibleView(headerView.getLeftImage());

        initHeader(views, headerView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is set only in initView, so this relies on onCreateView having run.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // IDs not listed here do nothing; the two web entries open fixed ConfigManager URLs in
        // WebActivity.
        switch (v.getId()){
            case R.id.view_my_earnings:
                String url_earnings = ConfigManager.URL_EARNINGS;
                WebActivity.jump(getActivity(), url_earnings);
                break;
            case R.id.view_personal_info:
                PersonalInfoActivity.jump(getActivity());
                break;
            case R.id.view_change_pass:
                UpdatePassActivity.jump(getActivity());
                break;
            case R.id.txt_logout:
                OperationUtils.logout(getActivity());
                break;

            case R.id.view_evaluation:
                String url_evaluation = ConfigManager.URL_EVALUATION;
                WebActivity.jump(getActivity(), url_evaluation);
                break;

        }
    }
}
