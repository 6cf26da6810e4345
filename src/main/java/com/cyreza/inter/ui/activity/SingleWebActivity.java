/*
 * Hosts one web page in a BridgeWebView. The static jump methods pack a URL, title, page type and
 * course id into the intent extras. onCreate reads those extras and builds the header. It then
 * either loads the URL at once or, for the course type, first fetches the course details and loads
 * the attachment URL they carry. Every load goes through jumUrl, which sends PDF links to a PDF
 * loader and all others to loadUrl with extra request headers. The header's right button is shared
 * between a course share action and a button the page sets up through the bridge, and the back key
 * walks web history before closing.
 */
package com.cyreza.inter.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.cyreza.inter.R;
import com.cyreza.inter.dao.CourseDao;
import com.cyreza.inter.dao.HeaderRightButtonDao;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.manager.CourseApiManager;
import com.cyreza.inter.manager.JSBridgeManager;
import com.cyreza.inter.manager.ValuesManager;
import com.cyreza.inter.ui.base.BaseWebnActivity;
import com.cyreza.inter.ui.view.BrowseWebViewClient;
import com.cyreza.inter.ui.view.ClassLikeFloatView;
import com.cyreza.inter.ui.view.HeaderView;
import com.cyreza.inter.utils.ClassUtils;
import com.cyreza.inter.utils.LogInputUtil;
import com.cyreza.inter.utils.OperationUtils;
import com.cyreza.inter.utils.Utils;
import com.cyreza.inter.utils.webvideo.VideoAllWebChromeClient;
import com.cyreza.inter.utils.webvideo.VideoWebChromeClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 通用的Web加载界面
 */
public class SingleWebActivity extends BaseWebnActivity {

    /**
     * Extra keys that initResultData reads back; jump stores the URL and title under them.
     */
    public static final String URL = "URL";
    public static final String TITLE = "TITLE";

    public static final String WEB_TYPE = "WEB_TYPE";
    /**
     * Only TYPE_CLASS changes behaviour: any other value, including 0, loads the URL directly.
     */
    public static int TYPE_CLASS = 2;//课程
    public static int TYPE_NORMAL = 1;//普通h5
    /**
     * Keeps TYPE_NORMAL only when the intent has no extras; otherwise getInt yields 0 for a
     * missing WEB_TYPE key.
     */
    int type = TYPE_NORMAL;

    public static final String COURSE_ID = "COURSE_ID";

    String urlStr = "";
    String titleStr = "";
    String courseId = "";

    @BindView(R.id.webview)
    BridgeWebView webview;
    @BindView(R.id.lay_web)
    RelativeLayout lay_web;

    @BindView(R.id.view_class_like)
    ClassLikeFloatView view_class_like;
    WebSettings webSettings;
    HeaderView mHeader;

    /**
     * Set by the page through h5SeHeaderRightButton and run on a tap of the header's right button,
     * unless a course share action takes precedence.
     */
    CallBackInterface h5SeHeaderRightButtonCallBack = null;
    /**
     * Set only by setClassHeader, once the course details allow sharing.
     */
    CallBackInterface classShareBtnCallBack = null;

    /**
     * Holds full-screen video; it is hidden again when back is pressed in landscape.
     */
    @BindView(R.id.flVideoContainer)
    public LinearLayout flVideoContainer;
    VideoWebChromeClient videoWebChromeClient;
    VideoAllWebChromeClient videoAllWebChromeClient;

