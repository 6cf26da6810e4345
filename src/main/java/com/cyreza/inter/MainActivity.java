/*
 * Runs the main screen: four bottom menu items switch a view pager of four fragment pages, and a
 * broadcast receiver reacts to user-info sync, tab-switch and logout events. The arrays
 * bottomMenuID and bottomMenu, the fragment list and the icon arrays in onMenuClick are all
 * matched by position, so index 0 to 3 means the same tab everywhere. currentIndex is the shared
 * selection: setCurrentTab derives it from a menu ID, onMenuClick redraws the menu for it, and the
 * pager is moved to it.
 */
package com.cyreza.inter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.cyreza.inter.adapter.MainPagerAdapter;
import com.cyreza.inter.app.MyApp;
import com.cyreza.inter.manager.BroadcastManager;
import com.cyreza.inter.manager.ValuesManager;
import com.cyreza.inter.ui.activity.LoginActivity;
import com.cyreza.inter.ui.base.BaseFragment;
import com.cyreza.inter.ui.base.BaseViewActivity;
import com.cyreza.inter.ui.fragment.ClientFragment;
import com.cyreza.inter.ui.fragment.HomeFragment;
import com.cyreza.inter.ui.fragment.MeFragment;
import com.cyreza.inter.ui.fragment.ProductFragment;
import com.cyreza.inter.ui.view.FixedViewPager;
import com.cyreza.inter.ui.view.IconWithText;
import com.cyreza.inter.utils.LogInputUtil;
import com.cyreza.inter.utils.OperationUtils;
import com.cyreza.inter.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面
 */
public class MainActivity extends BaseViewActivity {

    /**
     * Position here is the tab index; btm_menu_study sits at index 2, the ProductFragment page.
     */
    int[] bottomMenuID = {
            R.id.btm_menu_home,  R.id.btm_menu_client,
            R.id.btm_menu_study, R.id.btm_menu_me};
    private IconWithText[] bottomMenu = new IconWithText[bottomMenuID.length];

    FixedViewPager   vpMainContainer;

    private MainPagerAdapter pagerAdapter;
    private List<BaseFragment> fragList;

    private int currentIndex = 0;

    private BaseFragment  homeFrag, clientFrag, producitFrag, meFrag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The screen is built before the login check, so LoginActivity is started on top of it
        // when the user is not logged in; MyApp.initData runs in both cases.
        initView();

