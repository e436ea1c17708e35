/*
 * Registers the app with the WeChat SDK once, on the first getInstance, and keeps one IWXAPI for
 * the whole process. share builds a web-page message, adds an optional JPEG thumbnail and sends it
 * to the chosen scene; isSupported lets callers check for the WeChat app first.
 */
package com.tellevik.upbc.cashier.share;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * WeChat web page sharing: scene 0 shares to a friend, 1 shares to Moments
 */
public class ShareHelper {
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    /** Thumbnail side length in pixels; WeChat requires thumbnails under 32KB */
    private static final int THUMB_SIZE = 120;

    private static ShareHelper instance;
    private final IWXAPI api;

    private ShareHelper(Context context) {
        // The application context is kept, so the first caller's screen is not held; contexts
        // passed to later getInstance calls are ignored.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), WECHAT_APP_ID, true);
        api.registerApp(WECHAT_APP_ID);
    }

    public static synchronized ShareHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ShareHelper(context);
        }
        return instance;
    }

    /** Whether a WeChat app that supports sharing is installed */
    public boolean isSupported() {
        return api.isWXAppInstalled();
    }

    /** Shares the web page url; thumb may be null */
    public void share(String url, String title, Bitmap thumb, String desc, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;

        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = desc;
        if (thumb != null) {
            // Scaled to 120x120 whatever its aspect ratio, so a thumb that is not square comes out
            // stretched.
            Bitmap scaled = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
            message.thumbData = toJpeg(scaled);
            // createScaledBitmap can return the input when no scaling is needed, so only a new
            // copy is recycled and the caller's bitmap never is.
            if (scaled != thumb) {
                scaled.recycle();
            }
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time suffix keeps the transaction ids of successive shares distinct.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // Any scene other than 1, such as 0 or 2, goes to a friend chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    private static byte[] toJpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }
}
