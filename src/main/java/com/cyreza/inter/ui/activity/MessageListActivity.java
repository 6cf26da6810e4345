/*
 * Shows system messages and the user's own messages as two swipeable tabs, and puts an unread dot
 * on a tab when a broadcast asks for it. initView builds the two fragments, the pager adapter and
 * the tab strip from the same title array, so index 0 is SystemMessageFragment and index 1 is
 * MeMessageFragment in both. initListener ties the tab strip and the pager together in both
 * directions. Both paths call setTabTxtStyle, so the selected title is restyled however the page
 * was changed.
 */
package com.cyreza.inter.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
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
import com.cyreza.inter.manager.BroadcastManager;
import com.cyreza.inter.manager.ValuesManager;
import com.cyreza.inter.ui.base.BaseViewActivity;
import com.cyreza.inter.ui.fragment.MeMessageFragment;
import com.cyreza.inter.ui.fragment.SystemMessageFragment;
import com.cyreza.inter.ui.view.FixedViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>==============================================</p>
 * <p>公用 消息列表接口类</p>
 * <p>==============================================</p>
 */

public class MessageListActivity extends BaseViewActivity implements View.OnClickListener {



    @BindView(R.id.tl_class)
    CommonTabLayout tl_class;
    @BindView(R.id.vp_class)
    FixedViewPager vp_class;

    /**
     * Tab entries built from the same titles as the pager, so the strip and the pager have equal
     * length.
     */
    private ArrayList<CustomTabEntity> mTabEntities;
    /**
     * The tabs' fragments; each initView replaces the list.
     */
    List<Fragment> fragments;
    ClassViewPageAdapter viewPageAdapter;

    public static void  jump(Context context){
        context.startActivity(new Intent(context, MessageListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        initView();
        initListener();
    }

    public void initView() {
        // Binding must come before anything below touches tl_class or vp_class, since both are
        // null until then.
        unbinder = ButterKnife.bind(this);

        initDefaultHeaderView(getString(R.string.msg));

        //获取Tablayout及viewpager
        String[] tab = {"系统消息","我的消息"};
        fragments=new ArrayList<>();
        fragments.add(new SystemMessageFragment());
        fragments.add(new MeMessageFragment());

        //初始化集合，并初始化数据
        mTabEntities = new ArrayList<>();

        //viewPager适配器
        viewPageAdapter=new ClassViewPageAdapter(getSupportFragmentManager(),fragments,tab);
        // The adapter also receives the title array, so its titles and the tab strip's titles stay
        // in step.
        vp_class.setAdapter(viewPageAdapter);

        //根据标题 填充导航条
        for (int i = 0; i < tab.length; i++) {
            mTabEntities.add(new TabEntity(tab[i]));
        }
        tl_class.setTabData(mTabEntities);

        vp_class.setIsScrollabe(true);
        // With two tabs the limit is 1, which keeps the other fragment alive while either page is
        // shown.
        vp_class.setOffscreenPageLimit(tab.length-1);

        // Styles tab 0 at start, matching the pager's first page.
        setTabTxtStyle(0);

        // Registration happens on each initView call, after the tab strip exists, since the
        // receiver updates it.
        initBroadcastReceiver();
    }

    private void initBroadcastReceiver(){
        final IntentFilter filter = new IntentFilter();
        filter.addAction(ValuesManager.BROADCAST_MY_MESSAGE_DOT);
        filter.addAction(ValuesManager.BROADCAST_NOTICE_DOT);

        mReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                String action = intent.getAction();
                // The "read" extra defaults to 0 when absent. A nonzero value shows a dot and zero
                // hides the tab's message mark. My-message broadcasts affect tab 1 and notice
                // broadcasts affect tab 0.
                if (action.equals(ValuesManager.BROADCAST_MY_MESSAGE_DOT)) {
                    int status=intent.getIntExtra("read",0);
                    if(status!=0){
                        tl_class.showDot(1);

                    }else {
                        tl_class.hideMsg(1);
                    }
                }else if (action.equals(ValuesManager.BROADCAST_NOTICE_DOT)) {
                    int status=intent.getIntExtra("read",0);
                    if(status!=0){
                        tl_class.showDot(0);
                    }else {
                        tl_class.hideMsg(0);
                    }

                }

            }
        };
        BroadcastManager.registerReceiver(mReceiver, filter);
    }


    public void initListener() {
        //viewPage滑动监听
        tl_class.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap restyles first, then moves the pager; the pager's onPageSelected then
                // sets and styles the same tab again.
                setTabTxtStyle(position);
                vp_class.setCurrentItem(position);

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
                // Keeps the strip in step when the user swipes the pager.
                tl_class.setCurrentTab(position);
                setTabTxtStyle(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 设置 TabLayout 选中和未选中的样式
     * @param position
     */
    public void setTabTxtStyle(int position){
        // The shared size and bold setting are applied to the strip first, and then only the title
        // at position is enlarged to 16 and turned black. Position must be a valid tab index,
        // since getTitleView is used directly.
        tl_class.setTextsize(14);
        tl_class.setTextBold(1);
        TextView txt = tl_class.getTitleView(position);
        txt.setTextSize(16);
        txt.setTextColor(Color.BLACK);
    }

    @Override
    public void onClick(View v) {
    }

}