    /**
     * Opens a normal page; no WEB_TYPE is stored, so the activity reads type 0 and loads the URL
     * directly.
     */
    public static void jump(Context context, String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(URL, url);
        bundle.putString(TITLE, title);
        Intent intent = new Intent(context, SingleWebActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * The title is left null, so the header starts without text and the page's own title can fill
     * it in.
     */
    public static void jump(Context context, String url) {
        jump(context, null, url);
    }

    /**
     * 直接打开网页
     */
    public static void jump(Context context, String title, String url,int type,String courseid) {
        // With type TYPE_CLASS, the course's attachment URL replaces the url argument once details
        // arrive, and courseid is needed for that request.
        Bundle bundle = new Bundle();
        bundle.putString(URL, url);
        bundle.putString(TITLE, title);
        bundle.putInt(WEB_TYPE, type);
        bundle.putString(COURSE_ID, courseid);
        Intent intent = new Intent(context, SingleWebActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //开启硬件加速
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // Extras must be read before initView, which branches on type and uses titleStr.
        setContentView(R.layout.activity_web_single);
        initResultData();
        initView();
    }

    public void initResultData() {
        Bundle bundle = getIntent().getExtras();
        // With no extras the defaults stay: an empty URL, so nothing is loaded, and TYPE_NORMAL.
        if (bundle == null) {
            return;
        }
        this.urlStr = bundle.getString(URL);
        this.titleStr = bundle.getString(TITLE);
        this.type = bundle.getInt(WEB_TYPE);
        this.courseId = bundle.getString(COURSE_ID);
    }

    public void initView() {
        // Binds the annotated view fields; every step below touches webview or the like view, so
        // this must come first.
        unbinder = ButterKnife.bind(this);
        initHeaderView(titleStr);
        // Course pages put off web view setup until the course detail request returns.
        if (type == TYPE_CLASS) {
            getClassInfo(courseId);
        } else {
            initWebView();
        }

    }

    /**
     * Shows the share icon only when the course allows sharing (can_share equals 1) and the header
     * already has its click actions, which initHeaderView installs earlier in initView.
     */
    public void setClassHeader(final CourseDao.DataBean dataBean) {
        if (dataBean.getCan_share() != 1) {
            return;
        }
        if (mHeader.getHeaderActions() == null) {
            return;
        }
        mHeader.setRightImage(R.drawable.icon_share);
        // The callback is only stored here; onRightClick runs it, which opens the share window for
        // this course.
        classShareBtnCallBack = new CallBackInterface() {
            @Override
            public void onFinish(Object obj) {
                ClassUtils.showClassSharePopWindos(SingleWebActivity.this, dataBean, "" + courseId);
            }
        };
    }

    public void initHeaderView(String text) {
        mHeader = new HeaderView(this);
        mHeader.setTitleText(text);
        mHeader.setHeaderActions(new HeaderView.HeaderActions() {
            @Override
            public void onLeftClick() {
                backPage();
            }

            @Override
            public void onRightClick() {
                // On course pages with sharing enabled the share action wins, and any callback the
                // page set is ignored.
                if (type == TYPE_CLASS && classShareBtnCallBack != null) {
                    //课程详情右上角按钮
                    classShareBtnCallBack.onFinish(null);
                    return;
                }
                if (h5SeHeaderRightButtonCallBack != null) {
                    h5SeHeaderRightButtonCallBack.onFinish(null);
                }
            }
        });
        initHeader(this, mHeader);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape switches the window to full screen and portrait brings the status bar back;
        // other orientations leave the flags as they are.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE://横屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT://竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
        }

    }

    /*******************************协议回调******************************************************/
    /**
     * 设置标题右侧按钮
     */
    @Override
    public void h5SeHeaderRightButton(HeaderRightButtonDao h5SeHeaderDao, CallBackInterface h5SeHeaderRightButtonCallBack) {
        // Applies the page's button request: type 2 shows an image from item, 1 shows item as
        // text, and 0 hides the button; other types leave the button unchanged. For types 1 and 2,
        // an empty item returns before the callback is stored, so the previous callback stays in
        // effect. Example: type 1 with item "Save" shows "Save", and the next tap runs the new
        // callback.
        if (mHeader == null) {
            return;
        }
        int seType = h5SeHeaderDao.getType();
        String item = h5SeHeaderDao.getItem();
        if (seType == 2) {
            //图片
            if (Utils.isEmpty(item)) {
                return;
            }
            mHeader.setRightImage(item);
        } else if (seType == 1) {
            if (Utils.isEmpty(item)) {
                return;
            }
            mHeader.setRightText(item);
        } else if (seType == 0) {
            //隐藏
            mHeader.hidRightButton();
        }
        this.h5SeHeaderRightButtonCallBack = h5SeHeaderRightButtonCallBack;
    }

    /**
     * 获取课程详情，加载课程地址并设置点赞与右上角分享按钮
     */
    public void getClassInfo(final String courseid) {
        // Asynchronous: the web view is set up and loaded only inside this callback, so a null
        // result leaves it unconfigured with nothing loaded.
        CourseApiManager.getCourseDetail(this, courseid + "", new CallBackInterface() {
            @Override
            public void onFinish(Object obj) {
                if (obj == null) {
                    return;
                }
                CourseDao.DataBean dataDao = (CourseDao.DataBean) obj;
                // The course's attachment URL replaces whatever URL came with the intent.
                urlStr = dataDao.getAttach_url();
                initWebView();
                view_class_like.setData(courseid, dataDao);
                setClassHeader(dataDao);
            }
        });
    }

    /*******************************webview View******************************************************/
    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {
        // 加载视频的web视图
        videoAllWebChromeClient = new VideoAllWebChromeClient(this, webview, new CallBackInterface() {
            @Override
            public void onFinish(Object obj) {
                String str = (String) obj;
                boolean isHttpUrl = str.toLowerCase().startsWith("http");
                if (!Utils.isEmpty(str) && mHeader != null && !isHttpUrl && Utils.isEmpty(titleStr)) {
                    //未传入标题的情况
                    mHeader.setTitleText(str);
                }
            }
        });
        webview.setWebChromeClient(videoAllWebChromeClient);

        // 对下载事件进行处理
        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                if (url.equals(".apk")) {
                    url.substring(url.lastIndexOf('/') + 1);
                } else {
                    URLUtil.guessFileName(url, contentDisposition, mimeType);
                }
                // Every download, whatever its type, ends in Utils.openBrowser with the original
                // URL.
                Utils.openBrowser(SingleWebActivity.this, url);
            }
        });
        BrowseWebViewClient browseWebViewClient = new BrowseWebViewClient(webview);
        browseWebViewClient.setUrlLoadingCallback(new CallBackInterface() {
            @Override
            public void onFinish(Object obj) {
                String url = (String) obj;
                if (Utils.isEmpty(url)) {
                    return;
                }
                if (url.contains("file:///")) {
                    //本地文件不再跳转
                    return;
                }
                jumUrl(url);
            }
        });
        webview.setWebViewClient(browseWebViewClient);
        webSettings = webview.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // 设置加载进来的页面自适应手机屏幕
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//单列布局
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0以上不允许https页面加载http内容(5.0+默认禁止)
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // A text zoom of 100 keeps page text at its CSS size whatever the system font scale.
        webSettings.setTextZoom(100);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片

