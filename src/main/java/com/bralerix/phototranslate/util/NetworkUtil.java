/*
 * Runs asynchronous GET requests on OkHttp's dispatcher threads and hands each result back as a
 * Message. The Message carries the caller's what code and a Bundle, with text under "result" and
 * image bytes under "imgdata". The Handler's looper decides which thread processes it.
 */
package com.bralerix.phototranslate.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求：在 OkHttp 的工作线程上 GET，结果以 Message 发回 handler
 */
public class NetworkUtil {
    // 测试可替换
    public static OkHttpClient client = new OkHttpClient();

    /**
     * 响应体按 ISO-8859-1 解码放入 "result"；请求失败时不发送
     */
    public static void sendWxAPI(Handler handler, String url, int what) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Bundle bundle = new Bundle();
                // ISO-8859-1 maps each byte to one char, so the receiver can recover the raw bytes
                // with getBytes("ISO-8859-1"). The status code is not checked, so error bodies are
                // delivered as well.
                bundle.putString("result", new String(response.body().bytes(), "ISO-8859-1"));
                send(handler, what, bundle);
            }
        });
    }

    /**
     * 图片字节放入 "imgdata"，失败时为 null
     */
    public static void getImage(Handler handler, String url, int what) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // An empty Bundle makes getByteArray("imgdata") return null, so the receiver
                // handles it the same way as a failed response.
                send(handler, what, new Bundle());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Bundle bundle = new Bundle();
                // A non-2xx response sends null instead of its body.
                bundle.putByteArray("imgdata", response.isSuccessful() ? response.body().bytes() : null);
                send(handler, what, bundle);
            }
        });
    }

    private static void send(Handler handler, int what, Bundle bundle) {
        // obtainMessage takes a message from the pool and targets it at this handler.
        Message msg = handler.obtainMessage(what);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }
}
