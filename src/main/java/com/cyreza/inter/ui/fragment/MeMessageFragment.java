/*
 * Paged message list with pull-to-refresh and load-more. onCreateView binds the views, hooks the
 * adapter to messageList, sets the refresh listeners and fetches page 1. Each fetch goes through
 * NotifyApiManager with the current page and pageSize. The callback appends results and advances
 * page, and a refresh resets page to 1 so the next result replaces the list. page, messageList and
 * the adapter are the state these methods share.
 */
package com.cyreza.inter.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyreza.inter.R;
import com.cyreza.inter.adapter.ListMsgAdapter;
import com.cyreza.inter.dao.NotifyDao;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.manager.NotifyApiManager;
import com.cyreza.inter.ui.base.BaseViewFragment;
import com.cyreza.inter.ui.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MeMessageFragment extends BaseViewFragment {
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout layout_refresh;
    @BindView(R.id.list_msg)
    RecyclerView list_msg;

    View rootView;
    public Unbinder unbinder;
    private ListMsgAdapter listMsgAdapter;
    List<NotifyDao.DataBeanX.DataBean> messageList = new ArrayList<>();
    /**
     * page is the next page to request, starting at 1; pageSize stays 15 for every request.
     */
    public int page = 1;
    public int pageSize = 15;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_system_message, container, false);
        initView();
        initListener();
        initReq();
        return rootView;
    }


    private void initView() {
        unbinder = ButterKnife.bind(this, rootView);
        listMsgAdapter = new ListMsgAdapter(getActivity());
        list_msg.setLayoutManager(new LinearLayoutManager(getActivity()));
        list_msg.setHasFixedSize(true);
        list_msg.setNestedScrollingEnabled(false);
        // The adapter gets messageList itself, so later clear and addAll calls only show up after
        // notifyDataSetChanged.
        listMsgAdapter.setNewData(messageList);
        list_msg.setAdapter(listMsgAdapter);
    }
    private void initListener(){
        //刷新
       layout_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
               initReq();
                // Both listeners close their indicator after 200 ms without waiting for the
                // response.
                refreshlayout.finishRefresh(200);
            }
        });
        layout_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                reqMsg();
                refreshlayout.finishLoadMore(200);
            }
        });
    }


    public void initReq(){
        page = 1;
        reqMsg();
    }

    public void reqMsg(){
        NotifyApiManager.reqMyNotifyList(this, page, pageSize, new CallBackInterface() {
            @Override
            public void onFinish(Object object) {
                if (object == null){
                    showListEmptyView();
                    return;
                }
                NotifyDao notifyDao = (NotifyDao) object;
                // A null response or a missing or empty list takes the empty-view path, which
                // changes nothing unless page is still 1.
                if (notifyDao.getData() == null ||notifyDao.getData().getData() == null || notifyDao.getData().getData().size() <=0){
                    // 判断列表是否为空
                    showListEmptyView();
                }else {
                    // Page 1 replaces the list and later pages append; e.g. two 15-item responses
                    // after a refresh leave 30 items and page at 3.
                    if (page == 1){
                        messageList.clear();
                    }
                    page ++;
                    List<NotifyDao.DataBeanX.DataBean> list = notifyDao.getData().getData();
                    messageList.addAll(list);
                    listMsgAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void showListEmptyView(){
        // Past page 1, an empty result keeps the items already loaded; only an empty first page
        // clears the list and shows the EmptyView.
        if (page != 1){
            return;
        }
        messageList.clear();
        listMsgAdapter.setEmptyView(new EmptyView(list_msg).getEmptyView());
        listMsgAdapter.notifyDataSetChanged();
    }

}
