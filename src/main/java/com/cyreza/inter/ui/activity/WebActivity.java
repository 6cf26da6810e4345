/*
 * Shows a web page, or a course's attached page, inside a bridge-enabled WebView with its own
 * header bar. Callers start it through a jump method, which passes the URL and title as extras,
 * plus a type and course id for courses. onCreate reads these in initResultData. initView then
 * either loads the URL at once or first fetches the course details, whose attachment URL is loaded
 * instead. Every load, including links the page follows, goes through jumUrl: PDFs go to a PDF
 * loader, URLs with a certain prefix go to SingleWebActivity, and the rest load in the WebView
 * with extra headers. The header buttons, the back key and orientation changes drive sharing,
 * page-supplied actions, history and full-screen video.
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
import com.cyreza.inter.utils.BusinessUtils;
import com.cyreza.inter.utils.ClassUtils;
import com.cyreza.inter.utils.LogInputUtil;
import com.cyreza.inter.utils.OperationUtils;
import com.cyreza.inter.utils.Utils;
import com.cyreza.inter.utils.webvideo.VideoAllWebChromeClient;
import com.cyreza.inter.utils.webvideo.VideoWebChromeClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 网页浏览
 */

public class WebActivity extends BaseWebnActivity {

  @BindView(R.id.webview)
  BridgeWebView webview;

  @BindView(R.id.flVideoContainer)
  public LinearLayout flVideoContainer;

  @BindView(R.id.lay_product_bar_top_height)
  public LinearLayout lay_product_bar_top_height;

  @BindView(R.id.view_class_like)
  ClassLikeFloatView view_class_like;


  /**
   * The header is built in code rather than bound, and only exists after initHeaderView has run;
   * some callbacks check it for null before use.
   */
  HeaderView mHeader;  // 标题栏

  @BindView(R.id.lay_web)
  RelativeLayout lay_web;

  WebSettings webSettings;

  // 接受客户端传过来的参数
  public static final String URL = "URL";  // 网页地址
  public static final String TITLE = "TITLE"; // 网页标题
  public static final String WEB_TYPE = "WEB_TYPE"; // 网页类型 普通浏览或者知识详情
  public static final String COURSE_ID = "COURSE_ID"; // 课程ID 若是知识课程 就会赋值

  /**
   * Compared against type in initView and onRightClick; any value other than TYPE_CLASS, including
   * the 0 read when no type extra is given, is treated as a normal page.
   */
  public static int TYPE_NORMAL = 1; // 普通浏览
  public static int TYPE_CLASS = 2; //知识课程
  int type = TYPE_NORMAL; // 设置类型
  /**
   * For course pages this is replaced by the course attachment URL once the details arrive.
   */
  String urlStr = ""; // 加载地址
  String titleStr = ""; // 标题
  String courseId = ""; // 课程ID

  /**
   * 跳转普通的网页
   * @param context
   * @param title
   * @param url
   */
  public static void jump(Context context, String title, String url) {
    // No WEB_TYPE is put, so the screen opens as a normal page.
    Bundle bundle = new Bundle();
    bundle.putString(URL, url);
    bundle.putString(TITLE, title);

    Intent intent = new Intent(context, WebActivity.class);
    intent.putExtras(bundle);
    context.startActivity(intent);
  }


  /**
   * 跳转网页 标题不固定
   * @param context
   * @param url
   */
  public static void jump(Context context, String url) {
    // With a null title, the header is filled from the page's own title once it loads, through the
    // chrome client callback in initWebView.
    jump(context, null, url);
  }

  /**
   * 跳转课程
   * @param context
   * @param title
   * @param url
   * @param type
   * @param course_id
   */
  public static void jump(Context context, String title, String url, int type, String course_id) {
    // Pass TYPE_CLASS as type for a course; course_id is then used to fetch the attachment URL and
    // the data for the like view.
    Bundle bundle = new Bundle();
    bundle.putString(URL, url);
    bundle.putString(TITLE, title);
    bundle.putInt(WEB_TYPE, type);
    bundle.putString(COURSE_ID, course_id);

    Intent intent = new Intent(context, WebActivity.class);
    intent.putExtras(bundle);
    context.startActivity(intent);
  }


  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 开启硬件加速
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

