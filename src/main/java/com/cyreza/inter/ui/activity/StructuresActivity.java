/*
 * Shows an organisation structure list for one id and lets the user filter it by typing. Callers
 * start it for a result with jump; onCreate reads the id, sets up the list and listeners, and
 * sends the request. The response is copied into listdata, the full set. searchData then decides
 * what the adapter shows: the full list when the search text is empty, otherwise only matching
 * entries. The current search text is kept in searchStr, so a filter typed before a response
 * arrives still applies to it.
 */
package com.cyreza.inter.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyreza.inter.R;
import com.cyreza.inter.adapter.ListStructuresAdapter;
import com.cyreza.inter.dao.StructuresDao;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.manager.ClientApiManager;
import com.cyreza.inter.manager.ValuesManager;
import com.cyreza.inter.ui.base.BaseViewActivity;
import com.cyreza.inter.ui.view.EmptyView;
import com.cyreza.inter.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 组织架构列表
 */
public class StructuresActivity extends BaseViewActivity {

    /**
     * Extra key for the id sent with the list request.
     */
    public static final String ID = "ID";
    @BindView(R.id.list_recycler)
    RecyclerView list_recycler;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout layout_refresh;
    private ListStructuresAdapter listAdapter;
    @BindView(R.id.edit_search)
    EditText edit_search;
    String id = "";
    /**
     * Master list. The adapter gets this same object when no filter is active, so it is updated in
     * place rather than replaced.
     */
    List<StructuresDao.DataBean> listdata = new ArrayList<>();

    String searchStr = "";

    /**
     * Started for a result under ValuesManager.SELECT_STRUCTURES, so the caller's onActivityResult
     * receives it.
     */
    public static void jump(Activity activity, String id) {
        Bundle bundle = new Bundle();
        bundle.putString(ID, id);
        Intent intent = new Intent(activity, StructuresActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, ValuesManager.SELECT_STRUCTURES);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_structures);
        initResultData();
        initView();
        initListener();
        // The first request runs only after the listeners are attached.
        initReq();
    }

    public void initResultData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        id = bundle.getString(ID);
    }

    public void initView() {
        initBindView();
        initDefaultHeaderView(getString(R.string.structures_list));
        listAdapter = new ListStructuresAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        list_recycler.setLayoutManager(linearLayoutManager);
        list_recycler.setHasFixedSize(true);
        list_recycler.setNestedScrollingEnabled(false);
        // The list starts empty; the request callback fills listdata later.
        listAdapter.setNewData(listdata);
        list_recycler.setAdapter(listAdapter);
        edit_search.setHint(getString(R.string.please_input_manager_structures));
    }

    public void initListener() {
        layout_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull to refresh sends the request again and ends the animation after 200 ms,
                // without waiting for the response.
                initReq();
                refreshLayout.finishRefresh(200);
            }
        });
        layout_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // There is no paging: load more only closes the indicator.
                refreshLayout.finishLoadMore(200);
            }
        });
        edit_search.addTextChangedListener(textWatcher);
    }

    public void initReq() {
        reqStructuresList();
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
            // Runs after every edit, so filtering is live.
            searchStr = edit_search.getText().toString();
            searchData(searchStr);
        }
    };

    public void searchData(String str) {
        // Empty text shows the full list again.
        if (Utils.isEmpty(str)) {
            listAdapter.setNewData(listdata);
            listAdapter.notifyDataSetChanged();
            return;
        }
        List<StructuresDao.DataBean> listTemp = new ArrayList<>();
        for (StructuresDao.DataBean dao : listdata) {
            String structureId = dao.getId();
            String name = dao.getName();
            // A plain, case-sensitive substring match on id or name; for example, "12" matches id
            // "312" and the name "Team 12".
            if (structureId.contains(str) || name.contains(str)) {
                listTemp.add(dao);
            }
        }
        listAdapter.setNewData(listTemp);
        listAdapter.notifyDataSetChanged();
    }

    /**
     * 获取组织架构列表
     */
    public void reqStructuresList() {
        // No request is sent for a missing id or "0", and the list stays empty.
        if (Utils.isEmpty(id) || id.equals("0")) {
            return;
        }
        ClientApiManager.listDialog(this, "", id, new CallBackInterface() {
            @Override
            public void onFinish(Object obj) {
                if (obj == null) {
                    return;
                }
                StructuresDao bean = (StructuresDao) obj;
                List<StructuresDao.DataBean> data = bean.getData();
                // The typed filter is applied again to what the server returned.
                if (data != null && data.size() > 0) {
                    listdata.clear();
                    listdata.addAll(data);
                    searchData(searchStr);
                } else {
                    // An empty or missing result clears the list and installs the empty-view
                    // placeholder.
                    listdata.clear();
                    searchData(searchStr);
                    EmptyView emptyView = new EmptyView(list_recycler);
                    listAdapter.setEmptyView(emptyView.getEmptyView());
                }
            }
        });
    }

}
