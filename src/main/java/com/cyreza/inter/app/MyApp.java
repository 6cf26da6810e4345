/*
 * Registers global default header and footer builders for SmartRefreshLayout when the class loads,
 * stores the running instance in a static field in onCreate, and exposes that instance and two
 * lazily filled caches through static getters. initData sets up the Retrofit service, ShareWXUtils
 * registration, Bugly and FileDownloader. It reads the context through getInstance, so it only
 * works after onCreate has stored app.
 */
package com.cyreza.inter.app;

import android.app.Application;
import android.content.Context;

import com.cyreza.inter.R;
import com.cyreza.inter.dao.CityDao;
import com.cyreza.inter.dao.UserInfoDao;
import com.cyreza.inter.manager.UserManager;
import com.cyreza.inter.retrofit.RetrofitJavaService;
import com.cyreza.inter.utils.BuglyUtils;
import com.cyreza.inter.utils.LogInputUtil;
import com.cyreza.inter.utils.OperationUtils;
import com.cyreza.inter.utils.ShareWXUtils;
import com.liulishuo.filedownloader.FileDownloader;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class MyApp extends Application {
    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // The color change is a side effect on the layout passed in, applied again each
                // time the library asks for a header.
                layout.setPrimaryColorsId(R.color.white, R.color.white);//全局设置主题颜色
                return new MaterialHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                ClassicsFooter footer = new ClassicsFooter(context);
                // REFRESH_FOOTER_FINISH is static, so this changes the finish text shared by every
                // ClassicsFooter, not only this one; it is reassigned on each footer creation.
                ClassicsFooter.REFRESH_FOOTER_FINISH = "";
                return footer;
            }
        });
    }

    /**
     * Null until onCreate runs; getApp and getInstance both depend on it.
     */
    private static MyApp app;

    /**
     * Throws NullPointerException if called before onCreate, since getApp still returns null then.
     */
    public static Context getInstance() {
        return getApp().getApplicationContext();
    }

    public static MyApp getApp() {
        return app;
    }

    private static UserInfoDao userInfoDao;

    /**
     * Filled on the first call from UserManager.initUserInfo; a null result is not cached, so the
     * next call tries again, while a non-null one is returned from then on.
     */
    public static UserInfoDao getUserInfo() {
        if (userInfoDao == null) {
            userInfoDao = UserManager.initUserInfo();
        }
        return userInfoDao;
    }

    private static CityDao cityDao;

    /**
     * Same lazy pattern as getUserInfo, filled from OperationUtils.getJsonCityDao.
     */
    public static CityDao getCityDao() {
        if (cityDao == null) {
            cityDao = OperationUtils.getJsonCityDao();
        }
        return cityDao;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate does not call initData, so that setup has to be triggered separately, and only
        // after this line.
        app = this;
    }

    public static void initData() {
        LogInputUtil.e("初始化", "调整用");
        RetrofitJavaService.init();  //Retrofit 初始化
        ShareWXUtils.regToWX();  //微信分享
        BuglyUtils.initBugly(getInstance());
        FileDownloader.init(getInstance());
    }
}
