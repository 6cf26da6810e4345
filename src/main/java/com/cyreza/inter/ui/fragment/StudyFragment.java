/*
 * Builds study tabs from the permission flags in the authlist reply. Each flag that is set adds a
 * ClassListFragment of the matching course type, always in the same fixed order. onCreateView
 * binds the views, adds a header and asks for the permissions when the user is logged in. A
 * user-info sync broadcast or a tap on the no-data text repeats the request. The reply rebuilds
 * the pager, or shows the no-data text when no flag is set.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.cyreza.inter.R;
import com.cyreza.inter.adapter.ClassViewPageAdapter;
import com.cyreza.inter.app.MyApp;
import com.cyreza.inter.dao.AuthlistDao;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.manager.BroadcastManager;
import com.cyreza.inter.manager.ClientApiManager;
import com.cyreza.inter.manager.CourseApiManager;
import com.cyreza.inter.manager.ValuesManager;
import com.cyreza.inter.ui.base.BaseViewFragment;
import com.cyreza.inter.ui.view.FixedViewPager;
import com.cyreza.inter.ui.view.HeaderView;
import com.cyreza.inter.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class StudyFragment extends BaseViewFragment {
    View rootView;

    @BindView(R.id.tl_class)
    SlidingTabLayout tl_class;

    @BindView(R.id.vp_class)
    FixedViewPager vp_class;

    @BindView(R.id.txt_not_data)
    TextView txt_not_data;

    @BindView(R.id.lay_parent_vaewpager)
    LinearLayout lay_parent_vaewpager;

    /**
     * Rebuilt on each load that enables at least one tab.
     */
    ClassViewPageAdapter viewPageAdapter;
    /**
     * The tabs' fragments; setCurrentItem checks positions against its size.
     */
    List<Fragment> fragments = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_study, container, false);
        initView();
        initListener();
        initBroadcastReceiver();
        return rootView;
    }

    public void initView() {
        // Binding must come before initListener, which sets a click listener on txt_not_data.
        unbinder = ButterKnife.bind(this, rootView);
        initHeaderView(rootView);
        reqClassAuth();
    }
    public void initListener() {
        txt_not_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reqClassAuth();
            }
        });

    }

    public void initBroadcastReceiver(){
        IntentFilter filter = new IntentFilter();
        filter.addAction(ValuesManager.BROADCAST_SYNC_USERINFO);
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action.equals(ValuesManager.BROADCAST_SYNC_USERINFO)) {
                    reqClassAuth();
                }
            }
        };
        BroadcastManager.registerReceiver(mReceiver, filter);
    }

    public void reqClassAuth(){
        // When logged out nothing is requested, so the views keep their current state.
        if (!MyApp.getApp().getUserInfo().isLogin()) return;

        ClientApiManager.authlist(getActivity(), new CallBackInterface() {
            @Override
            public void onFinish(Object object) {
                // A null reply leaves the current tabs unchanged.
                if (object == null) return;
                AuthlistDao authlistDao = (AuthlistDao) object;
                // If any level of the data, admin or cms_course chain is missing, a freshly built
                // bean is used, so initViewPager still runs and shows the no-data text when none
                // of its flags is set.
                AuthlistDao.DataBean.AdminBean.CmsCourseBean cmsCourse = new AuthlistDao.DataBean.AdminBean.CmsCourseBean();
                if (authlistDao.getData() != null && authlistDao.getData().getAdmin() != null && authlistDao.getData().getAdmin().getCms_course() != null){
                    cmsCourse = authlistDao.getData().getAdmin().getCms_course();
                }
                initViewPager(cmsCourse);
            }
        });
    }

    public void initViewPager(AuthlistDao.DataBean.AdminBean.CmsCourseBean cmsCourse) {
        if (cmsCourse == null) return;
        List<String> titles = new ArrayList<>();
        // Cleared before refilling, so tabs from an earlier load never stay next to the new
        // titles.
        fragments.clear();

        // Titles and fragments are added in pairs, so index i of both lists is the same tab.
        // Example: if only the flags for lists 1 and 3 are set, there are two tabs, product and
        // then financial.
        if (cmsCourse.isCourse_list()){
            titles.add(getString(R.string.class_selection));
            fragments.add(new ClassListFragment(CourseApiManager.TYPE_CHOICENESS));
        }
        if (cmsCourse.isCourse_list_1()){
            titles.add(getString(R.string.class_product));
            fragments.add(new ClassListFragment(CourseApiManager.TYPE_PRODUCT));
        }
        if (cmsCourse.isCourse_list_2()){
            titles.add(getString(R.string.class_skill));
            fragments.add(new ClassListFragment(CourseApiManager.TYPE_SKILL));
        }
        if (cmsCourse.isCourse_list_3()){
            titles.add(getString(R.string.class_financial));
            fragments.add(new ClassListFragment(CourseApiManager.TYPE_FINANCIAL));
        }
        if (cmsCourse.isCourse_list_4()){
            titles.add(getString(R.string.class_other));
            fragments.add(new ClassListFragment(CourseApiManager.TYPE_OTHER));
        }

        int titleSize = titles.size();
        // With no enabled course list, the retry text is shown in place of the pager.
        if (titleSize <= 0){
            Utils.showView(txt_not_data);
            Utils.hindView(lay_parent_vaewpager);
        }else {
            Utils.hindView(txt_not_data);
            Utils.showView(lay_parent_vaewpager);

            String[] titleArray = new String[titleSize];
            titleArray = titles.toArray(titleArray);
            // Uses the child fragment manager because the pages are nested inside this fragment.
            viewPageAdapter = new ClassViewPageAdapter(getChildFragmentManager(), fragments, titleArray);

            vp_class.setAdapter(viewPageAdapter);
            tl_class.setViewPager(vp_class, titleArray);
            vp_class.setIsScrollabe(true);
            // Keeps every enabled tab alive, e.g. 5 tabs give a limit of 4; ViewPager raises a
            // limit below 1 to its default of 1.
            vp_class.setOffscreenPageLimit(titleArray.length - 1);
        }
    }

    /**
     * Ignores calls made before the views are bound and any index outside the enabled tabs, e.g. 3
     * when only two flags are set.
     */
    public void setCurrentItem(int position){
        if (vp_class == null) return;

        if (position >=0 && position < fragments.size()){
            vp_class.setCurrentItem(position);
        }
    }

    public void initHeaderView(View view) {
        HeaderView headerView = new HeaderView(getActivity());
        headerView.setTitleText(getString(R.string.menu_study));
        // The left image is hidden and no header actions are set, so this header only shows the
        // title.
        Utils.hindInvisibleView(headerView.getLeftImage());

        initHeader(view, headerView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
