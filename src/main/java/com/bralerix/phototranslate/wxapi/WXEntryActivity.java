/*
 * Receives WeChat's answer to a login request, toasts its outcome and, for a successful auth
 * response, trades the returned code for tokens over HTTP. The reply reaches mHandler, which
 * parses the message's "result" string as JSON and broadcasts it within this package as a
 * getAccessToken intent with openId, accessToken, refreshToken and scope extras. Any other answer
 * finishes the activity at once; a token exchange finishes it once the handler has run.
 */
package com.bralerix.phototranslate.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.bralerix.phototranslate.R;
import com.bralerix.phototranslate.util.NetworkUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信授权回调：用 code 换取 access_token，再以 getAccessToken 广播交给 MineFragment
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets later getIntent calls see this callback rather than the
        // one that first started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        int result;
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            result = R.string.errcode_success;
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            result = R.string.errcode_cancel;
        } else if (resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
            result = R.string.errcode_deny;
        } else if (resp.errCode == BaseResp.ErrCode.ERR_UNSUPPORT) {
            result = R.string.errcode_unsupported;
        } else {
            result = R.string.errcode_unknown;
        }
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
        // Only a successful SendAuth response carries a code to exchange; any other type or error
        // closes the activity at once, so nothing is broadcast.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
            // 用 code 换取 access_token
            NetworkUtil.sendWxAPI(mHandler, String.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code",
                    "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET", ((SendAuth.Resp) resp).code), 1);
        } else {
            finish();
        }
    }

    /**
     * 换取结果：缺少的字段以 null 发出，MineFragment 据此判断
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                // optString with a null fallback turns each missing field into a null extra, so an
                // error reply holding only errcode and errmsg still yields a broadcast, just
                // without tokens.
                JSONObject result = new JSONObject(msg.getData().getString("result"));
                Intent intent = new Intent("getAccessToken");
                // Limiting the broadcast to this package keeps it from being delivered to
                // receivers in other apps.
                intent.setPackage(getPackageName());
                intent.putExtra("openId", result.optString("openid", null));
                intent.putExtra("accessToken", result.optString("access_token", null));
                intent.putExtra("refreshToken", result.optString("refresh_token", null));
                intent.putExtra("scope", result.optString("scope", null));
                sendBroadcast(intent);
            } catch (JSONException e) {
            }
            // finish runs whether or not parsing succeeded, so a reply that is not JSON still
            // closes the activity, without a broadcast.
            finish();
        }
    };
}