        //-----权限问题-------
        webSettings.setSupportMultipleWindows(false);
        webSettings.setBlockNetworkImage(false);//用来控制WebView是否在初始化时就加载图片文件
        webSettings.setAllowFileAccess(true);//是否允许访问文件，默认允许访问，如为否，则打不开本地文件，Assets和resources文件不收影响
        webSettings.setAllowFileAccessFromFileURLs(false);//是否允许通过file url加载的Js代码读取其他的本地文件
        webSettings.setAllowUniversalAccessFromFileURLs(false);//设置是否允许通过file url加载的js代码读取其他的本地文件，为否无法通过file:///d:/test.html去读取d:/test.xml文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //--------自适应屏幕-----
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);//页面自动适应屏幕
        webSettings.setUseWideViewPort(true);//支持viewport
        webSettings.setSupportZoom(true);//设置使页面支持缩放
        webSettings.setDomStorageEnabled(true);
        webSettings.setNeedInitialFocus(true);
        webSettings.setDefaultTextEncodingName("utf-8");// 设置编码格式
        webSettings.setDefaultFontSize(16);
        webSettings.setMinimumFontSize(12);//设置WebView可以显示的最小字号
        webSettings.setGeolocationEnabled(true);
        // The user agent and bridge handlers are set before the first load below, so they are in
        // place for the first page.
        JSBridgeManager.setUserAgentString(webSettings);
        JSBridgeManager.initRegister(this, webview, lay_web);
        // For course pages urlStr now holds the attachment URL; an empty value loads nothing.
        jumUrl(urlStr);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the chrome client.
        videoAllWebChromeClient.setOnActivityResult(requestCode, resultCode, data);
    }

    /**
     * Single entry point for loading: it logs the address, drops empty URLs, and picks either the
     * PDF route or loadUrl.
     */
    public void jumUrl(String url) {
        LogInputUtil.e(TAG, "访问网址：" + url);
        if (Utils.isEmpty(url)) {
            return;
        }
        //判断是不是pdf文件
        if (Utils.isPDF(url)) {
            //pdf文件
            OperationUtils.loadPdf(webview, url);
        } else {
            loadUrl(url);
        }
    }

    public void loadUrl(String url) {
        Map<String, String> extraHeaders = new HashMap<String, String>();
        // Each request carries a token header and a platform header set to the Android value.
        extraHeaders.put(ValuesManager.VALUE_TOKEN, "");//要传过去的token
        extraHeaders.put(ValuesManager.VALUE_PLATFORM, ValuesManager.PLATFORM_ANDROID);//要传过去的platform
        if (!TextUtils.isEmpty(url)) {
            webview.loadUrl(url, extraHeaders);//传过去
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null checks here and in onPause and onDestroy guard lifecycle calls made while the
        // bound view field is null.
        if (webview != null) {
            webview.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webview != null) {
            webview.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the superclass teardown runs.
        if (webview != null) {
            webview.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here. In landscape it only hides the video container and leaves
        // full-screen video. Otherwise it steps back in web history, or closes the activity when
        // there is no history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                Utils.hindView(flVideoContainer);
                if (videoAllWebChromeClient == null) {
                    return true;
                }
                videoAllWebChromeClient.onHideCustomView();
                return true;
            }
            if (webview.canGoBack()) {
                backPage();
            } else {
                finish();
            }
            return true;
        }


        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shared by the header's left button and the back key: it goes back one history entry, or
     * finishes the activity on the first page.
     */
    public void backPage() {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }
}