    setContentView(R.layout.activity_web);
    initResultData();
    initView();
  }


  public void initResultData() {
    Bundle bundle = this.getIntent().getExtras();
    // Without extras the field defaults stay, giving a normal page with an empty URL.
    if(bundle == null) return;
    urlStr = bundle.getString(URL);
    titleStr = bundle.getString(TITLE);
    // getInt returns 0 when the key is absent, as after jump(context, title, url), so type becomes
    // 0 rather than TYPE_NORMAL. initView still takes the normal branch because it tests only for
    // TYPE_CLASS.
    type = bundle.getInt(WEB_TYPE);
    courseId = bundle.getString(COURSE_ID);
  }


  //// ------------------------- 视频全屏播放 ---------------------------------------------
  VideoAllWebChromeClient videoAllWebChromeClient;

  public void initView() {
    // Binding must come first, because the header and web view setup below use the bound webview
    // and layouts.
    unbinder = ButterKnife.bind(this);
    initHeaderView(titleStr);
    // Course pages defer initWebView until getClassInfo returns, because their URL comes from the
    // course details.
    if(type == TYPE_CLASS) {
      getClassInfo(courseId);
    } else {
      initWebView();
    }
  }

  // 只有知识课程 才有的
  CallBackInterface classShareBtnCallBack = null;

  public void setClassHeader(CourseDao.DataBean dataBean) {
    // Only a can_share value of exactly 1 adds the share icon; otherwise no share callback is
    // stored and the right button keeps its current state.
    if(dataBean.getCan_share() != 1) return; // 必须要后台设置了 可以分享 才有这个分享按钮
    if(mHeader.getHeaderActions() == null) return;
    mHeader.setRightImage(R.drawable.icon_share);
    classShareBtnCallBack = new CallBackInterface() {
      @Override public void onFinish(Object obj) {
        ClassUtils.showClassSharePopWindos(WebActivity.this, dataBean, ""+courseId);
      }
    };

  }


  public void initHeaderView(String title) {
    mHeader = new HeaderView(this);
    mHeader.setTitleText(title);
    mHeader.setHeaderActions(new HeaderView.HeaderActions() {
      @Override public void onLeftClick() {
        backPage();
      }

      @Override public void onRightClick() {
        // Course sharing takes priority. The page-supplied action runs only when there is no share
        // callback, and with neither one the click does nothing.
        if(type == TYPE_CLASS && classShareBtnCallBack != null) {
          classShareBtnCallBack.onFinish(null);
          return;
        }
        if(h5SeHeaderRightButtonCallBack != null) {
          h5SeHeaderRightButtonCallBack.onFinish(null);
          return;
        }
      }
    });
    initHeader(this, mHeader);
  }

  @Override public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Portrait clears full screen and forces the status bar back; landscape does the reverse, so
    // the window is full screen whenever it is sideways.
    switch (newConfig.orientation){
      case Configuration.ORIENTATION_PORTRAIT:
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        break;
      case Configuration.ORIENTATION_LANDSCAPE:
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        break;
    }
  }

  /**
   * Action stored by h5SeHeaderRightButton; it runs on a right-button click unless a course share
   * callback is set.
   */
  CallBackInterface h5SeHeaderRightButtonCallBack = null;

  /**
   * 修改标题栏右上角按钮
   * @param dao
   */
  @Override
  public void h5SeHeaderRightButton(HeaderRightButtonDao dao, CallBackInterface callBack) {
    if(mHeader == null) return;
    int buttonType = dao.getType();
    String item = dao.getItem();
    // Type 2 shows item as an image and type 1 as text; type 0 hides the button. For types 1 and
    // 2, an empty item returns before callBack is stored, so the previous action stays. Any other
    // type leaves the button unchanged but still replaces the callback.
    if(buttonType == 2) { //type 0隐藏 1自定义文字 2自定义图片
      if(Utils.isEmpty(item)) return;
      mHeader.setRightImage(item);
    } else if(buttonType == 1) {
      if(Utils.isEmpty(item)) return;
      mHeader.setRightText(item);
    } else if(buttonType == 0) {
      mHeader.hidRightButton();
    }
    h5SeHeaderRightButtonCallBack = callBack;
  }

  /**
   * 获取课程详情
   * @param course_id
   */
  public void getClassInfo(String course_id) {
    // Concatenating with an empty string turns a null id into the text "null" instead of passing
    // null.
    CourseApiManager.getCourseDetail(this, ""+course_id, new CallBackInterface() {
      @Override public void onFinish(Object obj) {
        // With no details, nothing is loaded and the header gets no share button.
        if(obj == null) return;
        CourseDao.DataBean dataBean = (CourseDao.DataBean) obj;
        // urlStr must be set before initWebView, because initWebView loads urlStr as its last
        // step.
        urlStr = dataBean.getAttach_url();
        initWebView();
        view_class_like.setData(course_id, dataBean);
        setClassHeader(dataBean);
      }
    });
  }




  VideoWebChromeClient videoWebChromeClient;

  /**
   * 加载请求
   */
  @SuppressLint("SetJavaScriptEnabled")
  public void initWebView() {

    videoAllWebChromeClient = new VideoAllWebChromeClient(this, webview, new CallBackInterface() {
      @Override public void onFinish(Object obj) {
        String title = (String) obj;
        boolean isUrl = title.toLowerCase().startsWith("http");
        if(!Utils.isEmpty(title) && mHeader != null&& !isUrl) {
          if(Utils.isEmpty(titleStr)) {
            mHeader.setTitleText(title);
            BusinessUtils.setProductToolBar(WebActivity.this, title, urlStr, mHeader, lay_product_bar_top_height);
          }
        }
      }
    });
    webview.setWebChromeClient(videoAllWebChromeClient);


    // 网页下载监听
    webview.setDownloadListener(new DownloadListener() {
      @Override
      public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        String fileName;
        if (url.equals(".apk")) {
          fileName = url.substring(url.lastIndexOf('/') + 1);
        } else {
          fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
        }
        // Whatever the file, the download is handed to an outside browser with the original URL.
        Utils.openBrowser(WebActivity.this, url);
      }
    });



    BrowseWebViewClient webViewClient = new BrowseWebViewClient(webview);
    webViewClient.setUrlLoadingCallback(new CallBackInterface() {
      @Override public void onFinish(Object obj) {
        String url = (String) obj;
        if(Utils.isEmpty(url)) return;
        if(url.contains("file:///")) { // 本地文件处理
          return;
        }

        jumUrl(url);

      }
    });

    webViewClient.setPageFinishedCallBackInterface(new CallBackInterface() {
      @Override public void onFinish(Object obj) {
        String url = (String) obj;
        if(Utils.isEmpty(url)) return;
      }
    });
    webview.setWebViewClient(webViewClient);





    webSettings = webview.getSettings();
    webSettings.setJavaScriptEnabled(true);


    webSettings.setPluginState(WebSettings.PluginState.ON);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }
    // 不允许混合内容加载
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // From API 21 on, a page loaded over https cannot load http subresources.
      webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }
    webSettings.setTextZoom(100);// 设置缩放
    webSettings.setDatabaseEnabled(true);
    webSettings.setAppCacheEnabled(true);
    webSettings.setLoadsImagesAutomatically(true);
    webSettings.setSupportMultipleWindows(false);
    webSettings.setBlockNetworkImage(false);


    // Pages may read files, but script in a file: page cannot reach other files or other origins.
    webSettings.setAllowFileAccess(true);// 设置可以访问文件
    webSettings.setAllowFileAccessFromFileURLs(false);
    webSettings.setAllowUniversalAccessFromFileURLs(false);

    // 参数设置
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 设置布局优化
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setUseWideViewPort(true);
    webSettings.setSupportZoom(true); // 可以缩放
    webSettings.setDomStorageEnabled(true);
    webSettings.setNeedInitialFocus(true);
    webSettings.setDefaultTextEncodingName("utf-8"); // 默认设置使用UTF-8编码

    webSettings.setDefaultFontSize(16); // 设置默认字体大小
    webSettings.setMinimumFontSize(12); // 设置最小字体大小
    webSettings.setGeolocationEnabled(true); // 地理定位

    // The user agent and the bridge handlers are set before the first load below, so the first
    // page already sees them.
    JSBridgeManager.setUserAgentString(webSettings);

    JSBridgeManager.initRegister(WebActivity.this, webview, lay_web);


    jumUrl(urlStr);

  }



  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every activity result is also forwarded to the chrome client.
    videoAllWebChromeClient.setOnActivityResult(requestCode, resultCode, data);
  }


  /*** ---------------------------- 业务区 -----------------------------** ------------------------ **/


  public void jumUrl(String url) {
    // Routing is checked in order: a PDF first, then the prefix test, then a normal load with
    // headers.
    if(Utils.isEmpty(url)) return;
    LogInputUtil.e(TAG, "访问网址：" + url);
    if(Utils.isEmpty(url)) return;
    if(Utils.isPDF(url)) { // pdf文件
      OperationUtils.loadPdf(webview, url);
    } else if(isEQB(url) == true) {
      SingleWebActivity.jump(this, url);
    } else { // 普通网页
      loadUrl(url);
    }
  }

  /**
   * 是否是e企保的产品
   * @param url
   * @return
   */
  public boolean isEQB(String url) {
    if(Utils.isEmpty(url)) return false;
    // contains matches the text anywhere in the URL, so a URL that merely holds it in a query
    // parameter also counts.
    if(url.contains("https://smlt")) return true;
    return false;
  }


  /**
   * 加载的方式
   * @param url
   */
  public void loadUrl(String url) {
    // Built fresh for each normal load, with a token header and a platform header set to the
    // Android value from ValuesManager.
    Map<String, String> headerMap = new HashMap<String, String>();
    headerMap.put(ValuesManager.VALUE_TOKEN, "");
    headerMap.put(ValuesManager.VALUE_PLATFORM, ValuesManager.PLATFORM_ANDROID);
    if (!TextUtils.isEmpty(url)) {
      webview.loadUrl(url, headerMap);
    }
  }


  @Override
  protected void onResume() {
    super.onResume();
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
    // The WebView is destroyed before the activity's own teardown runs.
    if (webview != null) {
      webview.destroy();
    }
    super.onDestroy();
  }

  /**
   * 返回键处理：横屏时退出全屏视频，否则网页后退或关闭页面
   * @param keyCode
   * @param event
   * @return
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      int orientation = getResources().getConfiguration().orientation;
      // In landscape, back first leaves full-screen video: the video container is hidden and the
      // chrome client's custom view is closed. The key is consumed even when there is no client.
      if(orientation == Configuration.ORIENTATION_LANDSCAPE) {
        Utils.hindView(flVideoContainer);
        if (videoAllWebChromeClient == null) return true;
        videoAllWebChromeClient.onHideCustomView();
        return true;
      }
      // Both branches end in goBack or finish, because backPage repeats the history check itself.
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
   * Shared by the header's left button and the back key: it steps back in web history while that
   * is possible, and closes the screen once at the first page.
   */
  public void backPage() {
    if (webview.canGoBack()) {
      webview.goBack();
    } else {
      finish();
    }
  }

}
