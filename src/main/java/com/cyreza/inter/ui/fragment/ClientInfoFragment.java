/*
 * Shows one client's details as a fixed column of label/value rows. initData adds one row per
 * label with a placeholder value. reqClientInfo fetches the record for customer_id, and
 * initClientInfoView writes each value into the row with the same index. The data is fetched again
 * on pull-to-refresh and on the client-update broadcast.
 */
package com.cyreza.inter.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyreza.inter.R;
import com.cyreza.inter.dao.ClientInfoDao;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.manager.BroadcastManager;
import com.cyreza.inter.manager.ClientApiManager;
import com.cyreza.inter.manager.ValuesManager;
import com.cyreza.inter.ui.base.BaseViewFragment;
import com.cyreza.inter.ui.view.TextHorizontalView;
import com.cyreza.inter.utils.OperationUtils;
import com.cyreza.inter.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/*
 * 描述: 客户-详情
 */

public class ClientInfoFragment extends BaseViewFragment {

    @BindView(R.id.lay_client)
    LinearLayout lay_client;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout layout_refresh;
    View rootView;
    /**
     * "0" is sent as the id when the fragment is made without one. The id is also kept in the
     * arguments, which a fragment the system re-creates gets back.
     */
    public String customer_id = "0";

    /**
     * The no-argument constructor lets the system re-create the fragment; the id then comes from
     * the saved arguments in onCreateView.
     */
    public ClientInfoFragment() {

    }

    public ClientInfoFragment(String customer_id) {
        this.customer_id = customer_id;
        Bundle bundle = new Bundle();
        bundle.putString("customer_id", customer_id);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Prefers the id in the arguments and falls back to the field's current value if the key
        // is absent.
        if (getArguments() != null) customer_id = getArguments().getString("customer_id", customer_id);
        rootView = inflater.inflate(R.layout.fragment_client_info, container, false);
        initView();
        initListener();
        initBroadcastReceiver();
        return rootView;
    }


