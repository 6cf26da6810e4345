package com.cyreza.inter.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cyreza.inter.app.MyApp;
import com.cyreza.inter.intref.CallBackInterface;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享（WeChat OpenSDK）
 */
public class ShareWXUtils {

    private static final String TAG = "ShareWXUtils";

    public static final int WX_TYPE_SESSION = SendMessageToWX.Req.WXSceneSession;   // 微信好友
    public static final int WX_TYPE_TIMELINE = SendMessageToWX.Req.WXSceneTimeline; // 朋友圈

    /**
     * WeChat limits: web page thumb 32 KB, mini program cover 128 KB.
     */
    private static final int THUMB_MAX_BYTES = 32 * 1024;
    private static final int MINI_PROGRAM_MAX_BYTES = 128 * 1024;

    private static IWXAPI api;

    /**
     * 注册到微信
     */
    public static void regToWX() {
        api = WXAPIFactory.createWXAPI(MyApp.getInstance(), ConfigUtil.getWXAppId(), true);
        api.registerApp(ConfigUtil.getWXAppId());
    }

    private static IWXAPI getApi() {
        if (api == null) {
            regToWX();
        }
        return api;
    }

    /**
     * 分享网页，img 是缩略图网址（可为空）
     */
    public static void shareWXWebPage(String title, String description, String webpageUrl, String img, final int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        loadBitmap(MyApp.getInstance(), img, 150, 150, new CallBackInterface() {
            @Override
            public void onFinish(Object object) {
                if (object != null) {
                    msg.thumbData = bmpToByteArray((Bitmap) object, THUMB_MAX_BYTES);
                }
                send(msg, "webpage", scene);
            }
        });
    }

    /**
     * 分享小程序给微信好友，封面是网址 img（可为空）
     */
    public static void shareMiniProgram(Context context, final String webpageUrl, final String miniProgramId, final String path,
                                        final String title, final String description, String img) {
        loadBitmap(context, img, 500, 400, new CallBackInterface() {
            @Override
            public void onFinish(Object object) {
                shareMiniProgram(webpageUrl, miniProgramId, path, title, description, (Bitmap) object);
            }
        });
    }

    /**
     * 分享小程序给微信好友，封面是 bitmap（可为 null）
     *
     * @param webpageUrl    shown by WeChat versions without mini programs
     * @param miniProgramId the mini program's original id
     */
    public static void shareMiniProgram(String webpageUrl, String miniProgramId, String path,
                                        String title, String description, Bitmap bitmap) {
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = webpageUrl;
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgram.userName = miniProgramId;
        miniProgram.path = path;
        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = title;
        msg.description = description;
        if (bitmap != null) {
            // Scaled to at most 500 px wide first, so the JPEG fits in the cover limit.
            if (bitmap.getWidth() > 500) {
                bitmap = Bitmap.createScaledBitmap(bitmap, 500, bitmap.getHeight() * 500 / bitmap.getWidth(), true);
            }
            msg.thumbData = bmpToByteArray(bitmap, MINI_PROGRAM_MAX_BYTES);
        }
        send(msg, "miniProgram", WX_TYPE_SESSION);
    }

    private static void send(WXMediaMessage msg, String type, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        boolean result = getApi().sendReq(req);
        LogInputUtil.e(TAG, "微信分享 " + type + "，scene = " + scene + "，sendReq = " + result);
    }

    /**
     * Loads url as a centre-cropped bitmap of the given size; the callback gets null when url is
     * empty or the load fails.
     */
    private static void loadBitmap(Context context, String url, int width, int height, final CallBackInterface callBack) {
        if (Utils.isEmpty(url)) {
            callBack.onFinish(null);
            return;
        }
        Glide.with(context).asBitmap().load(url).centerCrop().into(new CustomTarget<Bitmap>(width, height) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                callBack.onFinish(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callBack.onFinish(null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * JPEG, lowering the quality until it fits in maxBytes.
     */
    private static byte[] bmpToByteArray(Bitmap bitmap, int maxBytes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxBytes && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
