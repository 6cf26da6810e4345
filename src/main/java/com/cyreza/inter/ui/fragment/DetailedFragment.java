package com.cyreza.inter.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyreza.inter.R;
import com.cyreza.inter.adapter.DetailedAdapter;
import com.cyreza.inter.adapter.ScreenAdapter;
import com.cyreza.inter.dao.ScreenDao;
import com.cyreza.inter.dao.TransactionDetailDao;
import com.cyreza.inter.dao.TransactionStatusDao;
import com.cyreza.inter.manager.ClientApiManager;
import com.cyreza.inter.ui.activity.ReadContractActivity;
import com.cyreza.inter.ui.base.BaseViewFragment;
import com.cyreza.inter.ui.view.EmptyView;
import com.cyreza.inter.utils.LogInputUtil;
import com.cyreza.inter.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of transaction details with a horizontal row of type filters above it. The filter and
 * page state below drive every request made by getData.
 */
public class DetailedFragment extends BaseViewFragment {

    @BindView(R.id.layout_refresh)
    SmartRefreshLayout layout_refresh;
    @BindView(R.id.list_msg)
    RecyclerView list_msg;
    @BindView(R.id.llScreen)
    LinearLayout llScreen;
    @BindView(R.id.rcyScreen)
    RecyclerView rcyScreen;
    View rootView;

    List<ScreenDao> screenDaos;
    private DetailedAdapter detailedAdapter;
    private ScreenAdapter screenAdapter;
    List<TransactionDetailDao.DataDTO.DataBean> dataBeans;

    /**
     * Set once a filter chip has been tapped, and never read back or reset in this class.
     */
    private boolean isScreen = false;

    int detail_status;
    int detail_type = 0;
    /**
     * 1-based page index. A refresh resets it to 1, and each load-more increments it before
     * requesting.
     */
    int mPage = 1;
    public int pageSize = 10;

