/*
 * Connects a BridgeWebView page to native actions. initRegister binds eight named JS handlers, and
 * the page calls each one with a string payload. Most handlers parse that payload as JSON into a
 * DAO and hand the work to the activity, ShareWXUtils, ImageZoom, JumpPageUtil or OperationUtils.
 * getUserInfo is the only handler that answers through its CallBackFunction. The sharePlatformData
 * path goes through showShareWXPOP, which builds a popup whose buttons later call
 * shareCircleFrieds or shareWXfriend. Each register method does nothing when the web view is null,
 * so initRegister must run with a live web view before the page calls any handler.
 */
package com.cyreza.inter.manager;

import android.view.View;
import android.webkit.WebSettings;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.cyreza.inter.app.MyApp;
import com.cyreza.inter.dao.HeaderRightButtonDao;
import com.cyreza.inter.dao.PreviewDao;
import com.cyreza.inter.dao.ShareDao;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.ui.base.BaseViewActivity;
import com.cyreza.inter.ui.base.BaseWebnActivity;
import com.cyreza.inter.ui.popwindows.PopWindowShareWX;
import com.cyreza.inter.utils.ConfigUtil;
import com.cyreza.inter.utils.JsonUtil;
import com.cyreza.inter.utils.JumpPageUtil;
import com.cyreza.inter.utils.LogInputUtil;
import com.cyreza.inter.utils.OperationUtils;
import com.cyreza.inter.utils.ShareWXUtils;
import com.cyreza.inter.utils.Utils;
import com.cyreza.inter.utils.imagezoom.util.ImageZoom;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: JS 桥接管理类
 */
public class JSBridgeManager {
    static String TAG = "JSBridgeManager";
    public static boolean isStatus = false;

    /**
     * 初始化注册 js 桥接需要的方法
     */
    public static void initRegister(BaseWebnActivity baseViewActivity, BridgeWebView webView, View rootView) {
        registerGetUserInfo(webView);
        registerGoBack(webView, baseViewActivity);
        registerLogout(webView, baseViewActivity);
        registerJumpPage(webView, baseViewActivity);
        registerSetupRightItem(webView, baseViewActivity);
        registerSharePlatform(webView, baseViewActivity, rootView);
        registerSharePlatformData(webView, baseViewActivity, rootView);
        registerPreview(webView, baseViewActivity);
    }

    private static String mParameter;

    /**
     * 设置自定义UA
     */
    public static void setUserAgentString(WebSettings setting) {
        if (setting == null) {
            return;
        }
        StringBuffer sb = new StringBuffer();
        sb.append("platform=android");//平台
        sb.append("&");//用于分割参数
        sb.append("version=" + Utils.getAppVersion());//app 版本
        setting.setUserAgentString(sb.toString());
    }


