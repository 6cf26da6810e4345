/*
 * Shows the hot-course list as a two-column grid that is filled from CourseApiManager.getCatList
 * and hidden entirely when the reply holds no courses. init wires the views and adapter, the
 * header's more link, a receiver for the user-info sync broadcast and then the first request, so
 * the grid loads as soon as the view is built and reloads on each sync broadcast. courseList is
 * the one list the adapter renders; getCatList refills it in place and syncLike edits its items,
 * each followed by notifyDataSetChanged. The receiver is registered in init, swapped on attach and
 * unregistered on detach.
 */
package com.cyreza.inter.ui.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cyreza.inter.R;
import com.cyreza.inter.adapter.ListClassAdapter;
import com.cyreza.inter.dao.CourseListDao;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.manager.BroadcastManager;
import com.cyreza.inter.manager.CourseApiManager;
import com.cyreza.inter.manager.NotScrollGridLayoutManager;
import com.cyreza.inter.manager.ValuesManager;
import com.cyreza.inter.ui.activity.ClassListActivity;
import com.cyreza.inter.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class GoodsCourseView extends LinearLayout {
    final String TAG = GoodsCourseView.class.getSimpleName();
    Context context;
    private ListClassAdapter classListAdapter;
    /**
     * Shared state: refilled in place by getCatList and edited item by item in syncLike, and never
     * reassigned after construction.
     */
    List<CourseListDao.DataBeanX.DataBean> courseList = new ArrayList<>();
    RecyclerView list_class;
    LinearLayout lay_parent;
    TextMoreView view_selection_class;
    /**
     * Holds only the latest receiver; each initBroadcastReceiver call overwrites it, so the
     * previous one must be unregistered first, as onAttachedToWindow does.
     */
    public BroadcastReceiver mReceiver;

    /**
     * Inflates view_good_class as the attribute constructor does.
     */
    public GoodsCourseView(Context context) {
        this(context, null);
    }

    public GoodsCourseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root must come before init, since initView looks the children up
        // with findViewById.
        LayoutInflater.from(context).inflate(R.layout.view_good_class, this);
        this.context=context;
        init();
    }
    /** Registers the receiver again, as a detach unregistered it; the one from init is replaced. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        BroadcastManager.unregisterReceiver(mReceiver);
        initBroadcastReceiver();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mReceiver != null) {
            BroadcastManager.unregisterReceiver(mReceiver);
        }
    }


    public void initBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ValuesManager.BROADCAST_SYNC_USERINFO);
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Any other action is ignored; the sync action reloads the whole list through
                // getCatList.
                if (intent.getAction().equals(ValuesManager.BROADCAST_SYNC_USERINFO)) {
                    initReq();
                }
            }
        };
        BroadcastManager.registerReceiver(mReceiver, filter);
    }
    /**
     * Toggles the like flag of each course whose id, turned into a string, equals course_id, and
     * moves like_count with it: is_like 0 with 5 likes becomes 1 with 6, and a second call brings
     * it back to 0 with 5. Every match is changed, since the loop does not stop at the first one.
     */
    public void syncLike(String course_id) {
        if (courseList!=null&& courseList.size()>0){
            for (int i = 0; i < courseList.size(); i++) {
                CourseListDao.DataBeanX.DataBean m = courseList.get(i);
                if ((m.getCourse_id() + "").equals(course_id)) {
                    m.setIs_like(m.getIs_like() == 1 ? 0 : 1);
                    long like_count = m.getLike_count();
                    m.setLike_count(m.getIs_like()==1?like_count+1:like_count-1);
                }
            }
            // Runs once after the loop, even when no course matched; an empty list skips both the
            // loop and the refresh.
            classListAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Order matters: views and the adapter must exist before initReq, whose callback touches
     * lay_parent and classListAdapter.
     */
    public void init() {
        initView();
        initListener();
        initBroadcastReceiver();
        initReq();
    }

    public void initView() {
        view_selection_class = findViewById(R.id.view_selection_class);
        list_class = findViewById(R.id.list_class);
        lay_parent = findViewById(R.id.lay_parent);

        // The adapter is handed courseList itself, so later clear and addAll calls on that list
        // need only notifyDataSetChanged, never a new setNewData call.
        classListAdapter = new ListClassAdapter(context);
        // Span count 2 lays the courses out in two columns, and nested scrolling is switched off
        // for the grid.
        list_class.setLayoutManager(new NotScrollGridLayoutManager(context, 2));
        list_class.setHasFixedSize(true);
        list_class.setNestedScrollingEnabled(false);
        classListAdapter.setNewData(courseList);
        list_class.setAdapter(classListAdapter);
        list_class.setFocusable(false);
    }

    public void initReq() {
        getCatList();
    }

    public void getCatList() {
        CourseApiManager.getCatList(this, CourseApiManager.TYPE_HOME_HOT+"", "1", "","300", new CallBackInterface() {
            @Override
            public void onFinish(Object cls) {
                // A null reply changes nothing, so the previous courses and visibility stay.
                if (cls == null) return;
                CourseListDao.DataBeanX dao = (CourseListDao.DataBeanX) cls;
                List<CourseListDao.DataBeanX.DataBean> data = dao.getData();
                // With courses, the section is shown and the list is replaced in place; with null
                // or empty data only lay_parent is hidden, and courseList keeps its old items.
                if (data != null && data.size() > 0) {
                    Utils.showView(lay_parent);
                    courseList.clear();
                    courseList.addAll(data);
                    classListAdapter.notifyDataSetChanged();
                } else {
                    Utils.hindView(lay_parent);
                }
            }
        });
    }

    public void initListener() {
        view_selection_class.setRightLayListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right part of the section header opens the full class list.
                ClassListActivity.jump(context);
            }
        });

    }

}
