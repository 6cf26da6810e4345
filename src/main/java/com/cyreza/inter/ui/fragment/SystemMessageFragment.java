/*
 * Shows a paged list of system messages inside a pull-to-refresh layout. onCreateView inflates the
 * layout, binds the views and the adapter, wires refresh and load-more, and then requests page 1.
 * Every request goes through reqMsg, which reads the shared page counter. On a non-empty reply it
 * appends the results to messageList and advances page. initReq resets page to 1 so that the next
 * reply replaces the list, and showListEmptyView only acts while page is 1.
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

/**
 * 系统消息
 */
public class SystemMessageFragment extends BaseViewFragment {
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout layout_refresh;
    @BindView(R.id.list_msg)
    RecyclerView list_msg;

    View rootView;
    public Unbinder unbinder;
    private ListMsgAdapter listMsgAdapter;
    /**
     * Backing list given to the adapter in initView; reqMsg and showListEmptyView change it and
     * then call notifyDataSetChanged so the list redraws.
     */
    List<NotifyDao.DataBeanX.DataBean> messageList = new ArrayList<>();
    /**
     * Next page to request, starting at 1; it advances only after a non-empty reply.
     */
    public int page = 1;
    public int pageSize=15;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_system_message, container, false);
        // initView must run first: it binds layout_refresh and list_msg, which initListener and
        // the request callbacks use.
        initView();
        initListener();
        initReq();
        return rootView;
    }



    private void initView() {
        unbinder = ButterKnife.bind(this, rootView);
        listMsgAdapter = new ListMsgAdapter(getActivity());
        listMsgAdapter.setType(1);
        list_msg.setLayoutManager(new LinearLayoutManager(getActivity()));
        list_msg.setHasFixedSize(true);
        list_msg.setNestedScrollingEnabled(false);
        listMsgAdapter.setNewData(messageList);
        list_msg.setAdapter(listMsgAdapter);
    }


    private void initListener() {
        layout_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initReq();
                // This is called without waiting for onFinish, so the spinner stops after 200 ms
                // rather than when the reply arrives.
                refreshLayout.finishRefresh(200);
            }
        });
        layout_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more asks for the current page value, which the last good reply already
                // advanced. Example: after the first reply page is 2, so this requests page 2, and
                // a non-empty reply sets page to 3.
                reqMsg();
                refreshLayout.finishLoadMore(200);
            }
        });
    }

    public void initReq() {
        // Resetting to 1 makes onFinish clear the old messages before adding the fresh page.
        page = 1;
        reqMsg();
    }

    public void reqMsg() {
        NotifyApiManager.noticeList(this, page, pageSize, new CallBackInterface() {
            @Override
            public void onFinish(Object object) {
                // A null reply is handled the same way as an empty one.
                if (object == null) {
                    showListEmptyView();
                    return;
                }

                NotifyDao dao = (NotifyDao) object;
                // A null result or an empty page counts as "no more data": page 1 empties the list
                // and shows the empty view, a later page leaves the list as it is.
                if (dao.getData() == null || dao.getData().getInfos() == null || dao.getData().getInfos().size() <= 0) {
                    showListEmptyView();
                    return;
                }
                // The list is cleared only once the reply is in hand, so the old messages stay
                // visible during a refresh.
                if (page == 1) {
                    messageList.clear();
                }
                page++;
                List<NotifyDao.DataBeanX.DataBean> msgs = dao.getData().getInfos();
                messageList.addAll(msgs);
                listMsgAdapter.notifyDataSetChanged();
            }
        });
    }


    public void showListEmptyView() {
        // Only the first page may empty the list; on a later page an empty reply just means there
        // is nothing more to add.
        if (page != 1) {
            return;
        }
        messageList.clear();
        EmptyView emptyView = new EmptyView(list_msg);
        listMsgAdapter.setEmptyView(emptyView.getEmptyView());
        listMsgAdapter.notifyDataSetChanged();
    }

}
