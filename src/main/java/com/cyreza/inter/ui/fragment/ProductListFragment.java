/*
 * Shows a paged product list, with pull to refresh, for one category id and name filter.
 * onCreateView reads the id and name back from the arguments, binds the RecyclerView and the
 * refresh layout, sets listeners and the receiver, and then loads the first page. getProductList
 * is the only loader: page holds the next page to ask for. Refresh and sync broadcasts reset page
 * to 1, and each reply that is kept advances it. A first-page reply replaces the rows; later pages
 * are appended to them.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyreza.inter.R;
import com.cyreza.inter.adapter.ListProduct2Adapter;
import com.cyreza.inter.dao.ProductListDao;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.manager.BroadcastManager;
import com.cyreza.inter.manager.ClientApiManager;
import com.cyreza.inter.manager.ValuesManager;
import com.cyreza.inter.ui.base.BaseViewFragment;
import com.cyreza.inter.ui.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ProductListFragment extends BaseViewFragment {

    View rootView;

    @BindView(R.id.list_class)
    RecyclerView list_class;

    @BindView(R.id.layout_refresh)
    SmartRefreshLayout layout_refresh;

    /**
     * The next page to request, starting at 1; it is advanced in the reply, not when the request
     * is sent.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Category id, sent to the server as a string; set by the constructor and restored from the
     * arguments.
     */
    public int productListId = 0;
    public String productName = "";
    private ListProduct2Adapter productListAdapter;

    /**
     * Handed to the adapter once in initView; after that it is only cleared and appended to, never
     * replaced, and notifyDataSetChanged is called after each change.
     */
    List<ProductListDao.DataBeanX.DataBean> productList = new ArrayList<>();

    /**
     * No-argument constructor so the system can recreate the fragment; such an instance gets the id
     * and name back from its arguments.
     */
    public ProductListFragment(){}

    /**
     * Also copies id and name into the arguments, so an instance recreated through the no-argument
     * constructor can restore them in onCreateView.
     */
    public ProductListFragment(int id, String name){
        this.productListId = id;
        this.productName = name;
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("name", name);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The current field values act as defaults when a key is absent.
            productListId = getArguments().getInt("id", productListId);
            productName = getArguments().getString("name", productName);
        }
        rootView = inflater.inflate(R.layout.fragment_product_list, container, false);
        initView();
        initListener();
        initBroadcastReceiver();
        initReq();
        return rootView;
    }

    private void initBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ValuesManager.BROADCAST_SYNC_USERINFO);
        filter.addAction(ValuesManager.BROADCAST_SYNC_CLASS);
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Both sync actions restart the list from the first page.
                if (action.equals(ValuesManager.BROADCAST_SYNC_USERINFO) || action.equals(ValuesManager.BROADCAST_SYNC_CLASS)) {
                    page = 1;
                    getProductList();
                }
            }
        };
        BroadcastManager.registerReceiver(mReceiver, filter);
    }

    public void initView() {
        unbinder = ButterKnife.bind(this, rootView);

        productListAdapter = new ListProduct2Adapter(getActivity());
        list_class.setLayoutManager(new LinearLayoutManager(getActivity()));
        list_class.setHasFixedSize(true);
        list_class.setNestedScrollingEnabled(false);
        productListAdapter.setNewData(productList);
        list_class.setAdapter(productListAdapter);

    }

    public void initListener() {

        layout_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts from page 1; finishRefresh(200) ends the animation after 200
                // ms, without waiting for the reply.
                page = 1;
                getProductList();
                refreshLayout.finishRefresh(200);
            }
        });

        layout_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more keeps the current page, so it asks for the page after the last one
                // received.
                getProductList();
                refreshLayout.finishLoadMore(200);
            }
        });

    }

    public void initReq() {
        getProductList();
    }

    public void getProductList() {
        // Example: a request for page 2 is pending when a refresh sets page to 1; when the page-2
        // reply arrives, reqPage 2 does not match page 1.
        final int reqPage = page;
        ClientApiManager.indexGyt(this, productListId+"", productName, page, pageSize, new CallBackInterface() {
            @Override
            public void onFinish(Object object) {
                // A reply to a page already handled, or asked before a refresh, is dropped.
                if (object == null || reqPage != page) return;
                ProductListDao productListDao = (ProductListDao) object;
                if (productListDao == null) return;

                ProductListDao.DataBeanX dataBeanX = productListDao.getData();

                // Replies that come after the views were unbound are ignored.
                if (productListAdapter == null || list_class == null) return;

                // The empty view is set only for an empty first page; an empty later page adds no
                // rows.
                if ((dataBeanX == null || dataBeanX.getData() == null || dataBeanX.getData().size() <= 0) && page == 1){
                    productListAdapter.setEmptyView(new EmptyView(list_class).getEmptyView());
                }

                List<ProductListDao.DataBeanX.DataBean> dataBeans = dataBeanX == null ? null : dataBeanX.getData();
                // A first-page reply drops the old rows and scrolls back to the top before the new
                // ones are added.
                if (page == 1){
                    if (productList != null)
                        productList.clear();
                    if (list_class != null)
                        list_class.scrollToPosition(0);
                }
                // page advances even when the reply has no rows, e.g. after an empty page 3 the
                // next load asks for page 4.
                page++;
                if (dataBeans != null)
                    productList.addAll(dataBeans);
                productListAdapter.notifyDataSetChanged();
            }
        });
    }
}
