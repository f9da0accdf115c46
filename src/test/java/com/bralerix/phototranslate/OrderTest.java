/*
 * Robolectric tests of buying a membership and of the settings page. The month-plan test points
 * the order URL at a MockWebServer through a system property, checks the posted form body and
 * waits for the PayDebug log line written after the prepay answer is handled. Other tests give
 * WXPayEntryActivity canned PayResp codes and read the mine tab's vip label, or drive cache
 * clearing, the version page and log-off.
 */
package com.bralerix.phototranslate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.bralerix.phototranslate.activity.AboutActivity;
import com.bralerix.phototranslate.activity.OrderActivity;
import com.bralerix.phototranslate.activity.SettingActivity;
import com.bralerix.phototranslate.util.PreferenceHelper;
import com.bralerix.phototranslate.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Starts the app logged in as Tom and opens the mine tab. */
    private MainActivity mineTab() {
        // Storing a nickname counts as logged in, so the vip and settings rows start their pages
        // instead of showing the login popup.
        PreferenceHelper.put(context, "user_data", "nickname", "Tom");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        // The tab switch is committed so the mine fragment's views can be found.
        main.getSupportFragmentManager().executePendingTransactions();
        return main;
    }

    private String vipText() {
        return ((TextView) mineTab().findViewById(R.id.tv_vip)).getText().toString();
    }

    private boolean payRequestLogged() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PayDebug")) {
            if (item.msg.startsWith("result = ")) return true;
        }
        return false;
    }

    @Test
    public void monthPlanPostsOrderAndHandsPrepayToWeChat() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"appid\":\"wxa\",\"partnerid\":\"p\",\"prepayid\":\"wx1\","
                + "\"package\":\"Sign=WXPay\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"extdata\":\"e\",\"sign\":\"S\"}"));
        // The property is set before MainActivity and OrderActivity start, so the order request
        // goes to this local server.
        System.setProperty("phototranslate.order.url", server.url("/v1/weixin/apppay.json").toString());
        // save1_data starts at 2 and reads back as 0 at the end, showing that choosing list item 0
        // stored plan type 0.
        PreferenceHelper.put(context, "photo_data", "save1_data", 2);
        MainActivity main = mineTab();
        main.findViewById(R.id.rl_vip).performClick();
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        ((ListView) order.findViewById(R.id.lv_vip)).performItemClick(null, 0, 0);
        order.findViewById(R.id.tv_pay).performClick();
        // takeRequest waits up to five seconds and returns null if nothing arrives, in which case
        // getBody fails the test.
        assertEquals("appId=YOUR_WECHAT_APP_ID&userId=sampleuser&totalFee=1880",
                server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8());
        // The log is polled for up to 100 × 50 ms = 5 seconds, because the prepay answer is
        // handled asynchronously.
        for (int i = 0; i < 100 && !payRequestLogged(); i++) {
            Thread.sleep(50);
        }
        // The prepay answer was parsed and a PayReq sent (WeChat is not installed here, so it returns false).
        assertTrue(payRequestLogged());
        assertEquals(0, (int) PreferenceHelper.get(context, "photo_data", "save1_data", 2));
        server.shutdown();
    }

    /** Hands WeChat's pay answer to the pay entry activity and returns the page's text. */
    private String payAnswer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        WXPayEntryActivity page = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        page.onResp(resp);
        return ((TextView) page.findViewById(R.id.tv_pay_result)).getText().toString();
    }

    @Test
    public void onlyASuccessfulPayAnswerMakesVip() {
        PreferenceHelper.put(context, "photo_data", "save1_data", 0);
        // The non-zero codes -2 and -1 both show the failure text and leave the label at its
        // not-a-member value.
        assertEquals("支付失败", payAnswer(-2));
        assertEquals("支付失败", payAnswer(-1));
        assertEquals("开通会员", vipText());

        // Only errCode 0 stores pay_result and vip_day, after which a fresh mine tab shows the
        // member label.
        assertEquals("支付成功", payAnswer(0));
        assertEquals("我的会员", vipText());
        assertTrue(PreferenceHelper.get(context, "photo_data", "pay_result", false));
    }

    @Test
    public void settingsClearCacheVersionAndLogOff() {
        // A saved avatar URL lets the test check that log-off clears it along with the nickname.
        PreferenceHelper.put(context, "user_data", "headimgurl", "http://localhost/h.png");
        MainActivity main = mineTab();
        main.findViewById(R.id.rl_setting).performClick();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        setting.findViewById(R.id.rl_clear).performClick();
        Dialog refresh = ShadowDialog.getLatestDialog();
        assertTrue(refresh.isShowing());
        // The cleaning dialog stays up for 2 seconds: at 1900 ms no toast has appeared, and the
        // next 100 ms brings the done toast and closes the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());
        assertFalse(refresh.isShowing());

        setting.findViewById(R.id.rl_version).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());

        setting.findViewById(R.id.tv_logoff).performClick();
        // A default of "x" proves each key was overwritten with an empty string rather than left
        // absent.
        assertEquals("", PreferenceHelper.get(context, "user_data", "nickname", "x"));
        assertEquals("", PreferenceHelper.get(context, "user_data", "headimgurl", "x"));
        assertTrue(setting.isFinishing());
    }
}
