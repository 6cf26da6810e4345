/*
 * Lists service staff from one of two server endpoints and lets the user filter them by typing. A
 * caller starts it with jump, which passes the list type and asks for a result. onCreate reads
 * that type, binds views and builds the adapter, attaches listeners, then issues the request. The
 * callback replaces listdata, the full list from the server, and searchData decides what the
 * adapter shows: listdata itself or a filtered copy built from the current search text, so every
 * response and every edit goes through the same filter.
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
import com.cyreza.inter.adapter.ListManagerAdapter;
import com.cyreza.inter.dao.ManagerDao;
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
 * <p>==============================================</p>
 * <p>管理服务人员 类</p>
 * <p>==============================================</p>
 */
public class ManagerActivity extends BaseViewActivity {

    /**
     * Built with the type so rows can differ between the two list kinds.
     */
    private ListManagerAdapter listAdapter;

    @BindView(R.id.layout_refresh)
    SmartRefreshLayout layout_refresh;

    @BindView(R.id.list_recycler)
    RecyclerView list_recycler;

    @BindView(R.id.edit_search)
    EditText edit_search;

    /**
     * Full, unfiltered result of the last non-null response; filtering never changes it.
     */
    List<ManagerDao.DataBean> listdata=new ArrayList<>();

    /**
     * Last text typed in the search box, reapplied after every response so that a refresh keeps
     * the user's filter.
     */
    String searchStr="";

    public static final int TYPE_PARENT=1;
    public static final int TYPE_CUSTOMER=2;
    public static final String TYPE="TYPE";
    /**
     * Stays TYPE_PARENT only when the activity is started without extras; with extras that lack
     * the key, getInt yields 0 and neither request branch in indexWithCustomer runs.
     */
    int type=TYPE_PARENT;

    public  static  void jump(Activity context, int type){
        Bundle bundle=new Bundle();
        bundle.putInt(TYPE,type);
        Intent intent=new Intent(context, ManagerActivity.class);
        intent.putExtras(bundle);
        // Started for a result under ValuesManager.SELECT_MANAGER, so the caller must be an
        // Activity to receive it in onActivityResult.
        context.startActivityForResult(intent,ValuesManager.SELECT_MANAGER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager);
        // The type must be read before initView, because the adapter takes it in its constructor,
        // and before initReq, which picks the endpoint from it.
        initResultData();
        initView();
        initListener();
        initReq();
    }

    public void initResultData(){
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            type = bundle.getInt(TYPE);
        }
    }

    public void initView(){

        initBindView();

        initDefaultHeaderView(getString(R.string.staff_list));

        listAdapter=new ListManagerAdapter(this,type);
        list_recycler.setLayoutManager(new LinearLayoutManager(ManagerActivity.this));
        list_recycler.setHasFixedSize(true);
        list_recycler.setNestedScrollingEnabled(false);
        // The adapter starts on the still-empty list; rows appear once the callback fills listdata
        // and calls searchData.
        listAdapter.setNewData(listdata);
        list_recycler.setAdapter(listAdapter);

        edit_search.setHint(getString(R.string.please_input_manager_search));

    }

    public void initListener(){

        layout_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reissues the request and ends the spinner after 200 ms, without
                // waiting for the response.
                initReq();
                refreshLayout.finishRefresh(200);
            }
        });
        layout_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more fetches nothing; it only ends the footer animation after 200 ms.
                refreshLayout.finishLoadMore(200);
            }
        });

        edit_search.addTextChangedListener(textWatcher);

    }

    public void initReq(){
        indexWithCustomer();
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
            // Every edit, including clearing the box, refilters from the full list.
            searchStr= edit_search.getText().toString();
            searchData(searchStr);
        }
    };

    public void searchData(String str){
        // An empty query restores the full list instead of filtering.
        if(Utils.isEmpty(str)){
            listAdapter.setNewData(listdata);
            listAdapter.notifyDataSetChanged();
            return;
        }
        List<ManagerDao.DataBean> tempList=new ArrayList<>();
        for (ManagerDao.DataBean dataBean : listdata) {
            String name=dataBean.getRealname();
            String postName=dataBean.getPost_name();
            String num=dataBean.getNum();

            // Matching is a plain case-sensitive substring test on real name, then post name, then
            // number, and the else-if chain adds each entry at most once even when several fields
            // match. For the query "12", an entry whose number is "1203" is kept even if neither
            // name contains "12".
            if(name.contains(str)){
                tempList.add(dataBean);
            }else if(postName.contains(str)){
                tempList.add(dataBean);
            }else if(num.contains(str)){
                tempList.add(dataBean);
            }
        }
        listAdapter.setNewData(tempList);
        listAdapter.notifyDataSetChanged();
    }
    CallBackInterface callBackInterface = new CallBackInterface() {
        @Override
        public void onFinish(Object response) {

            // A null response leaves the current list and filter untouched.
            if(response==null){
                return;
            }
            ManagerDao managerDao= (ManagerDao) response;
            List<ManagerDao.DataBean> list = managerDao.getData();
            // The list is replaced with the server's entries and the typed filter is applied to
            // it again. An empty or null list empties it and also sets the empty view.
            if(list!=null&&list.size()>0){
                listdata.clear();
                listdata.addAll(list);
                searchData(searchStr);
            }else{
                listdata.clear();
                searchData(searchStr);
                EmptyView emptyView=new EmptyView(list_recycler);
                listAdapter.setEmptyView(emptyView.getEmptyView());
            }

        }
    };

    /**
     * 服务人员列表
     */
    public void indexWithCustomer(){
        // Chooses the endpoint by type; any other value sends no request and the list stays as it
        // is.
        if(type==TYPE_PARENT){
            ClientApiManager.indexWithParent(ManagerActivity.this,callBackInterface);
        }else if(type==TYPE_CUSTOMER){
            ClientApiManager.indexWithCustomer(ManagerActivity.this,callBackInterface);
        }

    }



}
