/*
 * Shows a paged, searchable client list. Typing, pull-to-refresh, sync broadcasts and the sort and
 * filter popups all reset page to 1 and call reqClientList; load-more increments page first. The
 * no-argument reqClientList reads the shared searchStr, timeSort and filter object and passes them
 * to the API call. Its callback replaces clientList for page 1 and appends to it for later pages.
 * onCreateView binds the views and builds the popups before listeners are attached and the first
 * request runs.
 */
package com.cyreza.inter.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyreza.inter.R;
import com.cyreza.inter.adapter.ListClientAdapter;
import com.cyreza.inter.app.MyApp;
import com.cyreza.inter.dao.ClientDao;
import com.cyreza.inter.dao.ClientSearchTerm;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.manager.BroadcastManager;
import com.cyreza.inter.manager.ClientApiManager;
import com.cyreza.inter.manager.ValuesManager;
import com.cyreza.inter.ui.activity.AddClientActivity;
import com.cyreza.inter.ui.activity.SearchClientActivity;
import com.cyreza.inter.ui.activity.TransactionDetailedActivity;
import com.cyreza.inter.ui.base.BaseFragment;
import com.cyreza.inter.ui.base.BaseViewFragment;
import com.cyreza.inter.ui.popwindows.PopWindowSearchTerm;
import com.cyreza.inter.ui.popwindows.PopWindowTimeSort;
import com.cyreza.inter.ui.view.EmptyView;
import com.cyreza.inter.ui.view.HeaderView;
import com.cyreza.inter.utils.LogInputUtil;
import com.cyreza.inter.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 客户
 */

public class ClientFragment extends BaseViewFragment implements View.OnClickListener {
    @BindView(R.id.list_client)
    RecyclerView list_client;
    @BindView(R.id.edit_search)
    EditText edit_search;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout layout_refresh;
    @BindView(R.id.txt_total)
    TextView txt_total;

