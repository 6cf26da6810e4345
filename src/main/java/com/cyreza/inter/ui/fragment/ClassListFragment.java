/*
 * Shows one course category as a paged two-column grid, fetched through CourseApiManager and
 * updated on pull-to-refresh, load-more and three sync broadcasts. onCreateView works in a fixed
 * order: it restores the type, inflates and binds the views, attaches the listeners and the
 * receiver, and only then asks for the first page, so every callback finds the adapter and views
 * in place. The field page is shared by every path: a refresh or a user-info or class sync sets it
 * back to 1, and each reply that brings rows moves it on by one. A like sync changes rows in place
 * without a request.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyreza.inter.R;
import com.cyreza.inter.adapter.ListClassAdapter;
import com.cyreza.inter.dao.CourseListDao;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.manager.BroadcastManager;
import com.cyreza.inter.manager.CourseApiManager;
import com.cyreza.inter.manager.ValuesManager;
import com.cyreza.inter.ui.activity.ClassInfoActivity;
import com.cyreza.inter.ui.base.BaseViewFragment;
import com.cyreza.inter.ui.view.EmptyView;
import com.cyreza.inter.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ClassListFragment extends BaseViewFragment {
    @BindView(R.id.list_class)
    RecyclerView list_class;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout layout_refresh;
    View rootView;
    private ListClassAdapter classListAdapter;
    /**
     * Next page to ask for, starting at 1; it moves on only after a reply brings rows, so a
     * load-more after an empty page asks for the same page again.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Sent to the API as a string; made without a type, it keeps the TYPE_CHOICENESS category. The
     * type is also kept in the arguments, which a fragment the system re-creates gets back.
     */
    public int type = CourseApiManager.TYPE_CHOICENESS;
    List<CourseListDao.DataBeanX.DataBean> courseList = new ArrayList<>();

    public ClassListFragment(){

    }

    public ClassListFragment(int type){
        this.type = type;
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        setArguments(bundle);
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before the first request so getCatList sends the stored type; a missing key keeps
        // the current value.
        if (getArguments() != null) type = getArguments().getInt("type", type);
        rootView = inflater.inflate(R.layout.fragment_class_list,container,false);
        initView();
        initListener();
        initBroadcastReceiver();
        initReq();
        return rootView;
    }

    private void initBroadcastReceiver(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ValuesManager.BROADCAST_SYNC_LIKE);
        intentFilter.addAction(ValuesManager.BROADCAST_SYNC_USERINFO);
        intentFilter.addAction(ValuesManager.BROADCAST_SYNC_CLASS);

        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // A like sync only flips the matching row; user-info and class syncs reload from
                // page 1, which drops any rows loaded beyond it.
                if(action.equals(ValuesManager.BROADCAST_SYNC_LIKE)){
                    String course_id = (String) Utils.getExtras(intent, ClassInfoActivity.COURSE_ID, Utils.EXTRAS_STRING);
                    syncLike(course_id);
                }else if(action.equals(ValuesManager.BROADCAST_SYNC_USERINFO)|| action.equals(ValuesManager.BROADCAST_SYNC_CLASS)){
                    page = 1;
                    getCatList();
                }
            }
        };
        BroadcastManager.registerReceiver(mReceiver,intentFilter);
    }

    /**
     * Flips the like state of every row whose id matches and moves its count with it: is_like 0
     * with like_count 5 becomes 1 with 6, and 1 with 6 becomes 0 with 5. A null id or an empty
     * list changes nothing, and the grid is redrawn only when the list has rows.
     */
    public void syncLike(String course_id){
        if(courseList != null && courseList.size() > 0){
            for (int i = 0; i < courseList.size(); i++){
                CourseListDao.DataBeanX.DataBean dataBean = courseList.get(i);
                // The id is turned into a string so it can be compared with the broadcast's string
                // extra.
                if((dataBean.getCourse_id() +"").equals(course_id)){
                    dataBean.setIs_like(dataBean.getIs_like() == 1? 0 :1);
                    long like_count = dataBean.getLike_count();
                    // The count is set after setIs_like, so it follows the new state: a row just
                    // liked gains one and a row just unliked loses one.
                    dataBean.setLike_count(dataBean.getIs_like() == 1? (like_count + 1) : ( like_count - 1));
                }
            }
            classListAdapter.notifyDataSetChanged();
        }
    }

    public void initView(){
        // The unbinder is kept in the base-class field; list_class and layout_refresh stay null
        // until this line runs.
        unbinder = ButterKnife.bind(this,rootView);
        classListAdapter = new ListClassAdapter(getActivity());
        list_class.setLayoutManager(new GridLayoutManager(getActivity(),2));
        list_class.setHasFixedSize(true);
        list_class.setNestedScrollingEnabled(false);
        // The adapter is given courseList itself, which later callbacks clear and extend in place
        // before calling notifyDataSetChanged.
        classListAdapter.setNewData(courseList);
        list_class.setAdapter(classListAdapter);
    }

    public void initListener(){
        layout_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page first makes the request ask for page 1 and makes any reply still
                // pending for a later page stale.
                page = 1;
                getCatList();
                // The spinner closes 200 ms after the request is sent, not when its reply arrives.
                refreshLayout.finishRefresh(200);
            }
        });
        layout_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No reset here: page already points past the last page that brought rows.
                getCatList();
                refreshLayout.finishLoadMore(200);
            }
        });
    }

    public void initReq(){
        getCatList();
    }



    public void getCatList(){
        final int reqPage = page;
        CourseApiManager.getCatList(this, type +"","0",page +"",pageSize +"", new CallBackInterface() {
            @Override
            public void onFinish(@Nullable Object object) {
                // A null result is dropped without a message or empty view, and so is a reply to
                // a page already handled, or asked before a refresh.
                if(object == null || reqPage != page){
                    return;
                }
                List<CourseListDao.DataBeanX.DataBean> data = ((CourseListDao.DataBeanX) object).getData();
                // If the views are gone when the reply comes, it is ignored and page does not
                // move.
                if(classListAdapter != null && list_class != null ){
                    if(data != null && data.size() > 0){
                        // A page-1 reply replaces the old rows and scrolls back to the top; for
                        // example, after a refresh 10 rows arrive, the list is cleared and
                        // refilled with them, and page becomes 2.
                        if(page == 1){
                            if (courseList != null){
                                courseList.clear();
                            }
                            if(list_class != null){
                                list_class.scrollToPosition(0);
                            }
                        }
                        page ++;
                        courseList.addAll(data);
                        classListAdapter.notifyDataSetChanged();
                        return;
                    }

                    // An empty reply on page 1 clears the list and shows the empty view; on a
                    // later page it changes nothing.
                    if (page == 1){
                        courseList.clear();
                        classListAdapter.setEmptyView(new EmptyView(list_class).getEmptyView());
                        classListAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }
}