    String customer_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_system_message, container, false);
        initView();
        return rootView;
    }

    private void initView() {
        // unbinder is declared in BaseViewFragment, so the bindings here are released through the
        // base class.
        unbinder = ButterKnife.bind(this, rootView);
        list_msg.setLayoutManager(new LinearLayoutManager(getActivity()));
        // getArguments() must be non-null and carry "type". A missing "customer_id" leaves the id
        // null, which status() treats as empty.
        detail_status = getArguments().getInt("type");
        customer_id = getArguments().getString("customer_id");
        Utils.showView(llScreen);

        detailedAdapter = new DetailedAdapter();
        screenAdapter = new ScreenAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcyScreen.setLayoutManager(manager);
        rcyScreen.setAdapter(screenAdapter);
        screenAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isScreen = true;
                mPage = 1;
                // The chip's view tag must hold a boxed Integer, or this cast throws. Page 1 is
                // reset first so that the filtered query starts from the top.
                detail_type = (int) v.getTag();
                layout_refresh.autoRefresh();
            }
        });
        detailedAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_see_contract) {
                // dataBeans stays null until the first successful page-1 response, so taps
                // arriving earlier are ignored.
                if (dataBeans == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), ReadContractActivity.class);
                TransactionDetailDao.DataDTO.DataBean dataBean = dataBeans.get(position);
                intent.putExtra("dataBean", dataBean);
                intent.putExtra("text", dataBean.contract_top_name);
                startActivity(intent);
            }
        });
        list_msg.setAdapter(detailedAdapter);
        detailedAdapter.setType(detail_status);
        status();
        // autoRefresh fires before the listener below is attached. Whether the first load reaches
        // getData therefore depends on SmartRefreshLayout triggering the refresh after this method
        // returns.
        layout_refresh.autoRefresh();
        layout_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                getData();
            }
        });
        layout_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage++;
                getData();
            }
        });
    }

    private void getData() {
        // The response callback may run after the view is unbound, which is why layout_refresh is
        // null-checked. Both the finish calls run on every outcome of a reply that is still wanted
        // so that neither spinner is left running.
        final int reqPage = mPage;
        final int reqType = detail_type;
        ClientApiManager.transactionDetail(this, detail_status, detail_type, customer_id, pageSize, mPage, result -> {
            // A reply for another filter, or a load-more that a reload to page 1 has overtaken, is
            // dropped.
            if (reqPage > mPage || reqType != detail_type) {
                return;
            }
            if (result == null) {
                if (layout_refresh != null) {
                    layout_refresh.finishLoadMore();
                    layout_refresh.finishRefresh();
                }
                // The failed page is asked for again by the next load-more.
                if (reqPage > 1 && reqPage == mPage) {
                    mPage--;
                }
                EmptyView emptyView = new EmptyView((ViewGroup) rootView, 1);
                detailedAdapter.setEmptyView(emptyView.getEmptyView());
                detailedAdapter.notifyDataSetChanged();
                return;
            }
            if (layout_refresh != null) {
                layout_refresh.finishLoadMore();
                layout_refresh.finishRefresh();
            }
            TransactionDetailDao transactionDetailDao = (TransactionDetailDao) result;
            if (transactionDetailDao.code == 0) {// 操作成功
                // The page this request asked for decides: page 1 replaces the list, and later
                // pages append to it. If data is null on page 1, the previous list is kept.
                if (reqPage == 1) {
                    if (transactionDetailDao.data != null) {
                        dataBeans = transactionDetailDao.data.data;
                        detailedAdapter.setNewData(dataBeans);
                    }
                } else if (transactionDetailDao.data != null && transactionDetailDao.data.data != null
                        && dataBeans != null && dataBeans.size() > 0) {
                    if (dataBeans != null) {
                        dataBeans.addAll(transactionDetailDao.data.data);
                        detailedAdapter.notifyDataSetChanged();
                    }
                }
                // An empty result is shown through the adapter's empty view. A null list never
                // reaches this branch.
                if (dataBeans != null && dataBeans.size() <= 0) {
                    if (detailedAdapter != null) {
                        EmptyView emptyView = new EmptyView((ViewGroup) rootView, 1);
                        detailedAdapter.setEmptyView(emptyView.getEmptyView());
                        detailedAdapter.notifyDataSetChanged();
                    }
                }
            } else {// 操作失败
                if (detailedAdapter != null) {
                    EmptyView emptyView = new EmptyView((ViewGroup) rootView, 1);
                    detailedAdapter.setEmptyView(emptyView.getEmptyView());
                    detailedAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void status() {
        screenDaos = new ArrayList<>();
        // Passes 1 when the fragment is scoped to a customer and 0 otherwise, so the available
        // filter types depend on context.
        int select = TextUtils.isEmpty(customer_id) ? 0 : 1;
        ClientApiManager.transactionStatus(this, select, (result) -> {
            if (result == null) {
                return;
            }
            TransactionStatusDao transactionStatusDao = (TransactionStatusDao) result;
            if (transactionStatusDao.code == 0) {// 操作成功
                for (int i = 0; i < transactionStatusDao.data.type.size(); i++) {
                    ScreenDao dao = new ScreenDao();
                    dao.setContent(transactionStatusDao.data.type.get(i).detail_type_name);
                    dao.setDetail_type(transactionStatusDao.data.type.get(i).detail_type);
                    dao.setSelected(false);
                    screenDaos.add(dao);
                }
                // The first type is preselected to match detail_type's initial value of 0 only if
                // the server lists that type first.
                if (screenDaos != null && screenDaos.size() > 0) {
                    ScreenDao dao = screenDaos.get(0);
                    dao.setSelected(true);
                    screenDaos.set(0, dao);
                }
                screenAdapter.setNewData(screenDaos);
            } else {// 操作失败
                LogInputUtil.showOfficialToast(transactionStatusDao.msg);
            }
        });
    }
}