    public static void registerGoBack(BridgeWebView webview, BaseWebnActivity context) {
        if (webview == null) {
            return;
        }
        webview.registerHandler("goBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Skipped when the activity is gone or already finishing, so repeated goBack calls
                // from the page do not call finish twice.
                if (context != null && !context.isFinishing()) {
                    context.finish();
                }
            }
        });
    }

    public static void registerLogout(BridgeWebView webview, BaseWebnActivity context) {
        if (webview == null) {
            return;
        }
        webview.registerHandler("logout", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (context != null && !context.isFinishing()) {
                    context.finish();
                    // Runs after finish() has been requested, and still receives the finishing
                    // activity as its context.
                    OperationUtils.logout(context);
                }
            }
        });
    }

    public static void registerSetupRightItem(final BridgeWebView webview, final BaseWebnActivity context) {
        if (webview == null) {
            return;
        }
        webview.registerHandler("setupRightItem", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Returns without parsing when the activity is gone or finishing, so no header
                // change is attempted on a dead screen.
                if (context == null || context.isFinishing()) {
                    return;
                }
                // A payload that does not parse into HeaderRightButtonDao ends the handler
                // quietly, with no reply to the page.
                HeaderRightButtonDao dao = OperationUtils.getBaseResponseDao(data, HeaderRightButtonDao.class);
                if (dao == null) {
                    return;
                }
                // The activity applies the button described by the dao. When its CallBackInterface
                // fires and the dao names a non-empty callback, that name is called back into the
                // page as a JS handler with empty data, and its reply is ignored.
                context.h5SeHeaderRightButton(dao, new CallBackInterface() {
                    @Override
                    public void onFinish(Object result) {
                        if (dao != null) {
                            if (!Utils.isEmpty(dao.getCallback())) {
                                //调用 h5 的回调
                                webview.callHandler(dao.getCallback(), "", new CallBackFunction() {
                                    @Override
                                    public void onCallBack(String data) {
                                    }
                                });
                            }
                        }
                    }
                });

            }
        });
    }


    public static void registerGetUserInfo(BridgeWebView webview) {
        if (webview == null) {
            return;
        }
        webview.registerHandler("getUserInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Ignores the incoming data and answers with a JSON object holding one entry, the
                // access token under the key ValuesManager.VALUE_TOKEN.
                Map<String, Object> map = new HashMap<>();
                map.put(ValuesManager.VALUE_TOKEN, MyApp.getUserInfo().getAccessToken());
                function.onCallBack(JsonUtil.getJsonFromObj(map));
            }
        });

    }

    public static void registerSharePlatform(final BridgeWebView webview, final BaseViewActivity context, final View rootView) {
        if (webview == null) {
            return;
        }
        webview.registerHandler("sharePlatform", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogInputUtil.e(TAG, "js 调用 Android  sharePlatform 成功，传过来的数据 = " + data);
                // A null parse result ends the handler with no reply to the page.
                JSONObject json = JSON.parseObject(data);
                if (json == null) {
                    return;
                }
                String type = JsonUtil.getStrFormObj(json, "type");//  类型0 小程序  1 普通链接
                if (Utils.isEmpty(type)) {
                    return;
                }
                // Only type "0" is acted on. Any other non-empty type, including "1", passes
                // through without sharing or reporting.
                if (type.equals("0")) {//小程序
                    String title = JsonUtil.getStrFormObj(json, "title");
                    String key = JsonUtil.getStrFormObj(json, "key");
                    String description = JsonUtil.getStrFormObj(json, "description");
                    String webpageUrl = JsonUtil.getStrFormObj(json, "webpageUrl");
                    // The mini program id comes from ConfigUtil and is never read from the
                    // payload.
                    String miniProgramId = ConfigUtil.getWXMiniProgramId(); //微信小程序 id
                    String path = JsonUtil.getStrFormObj(json, "path"); //小程序页面路径
                    String shareType = JsonUtil.getStrFormObj(json, "shareType");
                    if (Utils.isEmpty(shareType)) {
                        return;
                    }
                    // shareType "0" shares a bitmap taken from the web view through
                    // Utils.getBitmapHeight2. shareType "1" passes the activity and the payload's
                    // img URL instead. An empty shareType, or "0" with a null rootView, returns
                    // before the stats call. Any other non-empty shareType shares nothing but
                    // still reaches the stats call below.
                    if (shareType.equals("0")) {
                        if (rootView == null) {
                            return;
                        }
                        ShareWXUtils.shareMiniProgram(webpageUrl, miniProgramId, path, title, description, Utils.getBitmapHeight2(webview));
                    } else if (shareType.equals("1")) {
                        String img = JsonUtil.getStrFormObj(json, "img"); //图片
                        ShareWXUtils.shareMiniProgram(context, webpageUrl, miniProgramId, path, title, description, img);
                    }
                    BusinessApiManager.shareStats(context, key, BusinessApiManager.TYLE_MINI);//分享统计
                }
            }
        });
    }

    /**
     * 注册分享 （支持多种 分享选项）
     *
     * @param webview
     * @param context
     * @param rootView
     */
    public static void registerSharePlatformData(final BridgeWebView webview, final BaseViewActivity context, final View rootView) {
        if (webview == null) {
            return;
        }
        webview.registerHandler("sharePlatformData", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogInputUtil.e(TAG, "js 调用 Android  sharePlatformData 成功，传过来的数据 = " + data);
                // The raw string is forwarded unparsed. showShareWXPOP expects it to be a JSON
                // array.
                showShareWXPOP(context, webview, data);
            }
        });
    }

    public static void registerPreview(final BridgeWebView webview, final BaseViewActivity context) {
        if (webview == null) {
            return;
        }
        //注册事件，添加回调接口的方法
        webview.registerHandler("preview", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Shows the zoom viewer only when current is non-empty and urls holds at least one
                // entry. Otherwise nothing happens.
                PreviewDao preview = OperationUtils.getBaseResponseDao(data, PreviewDao.class);
                if (preview == null) {
                    return;
                }
                String current = preview.getCurrent();
                List<String> urls = preview.getUrls();
                if (!Utils.isEmpty(current) && urls != null && urls.size() > 0) {
                    ImageZoom.show(context, current, urls);
                }
            }
        });
    }

    /**
     * Expects a JSON array of ShareDao entries. An entry with platformType 0 wires the circle
     * button and an entry with platformType 1 wires the friend button; other values wire nothing.
     * For example, [{"platformType":1,...}] sets only the friend listener and then shows the
     * popup. A null or empty string, an empty array, or a null entry returns before the popup is
     * shown.
     */
    public static void showShareWXPOP(BaseViewActivity context, BridgeWebView webview, String jsonData) {
        if (jsonData == null || Utils.isEmpty(jsonData)) {
            return;
        }
        JSONArray data = JSON.parseArray(jsonData);
        if (data == null || data.size() <= 0) {
            return;
        }
        final PopWindowShareWX popWindowShareWX = new PopWindowShareWX(context);
        for (int i = 0; i < data.size(); i++) {
            // Declared final per iteration, so each listener keeps its own entry rather than the
            // last one in the loop.
            final ShareDao shareDao = data.getObject(i, ShareDao.class);
            if (shareDao == null) {
                return;
            }
            int platformType = shareDao.getPlatformType();//表示平台(0:朋友圈 1:朋友)
            if (platformType == 0) {
                popWindowShareWX.setShareCircleFriedsListener(new CallBackInterface() {
                    @Override
                    public void onFinish(Object result) {
                        // The popup is closed before sharing starts, so it never stays open over
                        // the share flow.
                        popWindowShareWX.closeWindow();
                        ShareDao.DataBean dataBean = shareDao.getData();
                        shareCircleFrieds(context, dataBean);
                    }
                });
            } else if (platformType == 1) {
                popWindowShareWX.setShareWXfriendListener(new CallBackInterface() {
                    @Override
                    public void onFinish(Object result) {
                        popWindowShareWX.closeWindow();
                        ShareDao.DataBean dataBean = shareDao.getData();
                        shareWXfriend(context, webview, dataBean);
                    }
                });
            }
        }
        popWindowShareWX.showInCenter();
    }

    /**
     * 分享到微信朋友圈
     *
     * @param context
     */
    public static void shareCircleFrieds(final BaseViewActivity context, ShareDao.DataBean dataBean) {
        // Only type 1, a plain link, is shared, to the timeline through WX_TYPE_TIMELINE, and then
        // reported with TYLE_H5. For any other type this returns without doing anything.
        if (dataBean == null) {
            return;
        }
        int type = dataBean.getType();//类型0 小程序 1 普通链接
        if (type == 1) {//不分享小程序
            String title = dataBean.getTitle();
            String description = dataBean.getDescription();
            String webpageUrl = dataBean.getUrl();
            String key = dataBean.getKey();
            String img = dataBean.getImg(); //图片链接
            ShareWXUtils.shareWXWebPage(title, description, webpageUrl, img, ShareWXUtils.WX_TYPE_TIMELINE);
            BusinessApiManager.shareStats(context, key, BusinessApiManager.TYLE_H5);//分享统计
        }

    }

    /**
     * 分享给微信朋友
     *
     * @param context
     * @param webview
     * @param dataBean
     */
    public static void shareWXfriend(final BaseViewActivity context, final BridgeWebView webview, final ShareDao.DataBean dataBean) {
        // type 0 takes the mini program route, using getWebpageUrl() as the link. type 1 shares
        // getUrl() as a web page to a chat session. Any other type does nothing.
        if (dataBean == null) {
            return;
        }
        String title = dataBean.getTitle();
        int type = dataBean.getType();//类型0 小程序 1 普通链接
        String description = dataBean.getDescription();
        String webpageUrl = dataBean.getUrl();
        String img = dataBean.getImg(); //图片链接
        String key = dataBean.getKey();
        int shareType = dataBean.getShareType();
        if (type == 0) {
            String url = dataBean.getWebpageUrl();
            String miniProgramId = ConfigUtil.getWXMiniProgramId(); //微信小程序 id
            String path = dataBean.getPath(); //小程序页面路径
            // shareType 0 uses a bitmap taken from the web view and needs the web view to be
            // non-null. Any other shareType value shares the img URL instead.
            if (shareType == 0) {
                if (webview == null) {
                    return;
                }
                ShareWXUtils.shareMiniProgram(url, miniProgramId, path, title, description, Utils.getBitmapHeight2(webview));
            } else {
                ShareWXUtils.shareMiniProgram(context, url, miniProgramId, path, title, description, img);
            }
            BusinessApiManager.shareStats(context, key, BusinessApiManager.TYLE_MINI);//分享统计
        } else if (type == 1) {//不分享小程序
            ShareWXUtils.shareWXWebPage(title, description, webpageUrl, img, ShareWXUtils.WX_TYPE_SESSION);
            BusinessApiManager.shareStats(context, key, BusinessApiManager.TYLE_H5);//分享统计
        }
    }

    public static void registerJumpPage(final BridgeWebView webview, final BaseWebnActivity context) {
        if (webview == null) {
            return;
        }
        webview.registerHandler("jumpPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The raw payload is passed unchanged to JumpPageUtil, which decides how to
                // interpret it.
                JumpPageUtil.jumpPage(context, data);
            }
        });
    }
}