    @BindView(R.id.lay_time_sort)
    LinearLayout lay_time_sort;
    @BindView(R.id.lay_search_term)
    LinearLayout lay_search_term;
    @BindView(R.id.txt_time_sort)
    TextView txt_time_sort;
    @BindView(R.id.img_arr)
    ImageView img_arr;
    /**
     * count is the page size sent with every request. page is the 1-based page that every trigger
     * writes and the response callback reads to decide whether a reply is stale.
     */
    int count = 15;
    int page = 1;
    View rootView;
    /**
     * Holds the search box text as of the last edit; the debounced runnable and every other reload
     * send it.
     */
    String searchStr = "";
    /**
     * Starts as the end-time sort and changes only when the sort popup returns a value.
     */
    String timeSort = ValuesManager.timr_sort_end;
    /**
     * Filter terms sent with every request. If it is null, reqClientList sends nothing; the filter
     * popup callback never stores null here.
     */
    ClientSearchTerm clientSearchDao = new ClientSearchTerm();
    private ListClientAdapter clientListAdapter;
    /**
     * Backing list for the adapter; a page-1 reply replaces this reference with the response list.
     */
    List<ClientDao.DataBeanX.DataBean> clientList = new ArrayList<>();
    PopWindowSearchTerm popWindowSearchTerm;
    PopWindowTimeSort popWindowTimeSort;

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {//添加延迟，用户录入完成后再请求
            searchStr = edit_search.getText().toString();
            // Each edit cancels the pending timer and restarts it. A burst of keystrokes therefore
            // sends one request, 500 ms after the last one.
            startDelay();

        }
    };
    Handler handler;
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // A new search term starts a new listing, so the list is reloaded from the first page.
            page = 1;
            reqClientList();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_client, container, false);
        // Order matters: initView binds the views and creates the popups that initListener
        // attaches callbacks to, and initReq runs only after both.
        initView();
        initListener();
        initBroadcastReceiver();
        initReq();
        return rootView;
    }

    public void initReq() {//请求初始化显示的数据
        reqClientList();
    }

    public void initBroadcastReceiver() {//广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ValuesManager.BROADCAST_SYNC_USERINFO);
        intentFilter.addAction(ValuesManager.BROADCAST_SYNC_ADD_CLIENTELE);
        intentFilter.addAction(ValuesManager.BROADCAST_SYNC_UPDATE_CLIENTELE);
        // Stored in the inherited mReceiver field; any of the three sync actions reloads the list
        // from page 1.
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                LogInputUtil.e(BaseFragment.TAG, "收到广播" + action);
                if (action.equals(ValuesManager.BROADCAST_SYNC_USERINFO) || action.equals(ValuesManager.BROADCAST_SYNC_ADD_CLIENTELE)
                        || action.equals(ValuesManager.BROADCAST_SYNC_UPDATE_CLIENTELE)) {
                    page = 1;
                    reqClientList();
                }
            }
        };
        BroadcastManager.registerReceiver(mReceiver, intentFilter);
    }

    public void initView() {
        initHeaderView(rootView);
        // Binding must happen before any bound field such as list_client is touched below.
        unbinder = ButterKnife.bind(this, rootView);
        clientListAdapter = new ListClientAdapter(getActivity());
        list_client.setLayoutManager(new LinearLayoutManager(getActivity()));
        list_client.setHasFixedSize(true);
        list_client.setNestedScrollingEnabled(false);
        // The adapter holds this list instance; reassigning clientList later also requires
        // setNewData to keep the two in step.
        clientListAdapter.setNewData(clientList);
        list_client.setAdapter(clientListAdapter);
        popWindowTimeSort = new PopWindowTimeSort(getActivity());
        popWindowTimeSort.setArrImg(img_arr);
        popWindowTimeSort.setTimeTxt(txt_time_sort);
        popWindowSearchTerm = new PopWindowSearchTerm(getActivity());
    }

    public void initListener() {
        layout_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The indicator closes after 200 ms whether or not the request has answered.
                refreshLayout.finishRefresh(200);
                page = 1;
                reqClientList();

            }
        });
        layout_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(200);
                // Page advances before the request; an empty response leaves page advanced and
                // does not clear the list, a failed (null) one steps it back.
                page++;
                reqClientList();
            }
        });

        edit_search.addTextChangedListener(textWatcher);
        lay_time_sort.setOnClickListener(this);
        lay_search_term.setOnClickListener(this);

        popWindowTimeSort.setBackCall(new CallBackInterface() {
            @Override
            public void onFinish(Object object) {
                // The sort popup passes its choice as a String key; the label is updated before
                // the reload.
                timeSort = (String) object;
                changeTimerSortStyle(timeSort);
                page = 1;
                reqClientList();
            }
        });

        popWindowSearchTerm.setBackCall(new CallBackInterface() {//筛选返回监听
            @Override
            public void onFinish(Object object) {
                // A null result from the filter popup keeps the previous filter and sends no
                // request.
                if (object == null) {
                    return;
                }
                clientSearchDao = (ClientSearchTerm) object;
                page = 1;
                reqClientList();
            }
        });
    }

    /**
     * Only the two known sort keys change the label; any other value leaves the text as it was.
     */
    public void changeTimerSortStyle(String item) {
        if (item.equals(ValuesManager.timr_sort_end)) {//排序
            txt_time_sort.setText(getString(R.string.end_time));
        } else if (item.equals(ValuesManager.timr_sort_create)) {
            txt_time_sort.setText(getString(R.string.create_time));
        }
    }

    public void startDelay() {
        stopDelay();
        // The Handler is created on the calling thread, here the UI thread, so the runnable and
        // reqClientList run there too.
        handler = new Handler();
        handler.postDelayed(runnable, 500);
    }

    public void stopDelay() {
        Utils.removeTimer(handler, runnable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending debounced search so it cannot fire after the fragment is destroyed.
        stopDelay();
    }

    public void reqClientList() {
        if (clientSearchDao == null) {
            return;
        }
        reqClientList(searchStr, count,
                clientSearchDao.getOthersStr(),
                clientSearchDao.getLevelsStr(),
                clientSearchDao.getTrans_number_start(),
                clientSearchDao.getTrans_number_end(),
                clientSearchDao.getExpiresStr(),
                clientSearchDao.getClientsStr(),
                timeSort);
    }

    /**
     * 加载客户列表
     */
    public void reqClientList(String searchStr, int count, String others,
                              String level, String transaction_number_start,
                              String transaction_number_end,
                              String last_date_of_posting,
                              String status, String sort) {
        // When the user is not logged in nothing is requested and the list stays as it is.
        if (!MyApp.getUserInfo().isLogin()) return;
        // Captures the page this request is for. The callback compares it with the current page,
        // which other triggers may have changed meanwhile.
        final int reqPage = page;
        ClientApiManager.reqClientList(this, searchStr, count, page, others, level, transaction_number_start, transaction_number_end,
                last_date_of_posting, status, sort, new CallBackInterface() {
                    @Override
                    public void onFinish(Object object) {
                        // A load-more reply that a reload to page 1 has overtaken is dropped.
                        if (reqPage > page) return;
                        if (object == null) {
                            showListEmptyView();
                            // The failed page is asked for again by the next load-more.
                            if (reqPage > 1 && reqPage == page) page--;
                            return;
                        }
                        ClientDao clientDao = (ClientDao) object;
                        if (clientDao == null) return;
                        ClientDao.DataBeanX data = clientDao.getData();
                        // The total count is shown even when the returned list turns out to be
                        // empty.
                        if (data != null)
                            txt_total.setText(Html.fromHtml("共" + " <font color='#4E46F4'>" + data.getTotal() + "</font> " + "位客户"));
                        if (data == null || data.getData() == null) {
                            showListEmptyView();
                            return;
                        }

                        List<ClientDao.DataBeanX.DataBean> list = data.getData();
                        if (list == null || list.size() <= 0) {
                            showListEmptyView();
                            return;
                        }
                        // The page this request asked for decides: page 1 replaces the list and
                        // scrolls to the top; later pages append in place.
                        if (reqPage == 1) {
                            clientList = list;
                            clientListAdapter.setNewData(clientList);
                            list_client.scrollToPosition(0);
                        } else {
                            // Later pages are appended to the list object taken from the page-1
                            // reply, which the adapter also holds.
                            clientList.addAll(list);
                        }
                        // Needed in both branches, since the append path changes the adapter's
                        // list without telling it.
                        clientListAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Decides on the current page, not the request's page. Empty or failed replies on later pages
     * keep the rows already shown; only on page 1 is the list cleared and the empty view set.
     */
    public void showListEmptyView() {
        if (page == 1) {
            clientList.clear();
            clientListAdapter.setEmptyView(new EmptyView((ViewGroup) rootView, 2).getEmptyView());
            clientListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置头
     *
     * @param view
     */
    public void initHeaderView(View view) {
        // Header actions: the left icon opens client search, the right adds a client, and the
        // extra right icon opens transaction details with an empty string argument.
        HeaderView headerView = new HeaderView(getActivity());
        headerView.setTitleText(getString(R.string.menu_client));
        Utils.hindInvisibleView(headerView.getLeftImage());
        headerView.setRightImage(R.drawable.add_client);
        headerView.setLeftImage(R.drawable.icon_search);
        headerView.setRightToLeft(R.mipmap.ic_transaction_detailed);
        headerView.getRightToLeftFrameLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TransactionDetailedActivity.jump(getActivity(), "");
            }
        });

        headerView.setHeaderActions(new HeaderView.HeaderActions() {
            @Override
            public void onLeftClick() {
                SearchClientActivity.jump(getActivity());
            }

            @Override
            public void onRightClick() {
                AddClientActivity.jump(getActivity());
            }
        });
        initHeader(view, headerView);
    }

    @Override
    public void onClick(View view) {
        // Only the two filter and sort layouts register this listener in initListener. Each popup
        // is shown centred if it was created.
        switch (view.getId()) {
            case R.id.lay_search_term://筛选
                if (popWindowSearchTerm == null) return;
                popWindowSearchTerm.showInCenter();
                break;
            case R.id.lay_time_sort://排序
                if (popWindowTimeSort == null) return;
                popWindowTimeSort.showInCenter();
                break;
        }
    }
}
