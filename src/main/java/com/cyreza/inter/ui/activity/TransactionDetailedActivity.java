/*
 * Shows transaction details as one tab and one pager page for each transaction status the server
 * returns. onCreate reads the optional customer id, binds the views, starts the status request and
 * then wires listeners that keep the CommonTabLayout and the FixedViewPager in step in both
 * directions. Each page is a DetailedFragment that gets its status code and the customer id
 * through its arguments. The selected tab's title is restyled on every change.
 */
package com.cyreza.inter.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.cyreza.inter.R;
import com.cyreza.inter.adapter.ClassViewPageAdapter;
import com.cyreza.inter.dao.TabEntity;
import com.cyreza.inter.dao.TransactionStatusDao;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.manager.ClientApiManager;
import com.cyreza.inter.ui.base.BaseViewActivity;
import com.cyreza.inter.ui.fragment.DetailedFragment;
import com.cyreza.inter.ui.view.FixedViewPager;
import com.cyreza.inter.utils.LogInputUtil;

import java.util.ArrayList;
import java.util.List;

public class TransactionDetailedActivity extends BaseViewActivity {
    /**
     * Replaced on every successful status response.
     */
    List<Fragment> fragments;
    /**
     * Filled alongside fragments in the same order, so tab i always shows page i.
     */
    private ArrayList<CustomTabEntity> mTabEntities;
    @BindView(R.id.vp_class)
    FixedViewPager vp_class;
    ClassViewPageAdapter viewPageAdapter;
    @BindView(R.id.tl_class)
    CommonTabLayout tl_class;
    /**
     * Null when the intent has no extra. It is still forwarded to every fragment.
     */
    private String customer_id;
    /**
     * The extra key must match the one onCreate reads.
     */
    public static void jump(Activity c,String customer_id) {
        Intent intent=new Intent(c, TransactionDetailedActivity.class);
        intent.putExtra("customer_id",customer_id);
        c.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_detailed);
        customer_id= getIntent().getStringExtra("customer_id");
        initView();
        initListener();
    }

    public void initView() {
        // Binding must come before status(), whose callback writes to vp_class and tl_class. The
        // returned unbinder goes into the inherited unbinder field.
        unbinder = ButterKnife.bind(this);
        initDefaultHeaderView(getString(R.string.transaction_detailed));
        status();

    }
    private void status(){
        // 1 when a customer id was passed in, otherwise 0
        ClientApiManager.transactionStatus(this,!TextUtils.isEmpty(customer_id)?1:0, new CallBackInterface() {
            @Override
            public void onFinish(Object dao) {
                // A null response leaves the tabs as they were: none, or those built from an
                // earlier response.
                if (dao==null){
                    return;
                }
                TransactionStatusDao statusDao= (TransactionStatusDao) dao;
                // Only code 0 counts as success. Any other code shows the server's msg as a toast.
                if(statusDao.code == 0){
                    // Without any status there are no tabs to build.
                    if (statusDao.data.status.isEmpty()) return;
                    // The titles are collected into an array because both the adapter and the tab
                    // entities need them.
                    String title[] =  new  String[statusDao.data.status.size()];
                    fragments = new  ArrayList<>();
                    mTabEntities = new  ArrayList<>();
                    for(int  i =  0  ; i < statusDao.data.status.size(); i++) {
                        title[i] = statusDao.data.status.get(i).detail_status_name;
                        DetailedFragment fragment= new DetailedFragment();
                        Bundle bundle=new Bundle();
                        // type carries the server's detail_status code, not the list index.
                        bundle.putInt("type",statusDao.data.status.get(i).detail_status);
                        bundle.putString("customer_id",customer_id);
                        fragment.setArguments(bundle);
                        fragments.add(fragment);
                        mTabEntities.add( new  TabEntity(title[i]));
                    }
                    // A new adapter replaces any earlier one, so a repeated successful response
                    // rebuilds every page.
                    viewPageAdapter = new ClassViewPageAdapter(getSupportFragmentManager(), fragments, title);
                    vp_class.setAdapter(viewPageAdapter);
                    tl_class.setTabData(mTabEntities);
                    vp_class.setIsScrollabe(true);
                    // Keeps every page alive, e.g. 4 statuses gives a limit of 3.
                    vp_class.setOffscreenPageLimit(title.length-1);
                    // Runs only after setTabData, because getTitleView reads the title views built
                    // from that data. Position 0 matches the page the new adapter starts on.
                    setTabTxtStyle( 0 );
                }else {
                    LogInputUtil.showOfficialToast(statusDao.msg);
                }
            }
        });
    }
    public void initListener() {
        // Selecting a tab moves the pager, and a page change selects the matching tab, so either
        // control drives the other.
        tl_class.setOnTabSelectListener( new  OnTabSelectListener() {
            @Override
            public  void  onTabSelect( int  position) {
                setTabTxtStyle(position);
                vp_class.setCurrentItem(position);
            }
            @Override
            public  void  onTabReselect( int  position) {
            }
        });
        vp_class.setOnPageChangeListener( new ViewPager.OnPageChangeListener() {
            @Override
            public  void  onPageScrolled( int  position,  float  positionOffset,  int  positionOffsetPixels) {
            }
            @Override
            public  void  onPageSelected( int  position) {
                tl_class.setCurrentTab(position);
                setTabTxtStyle(position);
            }
            @Override
            public  void  onPageScrollStateChanged( int  state) {
            }
        });
    }

    /**
     * Resets every title to size 14 through the layout, then sets the chosen title to 16 and
     * black, so the previous selection drops back to the base size. position must be a valid tab
     * index, or getTitleView has no view to return.
     */
    public void setTabTxtStyle( int  position) {
        tl_class.setTextsize(14);
        tl_class.setTextBold(1);
        TextView tabTxt = tl_class.getTitleView(position);
        tabTxt.setTextSize(16);
        tabTxt.setTextColor(Color.BLACK);
    }
}
