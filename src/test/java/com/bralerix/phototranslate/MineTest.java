/*
 * Robolectric tests of the mine tab's login flow and page links against a scripted WeChat. setUp
 * replaces NetworkUtil's OkHttp client with one whose interceptor records each URL and answers
 * from canned bodies keyed by path, then opens MainActivity on the mine tab. settle waits until
 * background calls finish and the main looper drains, so tests can check the requests made, the
 * saved nickname, the name and avatar shown, toasts and started activities.
 */
package com.bralerix.phototranslate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bralerix.phototranslate.activity.OpinBackActivity;
import com.bralerix.phototranslate.activity.OrderActivity;
import com.bralerix.phototranslate.activity.SettingActivity;
import com.bralerix.phototranslate.activity.WebViewActivity;
import com.bralerix.phototranslate.util.NetworkUtil;
import com.bralerix.phototranslate.util.PreferenceHelper;
import com.bralerix.phototranslate.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    // WeChat's servers as the test feeds them, by path (UTF-8 bytes); any other path fails like a dead network
    private final Map<String, byte[]> replies = new HashMap<>();
    /**
     * Every requested URL in order, query included, so tests can check both the sequence and the
     * parameters.
     */
    private final List<String> asked = new ArrayList<>();
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        // client is a static field of NetworkUtil, so replacing it before the activity starts
        // routes all of the app's requests through this interceptor.
        NetworkUtil.client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request r = chain.request();
            asked.add(r.url().toString());
            byte[] body = replies.get(r.url().encodedPath());
            if (body == null) throw new IOException("offline");
            // Each canned reply is a 200 with no media type and the stored bytes as its body, so
            // decoding is left to the app.
            return new Response.Builder().request(r).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(body, null)).build();
        }).build();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        main.findViewById(R.id.rb_mine).performClick();
        settle();
    }

    private void reply(String path, String json) {
        replies.put(path, json.getBytes(StandardCharsets.UTF_8));
    }

    // until no request is running and the main looper has nothing left to do
    private void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The short sleep before each idle gives OkHttp's threads time to post their results; the
        // loop repeats because finishing one request can start the next.
        do {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
            }
            looper.idle();
        } while (NetworkUtil.client.dispatcher().runningCallsCount() > 0 || !looper.isIdle());
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private String nickname() {
        return PreferenceHelper.get(main, "user_data", "nickname", "");
    }

    private Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private Bitmap header() {
        return ((BitmapDrawable) ((ImageView) main.findViewById(R.id.iv_header)).getDrawable()).getBitmap();
    }

    private PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void vipEntryLogsInThroughWeChatThenOpensOrder() {
        // The test starts logged out, so the vip row asks for login through the popup instead of
        // opening the order page.
        assertEquals("未登录", text(R.id.tv_username));
        main.findViewById(R.id.rl_vip).performClick();
        assertTrue(popup().isShowing());
        popup().getContentView().findViewById(R.id.tv_wx_login).performClick();
        assertFalse(popup().isShowing());
        // WeChat is not installed in the test environment, so the login tap only closes the popup
        // and shows the not-installed toast; the auth answer is simulated below.
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // WeChat answers the auth request with a code; the entry trades it and broadcasts the tokens
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 3×5 PNG lets the test confirm, from an avatar height of 5, that the downloaded image
        // was set.
        Bitmap.createBitmap(3, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        replies.put("/head.png", png.toByteArray());
        reply("/sns/oauth2/access_token", "{\"access_token\":\"T1\",\"openid\":\"O1\",\"refresh_token\":\"R1\",\"scope\":\"snsapi_userinfo\"}");
        reply("/sns/auth", "{\"errcode\":0,\"errmsg\":\"ok\"}");
        reply("/sns/userinfo", "{\"nickname\":\"张三\",\"headimgurl\":\"https://thirdwx.qlogo.cn/head.png\"}");
        // The entry is built directly and given a SendAuth.Resp whose errCode defaults to 0, the
        // success path.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "C0DE";
        entry.onResp(resp);
        settle();

        // The code exchange comes first, then a check at /sns/auth built from the access token and
        // openid of the broadcast.
        assertTrue(asked.get(0).contains("code=C0DE"));
        assertEquals("https://api.weixin.qq.com/sns/auth?access_token=T1&openid=O1", asked.get(1));
        assertTrue(entry.isFinishing());
        // the Chinese name came as ISO-8859-1 text and is saved as written
        assertEquals("张三", nickname());
        assertEquals("张三", text(R.id.tv_username));
        assertEquals(5, header().getHeight());
        // Once logged in, the flow that began at the vip row ends by starting OrderActivity.
        assertEquals(OrderActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void settingsNeedLoginAndExpiredTokenIsRefreshed() {
        // Settings also require login, so the popup shows and no activity is started.
        main.findViewById(R.id.rl_setting).performClick();
        assertTrue(popup().isShowing());
        assertNull(next());
        // the popup hands its cancel on to the fragment, which asks about cancelling the account
        popup().getContentView().findViewById(R.id.tv_cancel).performClick();
        assertFalse(popup().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());

        // This broadcast comes straight from the test, bypassing the entry activity; /sns/auth
        // reports the token expired, so the fragment refreshes it with R1 and then fetches the
        // user info with the new T2 and O2.
        reply("/sns/auth", "{\"errcode\":42001,\"errmsg\":\"access_token expired\"}");
        reply("/sns/oauth2/refresh_token", "{\"access_token\":\"T2\",\"openid\":\"O2\",\"refresh_token\":\"R2\",\"scope\":\"s\"}");
        reply("/sns/userinfo", "{\"nickname\":\"Tom\",\"headimgurl\":\"https://thirdwx.qlogo.cn/gone\"}");
        main.sendBroadcast(new Intent("getAccessToken").setPackage(main.getPackageName())
                .putExtra("openId", "O1").putExtra("accessToken", "T1").putExtra("refreshToken", "R1"));
        settle();
        // asked holds the /sns/auth check at index 0, the refresh at 1 and the user info request
        // at 2.
        assertTrue(asked.get(1).contains("refresh_token=R1"));
        assertEquals("https://api.weixin.qq.com/sns/userinfo?access_token=T2&openid=O2", asked.get(2));
        assertEquals("Tom", text(R.id.tv_username));
        // the avatar could not be fetched: the header is cleared; login from settings opens nothing
        assertNull(header());
        assertNull(next());

        // Now logged in, the same tap opens SettingActivity directly.
        main.findViewById(R.id.rl_setting).performClick();
        assertEquals(SettingActivity.class.getName(), next().getComponent().getClassName());

    }

    @Test
    public void closedAppTakesNoMoreTokens() {
        // After the activity is destroyed, a getAccessToken broadcast must trigger no request at
        // all, not even the token check.
        controller.pause().stop().destroy();
        reply("/sns/auth", "{\"errcode\":0,\"errmsg\":\"ok\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("getAccessToken").setPackage(main.getPackageName())
                .putExtra("openId", "O1").putExtra("accessToken", "T1"));
        settle();
        assertTrue(asked.isEmpty());
    }

    @Test
    public void refusedAuthOrTokenlessReplyLogsNobodyIn() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        // Any errCode other than success ends the entry without exchanging a code, so asked stays
        // empty.
        resp.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        entry.onResp(resp);
        assertEquals("发送被拒绝", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        assertTrue(asked.isEmpty());

        // an invalid code: WeChat answers with an error, the broadcast carries no token
        reply("/sns/oauth2/access_token", "{\"errcode\":40029,\"errmsg\":\"invalid code\"}");
        entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // A fresh Resp has a success errCode and a null code, so exactly one exchange request is
        // made; its error reply yields a broadcast without tokens, which must log nobody in and
        // trigger no further request.
        entry.onResp(new SendAuth.Resp());
        settle();
        assertEquals(1, asked.size());
        assertEquals("", nickname());
        assertEquals("未登录", text(R.id.tv_username));
    }

    @Test
    public void pagesOpenFromMineTab() throws IOException {
        // The test builds WebViewActivity from the intent the tab started, then checks its title,
        // the URL loaded and that the back button finishes it.
        main.findViewById(R.id.tv_ys).performClick();
        Intent ys = next();
        assertEquals("隐私协议", ys.getStringExtra("title"));
        Activity web = Robolectric.buildActivity(WebViewActivity.class, ys).setup().get();
        assertEquals("隐私协议", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(ys.getStringExtra("url"), shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        web.findViewById(R.id.iv_back).performClick();
        assertTrue(web.isFinishing());

        main.findViewById(R.id.tv_fw).performClick();
        String url = next().getStringExtra("url");
        // The service-terms URL must point into the app's assets; opening the stripped path throws
        // IOException and fails the test if the file is missing.
        main.getAssets().open(url.replace("file:///android_asset/", "")).close();

        main.findViewById(R.id.rl_help).performClick();
        assertEquals(OpinBackActivity.class.getName(), next().getComponent().getClassName());
    }
}