        if (!MyApp.getUserInfo().isLogin()){
            LoginActivity.jump(this);
        }
        MyApp.initData();
    }

    public static void jump(Activity activity){
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }


    /**
     * initBottomMenu must come first, since onMenuClick reads the bottomMenu views it looks up.
     */
    public void initView(){
        initBottomMenu();
        initViewPager();
        onMenuClick(currentIndex);
        initBroadcastReceiver();

        OperationUtils.isJumpRestPass(this);
    }


    public void initBroadcastReceiver(){
        IntentFilter intFilter = new IntentFilter();
        intFilter.addAction(ValuesManager.BROADCAST_SYNC_USERINFO);
        intFilter.addAction(ValuesManager.BROADCAST_CUT_TAB_TO_CLASS);
        intFilter.addAction(ValuesManager.BROADCAST_USER_LOGOUT);

        // The receiver is kept in mReceiver and registered through BroadcastManager rather than on
        // the Context.
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ( action.equals(ValuesManager.BROADCAST_SYNC_USERINFO) ){
                    OperationUtils.isJumpRestPass(MainActivity.this);
                }else if ( action.equals(ValuesManager.BROADCAST_CUT_TAB_TO_CLASS) ){
                    // Goes through setCurrentTab, so the broadcast gets the same index lookup and
                    // login check as a tap.
                    setCurrentTab(R.id.btm_menu_study);

                }else if ( action.equals(ValuesManager.BROADCAST_USER_LOGOUT) ) {
                    OperationUtils.clearUserInfoToLogin(MainActivity.this);
                }
            }
        };

        BroadcastManager.registerReceiver(mReceiver, intFilter);
    }


    public void initViewPager(){
        fragList = new ArrayList<BaseFragment>();

        homeFrag     = new HomeFragment();
        clientFrag   = new ClientFragment();
        producitFrag = new ProductFragment();
        meFrag       = new MeFragment();

        fragList.add(homeFrag);
        fragList.add(clientFrag);
        fragList.add(producitFrag);
        fragList.add(meFrag);

        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragList);

        vpMainContainer = findViewById(R.id.vp_main_container);
        // A limit equal to the page count, 4, keeps every page alive when switching tabs.
        vpMainContainer.setOffscreenPageLimit(fragList.size());
        vpMainContainer.setAdapter(pagerAdapter);

        vpMainContainer.setCurrentItem(currentIndex);
    }


    private void initBottomMenu(){
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentTab(v.getId());
            }
        };
        for(int i = 0; i < bottomMenu.length; i++){
            // Views are looked up only once; a second call just sets the listener again.
            if ( bottomMenu[i] == null )
                bottomMenu[i]  = findViewById(bottomMenuID[i]);
            bottomMenu[i].setOnClickListener(onClick);
        }
    }


    /**
     * 控制选项卡切换
     *
     * @param menuId
     */
    public void setCurrentTab(int menuId){
        // Before initViewPager has run there is no pager, so a tab switch asked for then is
        // dropped.
        if(vpMainContainer == null){
            return ;
        }
        // An ID not in bottomMenuID yields 0, the home tab.
        currentIndex = getCurrentIndex(menuId);

        // Tab 1, the ClientFragment page, needs a login; without one LoginActivity opens and the
        // pager and menu icons stay as they were.
        if ( currentIndex == 1 ){
            boolean isLogin = OperationUtils.isLoginAndTost();
            if ( !isLogin ){
                LoginActivity.jump(this);
                return;
            }
        }

        onMenuClick(currentIndex);
        // Passing false switches pages without the scroll animation.
        vpMainContainer.setCurrentItem(currentIndex, false);
    }


    /**
     * Time in milliseconds of the last back press that showed the toast; 0 means none yet.
     */
    private long  time = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a first press with time 0 shows the toast and stores now; a second press
            // 1500 ms later is within 2000 ms and exits, while one 2500 ms later shows the toast
            // again.
            if (System.currentTimeMillis() - time > 2000) {
                time = System.currentTimeMillis();
                LogInputUtil.showSingleTosat("再按一次退出程序");
            } else {
                Utils.appExit(this);
            }
        }
        // Returns false for every key, the back key included.
        return false;
    };


    /**
     * Linear search of the four IDs; the first match wins.
     */
    public int getCurrentIndex(int menuId){
        int index= 0;
        for(int i = 0; i < bottomMenuID.length; i++){
            if(bottomMenuID[i] == menuId){
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Both icon arrays are indexed by tab position and need one entry per bottomMenu item.
     */
    public void onMenuClick(int index){
        int[] menuIcons = {
                R.drawable.icon_bottom_home_whitemode,
                R.drawable.icon_bottom_client_dow,
                R.drawable.icon_bottom_product_dow,
                R.drawable.icon_bottom_me_dow
        };

        int[] menuIconsUp = {
                R.drawable.icon_bottom_home_selected_whitemode,
                R.drawable.icon_bottom_client_up,
                R.drawable.icon_bottom_product_up,
                R.drawable.icon_bottom_me_up
        };

        for(int i = 0; i < bottomMenu.length; i++){
            // The selected tab gets the "up" icon and color black_333333; all others get the
            // normal icon and black_000000.
            if(i == index) bottomMenu[i].updateIconWithText(menuIconsUp[i], R.color.black_333333);
            else           bottomMenu[i].updateIconWithText(menuIcons[i], R.color.black_000000);
        }

    }
}
