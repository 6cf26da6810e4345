/*
 * Shows one customer's follow-up records as a paged vertical list, fetched through
 * ClientApiManager.followRecordIndex. onCreateView restores the customer id, inflates and binds
 * the views, attaches the refresh listeners and the follow sync receiver, and then loads page 1.
 * The first load, pull-to-refresh and the sync broadcast all go through initReq, which sets page
 * to 1, while load-more asks for the current page. Each reply that brings rows moves page on by
 * one, and a missing or empty reply on page 1 shows the empty view.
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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyreza.inter.R;
import com.cyreza.inter.adapter.FollowAdapter;
import com.cyreza.inter.dao.FollowDao;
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

public class ClientFollowFragment extends BaseViewFragment {
    @BindView(R.id.list_follow)
    RecyclerView list_follow;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout layout_refresh;
    View rootView;
    private FollowAdapter followAdapter;
    /**
     * Rows of every page loaded so far; the adapter is given this same list, which later replies
     * clear and extend in place.
     */
    List<FollowDao.DataBeanX.DataBean> followList = new ArrayList<>();
    /**
     * Made without an id, the request is made with customer id "0". The id is also kept in the
     * arguments, which a fragment the system re-creates gets back.
     */
    String customer_id = "0";
    public int page = 1;
    public int pageSize = 10;

    public ClientFollowFragment(){

    }

    public ClientFollowFragment(String customer_id){
        this.customer_id = customer_id;
        Bundle bundle = new Bundle();
        bundle.putString("customer_id", customer_id);
        setArguments(bundle);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Read before initReq runs, so the first request uses the stored id; a missing key keeps
        // the current value.
        if (getArguments() != null) customer_id = getArguments().getString("customer_id", customer_id);
        rootView = inflater.inflate(R.layout.fragment_client_follow,container,false);
        initView();
        initListener();
        initBroadcastReceiver();
        initReq();
        return rootView;
    }

    public void initView(){
        // Binding must come first, since list_follow is used on the next lines.
        initBindView(rootView);
        followAdapter = new FollowAdapter(getActivity());
        list_follow.setLayoutManager(new LinearLayoutManager(getActivity()));
        list_follow.setHasFixedSize(true);
        list_follow.setNestedScrollingEnabled(false);
        followAdapter.setNewData(followList);
        list_follow.setAdapter(followAdapter);
    }

    public void initBroadcastReceiver(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ValuesManager.BROADCAST_SYNC_FOLLOW);
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if(action.equals(ValuesManager.BROADCAST_SYNC_FOLLOW)){
                    initReq();
                }
            }
        };
        BroadcastManager.registerReceiver(mReceiver,intentFilter);
    }


    public void initReq(){
        // Resetting page before the call makes the request ask for page 1 and turns any reply
        // still pending for a later page stale.
        page = 1;
        followRecordIndex();
    }

    public void initListener(){
        layout_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initReq();
                // The spinner closes 200 ms after the request is sent, not when its reply arrives.
                refreshLayout.finishRefresh(200);
            }
        });
        layout_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No reset here: page already points past the last page that brought rows.
                followRecordIndex();
                refreshLayout.finishLoadMore(200);
            }
        });
    }

    /**
     * Uses followAdapter and list_follow directly, so initView must have run. Only page 1 clears
     * the rows and shows the empty view; on a later page nothing changes, and the next load-more
     * asks for the same page again.
     */
    public void showListEmptyView(){
        if (page == 1){
            followList.clear();
            followAdapter.setEmptyView(new EmptyView(list_follow).getEmptyView());
            followAdapter.notifyDataSetChanged();
        }
    }


    public void followRecordIndex(){
        final int reqPage = page;
        ClientApiManager.followRecordIndex(this, customer_id, page, pageSize, new CallBackInterface() {
            @Override
            public void onFinish(@Nullable Object object) {
                // A reply to a page already handled, or asked before a refresh, is dropped.
                if(reqPage != page) return;
                if(object == null){
                    showListEmptyView();
                    return;
                }

                FollowDao.DataBeanX data = ((FollowDao) object).getData();
                // A reply with no inner data object or no list is treated like an empty page.
                if(data == null || data.getData() == null){
                    showListEmptyView();
                    return;
                }

                List<FollowDao.DataBeanX.DataBean> follows = data.getData();
                if(follows != null && follows.size() > 0){
                    // Example: page 1 brings 10 rows, which replace the list, and page becomes 2;
                    // a load-more then brings 3 rows, which are appended, and page becomes 3.
                    if(page == 1){
                        followList.clear();
                    }
                    page ++;
                    followList.addAll(follows);
                    followAdapter.notifyDataSetChanged();
                    return;
                }
                showListEmptyView();
            }
        });
    }

}