    public void initBroadcastReceiver() {//广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ValuesManager.BROADCAST_SYNC_UPDATE_CLIENTELE);
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Only the client-update action is registered, and it refetches the same
                // customer_id.
                if (action.equals(ValuesManager.BROADCAST_SYNC_UPDATE_CLIENTELE)) reqClientInfo();
            }
        };
        BroadcastManager.registerReceiver(mReceiver, intentFilter);
    }

    /**
     * Row labels in display order. Index i must describe the value at index i of
     * clientInfoValueStr in initClientInfoView, so both arrays must change together.
     */
    String[] clientInfoStr = {"客户姓名", "客户手机号1/微信号", "客户经理", "客户经理所属部门", "推荐员工号",
            "性别", "出生日期", "客户手机号2", "客户手机号3",
            "客户职业", "国民身份证类型", "国民身份证号", "客户地址（国家）", "客户地址（省）", "客户地址（市）", "客户详细地址",
            "客户邮箱", "意向活动", "意向产品", "可配置资金", "币种", "客户来源", "录入日期", "拜访方式", "风险等级",
            "客户类型", "最后跟进时间", "首次投资时间", "最后一次投资时间", "客户分配状态", "微信号"};

    public void initView() {
        unbinder = ButterKnife.bind(this, rootView);
        // Rows are created before the request so that the reply has children to write values into.
        initData(clientInfoStr);
        reqClientInfo();
    }

    public void initListener() {
        layout_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reqClientInfo();
                // The request is only started here; the indicator closes after 200 ms, not when
                // the data arrives.
                refreshLayout.finishRefresh(200);
            }
        });
        layout_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more only closes its indicator; this screen has no further pages.
                refreshLayout.finishLoadMore(200);

            }
        });
    }

    public void reqClientInfo() {//加载客户详情
        ClientApiManager.reqClientInfo(this, customer_id, new CallBackInterface() {
            @Override
            public void onFinish(Object object) {
                // A failed request leaves the rows showing whatever they showed before.
                if (object == null) return;
                ClientInfoDao clientInfoDao = (ClientInfoDao) object;
                ClientInfoDao.DataBean clientInfo = clientInfoDao.getData();
                initClientInfoView(clientInfo);

            }
        });
    }

    public void initClientInfoView(ClientInfoDao.DataBean clientInfo) {
        // Returns if the views are unbound or fewer rows than labels exist, so the index loop
        // below cannot run past the children.
        if (clientInfo == null || lay_client == null || lay_client.getChildCount() < clientInfoStr.length) {
            return;
        }

        String name = clientInfo.getName();
        String phone = clientInfo.getPhone();
        String managerName = clientInfo.getManager() != null ? clientInfo.getManager().getRealname() : "";
        String code = clientInfo.getRecommend_code();
        String sex = "";
        if (!Utils.isEmpty(clientInfo.getSex())) {
            // A sex value of "0" shows as female and any other non-empty value as male; an empty
            // value stays empty and later shows as not available.
            sex = clientInfo.getSex().equals("0") ? "女" : "男";
        } else {
            sex = "";
        }
        String birthday = clientInfo.getBirthday();
        String phone2 = clientInfo.getPhone2();
        String phone3 = clientInfo.getPhone3();
        String job = clientInfo.getJob();
        String riskLevel = clientInfo.getRisk_level();
        String manager_department = clientInfo.getCustomer_manager_structure_desc();
        String certificate = clientInfo.getPaperwork_type();
        String certificateNo = clientInfo.getIdcard();
        String clientAddressCountry = OperationUtils.getCountryStr(clientInfo.getCountry_type());
        String clientAddressProvince = clientInfo.getAddress_province();
        String clientAddressCity = clientInfo.getAddress_city();
        String clientAddressDetails = clientInfo.getAddress_detail();
        String email = clientInfo.getEmail();
        String intentional_activity = clientInfo.getIntentional_activity();
        ClientInfoDao.DataBean.ProductBean product = clientInfo.getProduct();
        String productStr = product != null ? product.getProduct_name() : "";
        String funds = clientInfo.getConfigurable_funds();
        String currency = clientInfo.getCurrency();
        String source = clientInfo.getSource();
        String time = clientInfo.getEntry_time();
        String visitForm = clientInfo.getVisiting_way();
        String transactionStatus = clientInfo.getTransaction_status();
        String lastFollowTime = clientInfo.getLast_follow_time();
        String first_invest_time = clientInfo.getFirst_invest_time();
        String last_invest_time = clientInfo.getLast_invest_time();
        String assign_status = clientInfo.getAssign_status();
        String wechat = clientInfo.getWechat();
        // 31 values, one per label and in the same order. For example, index 5 holds sex and lands
        // in the 性别 row.
        String[] clientInfoValueStr = new String[]{name, phone, managerName, manager_department, code, sex, birthday, phone2, phone3,
                job, certificate, certificateNo, clientAddressCountry, clientAddressProvince, clientAddressCity, clientAddressDetails,
                email, intentional_activity, productStr, funds, currency, source, time, visitForm, riskLevel,
                transactionStatus, lastFollowTime, first_invest_time, last_invest_time, assign_status, wechat};
        for (int i = 0; i < clientInfoStr.length; i++) {
            // Rows are read by child position, which relies on initData having added them in label
            // order with nothing else in lay_client.
            TextHorizontalView textHorizontalView = (TextHorizontalView) lay_client.getChildAt(i);
            if (textHorizontalView == null) return;
            // A null or empty value shows the not-available text instead of staying blank.
            String str = Utils.isEmpty(clientInfoValueStr[i]) ? getString(R.string.not_available) : clientInfoValueStr[i];
            textHorizontalView.setVluaeStr(str);
        }

    }

    /**
     * Each call appends a full set of rows; initView calls it once, before any data arrives.
     */
    public void initData(String[] array) {
        for (int i = 0; i < array.length; i++) {
            TextHorizontalView textHorizontalView = new TextHorizontalView(getActivity(), null);
            textHorizontalView.setKeyStr(array[i]);
            textHorizontalView.setVluaeStr(getString(R.string.default_txt));
            lay_client.addView(textHorizontalView);
        }
    }
}
