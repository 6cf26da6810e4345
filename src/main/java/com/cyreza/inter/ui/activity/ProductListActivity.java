/*
 * Shows the customer's product list from ClientApiManager.listWithCustomer and filters it locally
 * as the user types in the search box. The unfiltered result stays in `listdata`, and `searchData`
 * hands the adapter either that list or a filtered copy. Each new response is filtered again with
 * the last search text. Pull-to-refresh requests the list again, while load-more only closes its
 * indicator because there is no paging.
 */
package com.cyreza.inter.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyreza.inter.R;
import com.cyreza.inter.adapter.ListProductAdapter;
import com.cyreza.inter.dao.ProductDao;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.manager.ClientApiManager;
import com.cyreza.inter.manager.ValuesManager;
import com.cyreza.inter.ui.base.BaseActivity;
import com.cyreza.inter.ui.base.BaseViewActivity;
import com.cyreza.inter.ui.view.EmptyView;
import com.cyreza.inter.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ProductListActivity extends BaseViewActivity {
    @BindView(R.id.edit_search)
    EditText edit_search;

    public static void jump(BaseActivity from) {
        Intent intent = new Intent(from, ProductListActivity.class);
        // Started for a result with request code ValuesManager.SELECT_PRODUCT.
        from.startActivityForResult(intent, ValuesManager.SELECT_PRODUCT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);

        initView();
        initListener();
        initReq();
    }

    @BindView(R.id.list_recycler)
    RecyclerView list_recycler;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout layout_refresh;
    private ListProductAdapter listAdapter;

    public void initView() {
        initBindView();
        initDefaultHeaderView(getString(R.string.product_list));
        listAdapter = new ListProductAdapter(this);
        list_recycler.setLayoutManager(new LinearLayoutManager(this));
        list_recycler.setHasFixedSize(true);
        list_recycler.setNestedScrollingEnabled(false);
        // Starts with the still empty listdata; the list is filled when the request answers.
        listAdapter.setNewData(listdata);
        list_recycler.setAdapter(listAdapter);
        edit_search.setHint(getString(R.string.please_input_product_search));
    }


    public void initListener() {

        layout_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Sends a new request; the refresh indicator is closed after 200 ms without
                // waiting for the answer.
                initReq();
                refreshLayout.finishRefresh(200);
            }
        });
        layout_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No further page is requested; this only ends the load-more animation.
                refreshLayout.finishLoadMore(200);

            }
        });
        edit_search.addTextChangedListener(textWatcher);
    }


    public void initReq() {

        listWithCustomer();
    }

    /**
     * Full unfiltered server list; the filter always reads from here, never from the adapter.
     */
    List<ProductDao.DataBean> listdata = new ArrayList<>();
    /**
     * Last search text, kept so a new server response is shown with the same filter.
     */
    String searchStr = "";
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
            searchData(searchStr);
        }
    };

    //按名称或编号筛选产品
    public void searchData(String key) {
        // An empty key shows the full list again.
        if (Utils.isEmpty(key)) {//恢复初始状态
            listAdapter.setNewData(listdata);
            listAdapter.notifyDataSetChanged();
            return;
        }
        List<ProductDao.DataBean> list = new ArrayList<>();
        for (ProductDao.DataBean dataBean : listdata) {
            String productName = dataBean.getProduct_name();
            // The id is turned into text so partial numbers match. For example, key "12" matches
            // id 3120.
            String productId = "" + dataBean.getProduct_id();
            // Case-sensitive substring match on either the name or the id.
            if (productName.contains(key) || productId.contains(key)) {

                list.add(dataBean);
            }
        }

        listAdapter.setNewData(list);
        listAdapter.notifyDataSetChanged();
    }

    public void listWithCustomer() {

        ClientApiManager.listWithCustomer(this, new CallBackInterface() {
            @Override
            public void onFinish(Object o) {
                // A null answer leaves the current list and filter as they are.
                if (o == null) {
                    return;
                }
                ProductDao productDao = (ProductDao) o;
                List<ProductDao.DataBean> list = productDao.getData();
                // The response replaces the list and the typed filter is applied to it again. An
                // empty one empties it and also sets the empty view.
                if (list != null && list.size() > 0) {
                    listdata.clear();
                    listdata.addAll(list);
                    searchData(searchStr);
                } else {//提示没有数据
                    listdata.clear();
                    searchData(searchStr);
                    EmptyView emptyView = new EmptyView(list_recycler);
                    View emptyViewMain = emptyView.getEmptyView();
                    listAdapter.setEmptyView(emptyViewMain);
                }
            }
        });
    }


}
