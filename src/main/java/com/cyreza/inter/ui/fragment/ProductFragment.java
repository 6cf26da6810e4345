/*
 * Shows product categories as swipeable tabs, with one ProductListFragment per category id.
 * onCreateView builds the view, binds the views, adds a search header and asks for the categories,
 * but only when the user is logged in. The reply goes to initViewPager, which rebuilds the page
 * list, the adapter and the tab strip. A user-info sync broadcast and a tap on the no-data text
 * both run the request again. A tab tap and a page swipe both go through setTabTxtStyle, so the
 * selected title keeps its larger black style.
 */
package com.cyreza.inter.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.cyreza.inter.R;
import com.cyreza.inter.adapter.ClassViewPageAdapter;
import com.cyreza.inter.app.MyApp;
import com.cyreza.inter.dao.ProductTabDao;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.manager.BroadcastManager;
import com.cyreza.inter.manager.ClientApiManager;
import com.cyreza.inter.manager.ValuesManager;
import com.cyreza.inter.ui.activity.SearchProduct2Activity;
import com.cyreza.inter.ui.base.BaseViewFragment;
import com.cyreza.inter.ui.view.FixedViewPager;
import com.cyreza.inter.ui.view.HeaderView;
import com.cyreza.inter.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * mReceiver and unbinder are not declared here, so they are fields inherited from
 * BaseViewFragment; this class only assigns them.
 */
public class ProductFragment extends BaseViewFragment {
    /**
     * Holds the inflated layout so that initView can bind views into it and initHeaderView can
     * attach the header to it.
     */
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
     * Replaced by a new adapter over the same fragments list on every load that has at least one
     * category.
     */
    ClassViewPageAdapter viewPageAdapter;
    /**
     * The page list; initViewPager clears and refills it, which also changes the size bound used
     * by setCurrentItem.
     */
    List<Fragment> fragments = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_prodocut, container, false);
        // initView must run first: it binds tl_class, vp_class and txt_not_data, and initListener
        // then dereferences them.
        initView();
        initListener();
        initBroadcastReceiver();
        return rootView;
    }

    public void initView() {
        // Assigns the four @BindView fields from rootView and keeps the Unbinder in the inherited
        // field.
        unbinder = ButterKnife.bind(this, rootView);
        initHeaderView(rootView);
        // Only starts the request; the tabs appear later, when the callback calls initViewPager.
        reqProductCategories();
    }
    public void initListener() {
        // The no-data text also works as a retry button for the category request.
        txt_not_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reqProductCategories();
            }
        });

        tl_class.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Restyles the tab when it is tapped; the page listener below does the same for
                // swipes.
                setTabTxtStyle(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        vp_class.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTabTxtStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    // Enlarges and darkens the title of the selected tab
    public void setTabTxtStyle(int position) {
        // Resets every tab title to size 14 first, so the tab that was enlarged before goes back
        // to normal size before the new one is enlarged.
        tl_class.setTextsize(14);
        tl_class.setTextBold(1);
        // position must be a valid tab index for getTitleView, since it is used without a bounds
        // check.
        TextView mTitleView = tl_class.getTitleView(position);
        mTitleView.setTextSize(16);
        mTitleView.setTextColor(Color.BLACK);
    }

    public void initBroadcastReceiver(){
        IntentFilter filter = new IntentFilter();
        filter.addAction(ValuesManager.BROADCAST_SYNC_USERINFO);
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Only this action is added to the filter, so every broadcast that arrives here
                // reloads the categories.
                if (action.equals(ValuesManager.BROADCAST_SYNC_USERINFO)) {
                    reqProductCategories();
                }
            }
        };
        BroadcastManager.registerReceiver(mReceiver, filter);
    }

    public void reqProductCategories(){
        // When logged out nothing is requested, so the views keep whatever state they already
        // show.
        if (!MyApp.getApp().getUserInfo().isLogin()) return;

        ClientApiManager.indexCategoryGyt(getActivity(), new CallBackInterface() {
            @Override
            public void onFinish(Object object) {
                // A null reply leaves the current tabs as they are.
                if (object == null) return;
                ProductTabDao productTabDao = (ProductTabDao)object;
                // A null data list also keeps the old tabs, but an empty list goes on to
                // initViewPager and shows the no-data text.
                if (productTabDao == null || productTabDao.getData() == null) return;
                List<ProductTabDao.DataBean> dataBeans = productTabDao.getData();
                initViewPager(dataBeans);
            }
        });
    }

    public void initViewPager(List<ProductTabDao.DataBean> dataBeans) {
        if (dataBeans == null) return;
        List<String> titles = new ArrayList<>();
        // Clears the list before refilling it, so pages from an earlier load never remain next to
        // the new titles.
        fragments.clear();

        for (ProductTabDao.DataBean dataBean : dataBeans){
            String categoryName = dataBean.getCategory_name();
            int category_id = dataBean.getProduct_category_id();
            titles.add(categoryName);
            // Each category gets a list page filtered only by its id; the empty string is passed
            // as the name.
            fragments.add(new ProductListFragment(category_id, ""));
        }

        int titleSize = titles.size();
        // With no categories, the retry text is shown in place of the pager.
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
            // Keeps every page alive, e.g. 4 categories give a limit of 3; ViewPager raises a
            // limit below 1 (a single category) to its default of 1.
            vp_class.setOffscreenPageLimit(titleArray.length - 1);

            // After each rebuild the first tab is styled as the selected one.
            setTabTxtStyle(0);
        }
    }

    /**
     * Ignores calls made before the views are bound and any index outside the current pages, e.g.
     * 5 when there are 3 categories.
     */
    public void setCurrentItem(int position){
        if (vp_class == null) return;

        if (position >=0 && position < fragments.size()){
            vp_class.setCurrentItem(position);
        }
    }

    public void initHeaderView(View view) {
        HeaderView headerView = new HeaderView(getActivity());
        headerView.setTitleText(getString(R.string.menu_product));
        // The left image is passed to Utils.hindInvisibleView before it is given the search icon
        // that opens SearchProduct2Activity.
        Utils.hindInvisibleView(headerView.getLeftImage());

        headerView.setLeftImage(R.drawable.icon_search);

        headerView.setHeaderActions(new HeaderView.HeaderActions() {
            @Override
            public void onLeftClick() {
                 SearchProduct2Activity.jump(getActivity());
            }

            @Override
            public void onRightClick() {

            }
        });

        // initHeader from the base class places the built header into the fragment's view.
        initHeader(view, headerView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
