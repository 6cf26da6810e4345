/*
 * Shows a paged list of clients for the logged-in user, filtered by the text in the search box.
 * Typing, pull-to-refresh and three sync broadcasts each set page to 1 and call reqClientList,
 * while load-more asks for the current page. The shared fields page, searchStr and clientList link
 * these paths. Typing is debounced: each edit cancels the pending runnable and schedules a new one
 * 500 ms later. A reply that still matches the page and text fills clientList, which the adapter
 * holds directly, or shows an empty view on page 1.
 */
package com.cyreza.inter.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyreza.inter.R;
import com.cyreza.inter.adapter.ListClientAdapter;
import com.cyreza.inter.app.MyApp;
import com.cyreza.inter.dao.ClientDao;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.manager.BroadcastManager;
import com.cyreza.inter.manager.ClientApiManager;
import com.cyreza.inter.manager.ValuesManager;
import com.cyreza.inter.ui.base.BaseActivity;
import com.cyreza.inter.ui.base.BaseViewActivity;
import com.cyreza.inter.ui.view.EmptyView;
import com.cyreza.inter.utils.LogInputUtil;
import com.cyreza.inter.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SearchClientActivity extends BaseViewActivity implements View.OnClickListener {
    @BindView(R.id.list_client)
    RecyclerView list_client;
    @BindView(R.id.edit_search)
    EditText edit_search;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout layout_refresh;

    private ListClientAdapter clientListAdapter;
    /**
     * Page size sent with every request.
     */
    int count = 15;
    /**
     * Next page to ask for, counted from 1; it advances only after a non-empty reply has been
     * applied.
     */
    int page = 1;
    /**
     * Current filter text; it starts empty, so the first request asks for all clients.
     */
    String searchStr = "";

    /**
     * This list is only cleared or appended to and never replaced, so the adapter that holds it
     * always sees the current rows.
     */
    List<ClientDao.DataBeanX.DataBean> clientList = new ArrayList<>();

    public static void jump(Context activity) {
        Intent intent = new Intent(activity, SearchClientActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_client);
        initView();
        initListener();
        // The receiver is kept in the inherited mReceiver field.
        initBroadcastReceiver();
        // Loads page 1 right away with the empty filter.
        initReq();
    }

    public void initReq() {
        reqClientList();
    }

    public void initBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();//创建IntentFilter对象
        filter.addAction(ValuesManager.BROADCAST_SYNC_USERINFO);
        filter.addAction(ValuesManager.BROADCAST_SYNC_ADD_CLIENTELE);
        filter.addAction(ValuesManager.BROADCAST_SYNC_UPDATE_CLIENTELE);
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String msgFlag = intent.getAction();
                LogInputUtil.e(BaseActivity.TAG, "收到广播" + msgFlag);
                if (msgFlag.equals(ValuesManager.BROADCAST_SYNC_USERINFO) ||
                        msgFlag.equals(ValuesManager.BROADCAST_SYNC_ADD_CLIENTELE) ||
                        msgFlag.equals(ValuesManager.BROADCAST_SYNC_UPDATE_CLIENTELE)
                ) {
                    // Any of the three sync actions restarts from page 1 with the current text.
                    page = 1;
                    reqClientList();
                }
            }
        };
        BroadcastManager.registerReceiver(mReceiver, filter);//注册广播
    }

    public void initListener() {
        layout_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner closes after 200 ms, whenever the request actually answers.
                refreshLayout.finishRefresh(200);
                page = 1;
                reqClientList();
            }
        });
        layout_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is not reset, so this asks for the page after the last one applied.
                refreshLayout.finishLoadMore(200);
                reqClientList();
            }
        });
        edit_search.addTextChangedListener(textWatcher);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Stores the text now, so the delayed request and the stale-reply check both use it.
            // For example, typing "a" then "b" within 500 ms cancels the first schedule and sends
            // a single request for "ab".
            searchStr = edit_search.getText().toString();
            startDelay();
        }
    };

    /**
     * Created anew on each startDelay and null until the first edit.
     */
    Handler handler;

    /**
     * Fired by the debounce: a new search always starts at page 1.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            page = 1;
            reqClientList();
        }
    };


    public void startDelay() {
        stopDelay();
        handler = new Handler();
        handler.postDelayed(runnable, 500);// 0.5s后执行
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending debounced search so it cannot fire after the screen is destroyed.
        stopDelay();
    }

    public void stopDelay() {
        Utils.removeTimer(handler, runnable);
    }


    public void reqClientList() {

        // When no user is logged in, nothing is requested and the list stays as it is.
        if (!MyApp.getUserInfo().isLogin()) {
            return;
        }

        // Page and text are captured at send time so the reply can be compared with the current
        // state.
        final int reqPage = page;
        final String reqStr = searchStr;
        ClientApiManager.reqClientList(this, searchStr, count, page, new CallBackInterface() {
            @Override
            public void onFinish(Object result) {
                // A reply to an earlier request (older text, or a page already handled) is dropped.
                if (reqPage != page || !reqStr.equals(searchStr)) {
                    return;
                }
                if (result == null) {
                    showListEmptyView();
                    return;
                }
                ClientDao clientDao = (ClientDao) result;
                ClientDao.DataBeanX list = clientDao.getData();
                if (list == null || list.getData() == null) {
                    showListEmptyView();
                    return;
                }
                List<ClientDao.DataBeanX.DataBean> cacheList = list.getData();

                // An empty reply beyond page 1 keeps the rows shown, because showListEmptyView
                // acts only on page 1; page does not advance, so the next load-more asks for the
                // same page.
                if (cacheList == null || cacheList.size() <= 0) {
                    showListEmptyView();
                    return;
                }

                // Page 1 replaces the rows and later pages append. With count 15, a first reply of
                // 15 rows sets page to 2, and a load-more reply of 7 rows shows 22 and sets page
                // to 3.
                if (page == 1) {
                    clientList.clear();
                }

                page++;
                clientList.addAll(cacheList);
                clientListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Acts only on page 1: it clears the rows and installs an empty view built on layout_refresh
     * with the argument 2.
     */
    public void showListEmptyView() {
        if (page == 1) {
            clientList.clear();
            clientListAdapter.setEmptyView(new EmptyView(layout_refresh, 2).getEmptyView());
            clientListAdapter.notifyDataSetChanged();
        }
    }

    public void initView() {
        initBindView();
        initDefaultHeaderView(getString(R.string.client_search));
        clientListAdapter = new ListClientAdapter(this);
        list_client.setLayoutManager(new LinearLayoutManager(this));
        list_client.setHasFixedSize(true);
        list_client.setNestedScrollingEnabled(false);

        // The adapter holds this same list, so clearing or adding to clientList and then notifying
        // updates the screen.
        clientListAdapter.setNewData(clientList);
        list_client.setAdapter(clientListAdapter);
    }

}
