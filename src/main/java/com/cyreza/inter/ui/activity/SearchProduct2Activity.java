/*
 * Product search screen: nothing is fetched until the search box holds text, then pages come from
 * ClientApiManager.indexGyt. Non-empty typing schedules a page-1 request 500 ms later and cancels
 * the previous one. Pull-to-refresh and three sync broadcasts also restart at page 1, while
 * load-more asks for the current page. A reply that still matches the page and text sent replaces
 * the rows on page 1, scrolling to the top, or appends to them, and advances page. Tapping the
 * header's left frame closes the screen.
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
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyreza.inter.R;
import com.cyreza.inter.adapter.ListProduct2Adapter;
import com.cyreza.inter.dao.ProductListDao;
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

public class SearchProduct2Activity extends BaseViewActivity implements View.OnClickListener {
    @BindView(R.id.list_client)
    RecyclerView list_client;
    @BindView(R.id.edit_search)
    EditText edit_search;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout layout_refresh;
    /**
     * Header frame whose tap finishes the activity.
     */
    @BindView(R.id.fl_head_left)
    FrameLayout fl_head_left;

    private ListProduct2Adapter productListAdapter;
    /**
     * Page size; it is passed after page in indexGyt's argument order.
     */
    int count = 15;
    /**
     * Next page to ask for, counted from 1; it is reset by typing, refresh and broadcasts.
     */
    int page = 1;
    String searchStr = "";

    /**
     * Only cleared or appended to, never replaced, so the adapter holding it stays in step.
     */
    List<ProductListDao.DataBeanX.DataBean> productList = new ArrayList<>();

    public static void jump(Context activity) {
        Intent intent = new Intent(activity, SearchProduct2Activity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_product2);
        initView();
        initListener();
        // No request is sent here; the first one waits for non-empty text.
        initBroadcastReceiver();
    }

    public void initReq() {
        getProductList();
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
                    // Sync broadcasts restart from page 1, but getProductList still returns at
                    // once if the box is empty.
                    page = 1;
                    getProductList();
                }
            }
        };
        BroadcastManager.registerReceiver(mReceiver, filter);//注册广播
    }

    public void initListener() {
        layout_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(200);
                page = 1;
                getProductList();
            }
        });
        layout_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is kept, so the next unseen page is requested.
                refreshLayout.finishLoadMore(200);
                getProductList();
            }
        });
        edit_search.addTextChangedListener(textWatcher);

        fl_head_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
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
            searchStr = edit_search.getText().toString();
            // Clearing the box stores the empty text but schedules nothing, and the last results
            // stay on screen. A search already pending still fires: it sets page to 1, then
            // getProductList returns on the empty text.
            if (Utils.isEmpty(searchStr)) {
                return;
            }
            startDelay();
        }
    };

    /**
     * Recreated on every startDelay and null until the first non-empty edit.
     */
    Handler handler;

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            page = 1;
            getProductList();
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
        stopDelay();
    }

    public void stopDelay() {
        Utils.removeTimer(handler, runnable);
    }


    public void getProductList() {
        // With empty text, refresh, load-more and broadcasts send nothing at all.
        if (Utils.isEmpty(searchStr)) {
            return;
        }

        final int reqPage = page;
        final String reqStr = searchStr;
        // The first argument is always an empty string here.
        ClientApiManager.indexGyt(this, "", searchStr, page, count, new CallBackInterface() {
            @Override
            public void onFinish(Object result) {
                // A reply to an earlier request (older text, or a page already handled) is dropped.
                if (result == null || reqPage != page || !reqStr.equals(searchStr)) {
                    return;
                }
                ProductListDao listDao = (ProductListDao) result;
                if (listDao == null) {
                    return;
                }
                ProductListDao.DataBeanX data = listDao.getData();

                // If the views are already gone when the reply arrives, it is dropped.
                if (productListAdapter == null || list_client == null) {
                    return;
                }
                // The empty view is shown only on page 1. With an empty but non-null list, the
                // code below still clears productList, scrolls to the top and advances page to 2,
                // leaving just the empty view.
                if (data == null || data.getData() == null || data.getData().size() <= 0) {
                    if (page == 1) {
                        productListAdapter.setEmptyView(new EmptyView(list_client).getEmptyView());
                    }
                }
                if (data == null || data.getData() == null) {
                    return;
                }
                List<ProductListDao.DataBeanX.DataBean> list = data.getData();
                // Page 1 replaces the rows and scrolls back to the first item, so new results are
                // seen from the top.
                if (page == 1) {
                    if (productList != null) {
                        productList.clear();
                    }
                    if (list_client != null) {
                        list_client.scrollToPosition(0);
                    }
                }
                // For example, with count 15, a page-1 reply of 15 rows sets page to 2, and a
                // later load-more reply adds to those rows and sets page to 3.
                page++;
                productList.addAll(list);
                productListAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * On page 1 only, clears the rows and sets an empty view built on layout_refresh.
     */
    public void showListEmptyView() {
        if (page == 1) {
            productList.clear();
            productListAdapter.setEmptyView(new EmptyView(layout_refresh).getEmptyView());
            productListAdapter.notifyDataSetChanged();
        }
    }

    public void initView() {
        initBindView();
        productListAdapter = new ListProduct2Adapter(this);
        list_client.setLayoutManager(new LinearLayoutManager(this));
        list_client.setHasFixedSize(true);
        list_client.setNestedScrollingEnabled(false);

        // The adapter shares productList, so changes to it take effect on notifyDataSetChanged.
        productListAdapter.setNewData(productList);
        list_client.setAdapter(productListAdapter);
    }
}
