/*
 * Shows the user's profile tab, with name, avatar and membership state read from preferences on
 * each start, plus entries for settings, feedback, policy pages, membership purchase and WeChat
 * login. A login click sends an OAuth request through the WeChat SDK, and a "getAccessToken"
 * broadcast then hands openId and tokens to mReceiver. MyHandler chains network calls by message
 * code: 2 checks the token, 3 refreshes it, 4 fetches user info and stores nickname and avatar
 * URL, and 5 decodes the avatar bytes. The token fields are shared by the receiver and the
 * handler. The loginType stored before the popup opens decides whether the order screen follows a
 * finished login.
 */
package com.bralerix.phototranslate.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.bralerix.phototranslate.R;
import com.bralerix.phototranslate.activity.OpinBackActivity;
import com.bralerix.phototranslate.activity.OrderActivity;
import com.bralerix.phototranslate.activity.SettingActivity;
import com.bralerix.phototranslate.activity.WebViewActivity;
import com.bralerix.phototranslate.base.BaseFragment;
import com.bralerix.phototranslate.util.NetworkUtil;
import com.bralerix.phototranslate.util.PreferenceHelper;
import com.bralerix.phototranslate.widget.CancelDialog;
import com.bralerix.phototranslate.widget.RoundAngleImageView;
import com.bralerix.phototranslate.widget.WxLoginPopwindow;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends BaseFragment implements View.OnClickListener {
    private RelativeLayout rlClear;
    private RelativeLayout rlOpin;
    private TextView tvFw;
    private TextView tvYs;
    private RelativeLayout rlLogin;
    private TextView tvUserName;
    private RoundAngleImageView ivHeader;
    private RelativeLayout rlVip;
    private ImageView ivVip;
    private TextView tvDay;
    private TextView tvVip;
    private TextView tvEmail;
    private RelativeLayout rlSetting;
    /**
     * WeChat SDK handle created in initView; onClick uses it for the install check, for sending
     * the auth request and for unregistering on account cancel.
     */
    private IWXAPI api;
    private MyHandler handler;

    /**
     * Holds the most recently shown login popup; the tv_wx_login branch of onClick dismisses this
     * field, so it must already be set when that click arrives.
     */
    private WxLoginPopwindow popwindow;

    /**
     * These four token values are first filled by mReceiver, and a refresh response (message 3)
     * may replace them before message 4 reads them.
     */
    private String user_openId;
    private String accessToken;
    private String refreshToken;
    private String scope;

    /**
     * tv_ys opens this remote page in WebViewActivity; agreeUrl below is a bundled asset page
     * opened by tv_fw.
     */
    private static final String ruleUrl = "https://www.policy-site.example/wp-content/uploads/2024/11/phototranslate.html";
    private static final String agreeUrl = "file:///android_asset/yh.html";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        setStatusBarColor(view, R.id.tv_status_bar, 0);

        initView(view);

        return view;
    }

    private void initView(View view) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", false);

        // The no-argument Handler binds to the Looper of the thread running initView, so
        // handleMessage and the Runnables it posts run on that same thread.
        handler = new MyHandler();

        rlClear = view.findViewById(R.id.rl_clear);
        rlOpin = view.findViewById(R.id.rl_help);
        tvFw = view.findViewById(R.id.tv_fw);
        tvYs = view.findViewById(R.id.tv_ys);
        rlLogin = view.findViewById(R.id.rl_login);
        tvUserName = view.findViewById(R.id.tv_username);
        ivHeader = view.findViewById(R.id.iv_header);
        rlVip = view.findViewById(R.id.rl_vip);
        ivVip = view.findViewById(R.id.iv_vip_level);
        tvDay = view.findViewById(R.id.tv_day);
        tvVip = view.findViewById(R.id.tv_vip);
        tvEmail = view.findViewById(R.id.tv_email);
        rlSetting = view.findViewById(R.id.rl_setting);

        // Every registered view routes to onClick, which dispatches on the view id.
        rlSetting.setOnClickListener(this);
        rlOpin.setOnClickListener(this);
        rlClear.setOnClickListener(this);
        tvFw.setOnClickListener(this);
        tvYs.setOnClickListener(this);
        rlLogin.setOnClickListener(this);
        rlVip.setOnClickListener(this);

        tvEmail.setOnClickListener(this);

        // From API 33 a receiver for a non-system action must declare if it is exported. Marking
        // it not exported limits delivery to broadcasts from this app; before that, the
        // signature permission that only this app holds does the same.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // This runs on every initView call; onDestroyView unregisters it again.
            mContext.registerReceiver(mReceiver, new IntentFilter("getAccessToken"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mReceiver, new IntentFilter("getAccessToken"), mContext.getPackageName() + ".permission.ACCESS_TOKEN", null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView; without it the receiver would outlive the view
        // and keep writing into destroyed widgets.
        mContext.unregisterReceiver(mReceiver);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("yanwei", "onStart");

        // The name, avatar and membership are re-read from preferences each time the fragment
        // starts, so values written by other screens or by the login chain show up on return.
        String nickname = PreferenceHelper.get(mContext, "user_data", "nickname", "");

        if (!TextUtils.isEmpty(nickname)) {
            tvUserName.setText(nickname);
        } else {
            tvUserName.setText("未登录");
        }

        String url = PreferenceHelper.get(mContext, "user_data", "headimgurl", "");
        if (!TextUtils.isEmpty(url)) {
            // Only onLoadingComplete changes the header, so a failed or cancelled load leaves
            // whatever image the view already had.
            ImageLoader.getInstance().loadImage(url, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    try {
                        ivHeader.setImageBitmap(loadedImage);
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            });
        } else {
            ivHeader.setImageResource(R.mipmap.icon_header);
        }

        // The pay_result flag switches between member and non-member display. save1_data 0, 1 and
        // 2 map to month, year and lifetime labels; any other value leaves tvDay's previous text.
        if (PreferenceHelper.get(mContext, "photo_data", "pay_result", false)) {
            ivVip.setVisibility(View.VISIBLE);
            tvVip.setText("我的会员");
            tvDay.setVisibility(View.VISIBLE);
            int save = PreferenceHelper.get(mContext, "photo_data", "save1_data", 0);
            if (save == 0) {
                tvDay.setText("月会员");
            } else if (save == 1) {
                tvDay.setText("年会员");
            } else if (save == 2) {
                tvDay.setText("永久会员");
            }
        } else {
            ivVip.setVisibility(View.GONE);
            tvDay.setVisibility(View.GONE);
            tvVip.setText("开通会员");
        }
    }

    /**
     * Receives the login result as extras. With both accessToken and openId present it asks WeChat
     * to validate the token, and the reply comes back as message 2; otherwise message 90 only
     * logs.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            user_openId = intent.getStringExtra("openId");
            accessToken = intent.getStringExtra("accessToken");
            refreshToken = intent.getStringExtra("refreshToken");
            scope = intent.getStringExtra("scope");
            if (accessToken != null && user_openId != null) {
                NetworkUtil.sendWxAPI(handler, String.format("https://api.weixin.qq.com/sns/auth?access_token=%s&openid=%s", accessToken, user_openId), 2);
            } else {
                handler.sendEmptyMessage(90);
            }
        }
    };

    /**
     * Each network reply arrives with its step code in what and the response body under "result".
     * A JSONException in steps 2 or 3 is swallowed by the outer catch, which ends the chain with
     * no user feedback.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            Bundle bundle = msg.getData();
            try {
                // An errcode of 0 means the token is still valid, so user info is fetched at once
                // (step 4). Any other code, for example an expired token, goes through the refresh
                // request (step 3) first.
                if (what == 2) {
                    JSONObject result = new JSONObject(bundle.getString("result"));
                    int errcode = result.getInt("errcode");
                    Log.e("yanwei", "errcode = " + errcode);
                    if (errcode == 0) {
                        NetworkUtil.sendWxAPI(handler, String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s", accessToken, user_openId), 4);
                    } else {
                        NetworkUtil.sendWxAPI(handler, String.format("https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=%s&grant_type=refresh_token&refresh_token=%s", "YOUR_WX_REFRESH_APP_ID", refreshToken), 3);
                    }
                } else if (what == 3) {
                    JSONObject result = new JSONObject(bundle.getString("result"));
                    // All four token fields are overwritten here, so the step 4 request built just
                    // below uses the refreshed token and openId.
                    user_openId = result.getString("openid");
                    accessToken = result.getString("access_token");
                    refreshToken = result.getString("refresh_token");
                    scope = result.getString("scope");
                    NetworkUtil.sendWxAPI(handler, String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s", accessToken, user_openId), 4);
                } else if (what == 4){
                    try {
                        JSONObject result = new JSONObject(bundle.getString("result"));
                        Log.e("yanwei", "json = " + result);
                        String url = result.getString("headimgurl");
                        // The avatar URL is saved before the image is requested, so onStart can
                        // reload it later even if this download fails.
                        PreferenceHelper.put(mContext, "user_data", "headimgurl", url);
                        NetworkUtil.getImage(handler, url, 5);
                        // getcode picks the first charset in which the nickname survives an
                        // encode/decode round trip; those bytes are then read as UTF-8. For an
                        // ASCII name like "Tom", GB2312 matches first, and its bytes equal the
                        // ASCII ones, so the name comes back unchanged.
                        String code = getcode(result.getString("nickname"));
                        String nickname = new String(result.getString("nickname").getBytes(code), "utf-8");
                        PreferenceHelper.put(mContext, "user_data", "nickname", nickname);

                        // Runs after this message on the handler's thread. A loginType of 1, set
                        // by the rl_vip branch, means the login began from the membership entry,
                        // so the order screen opens once the name is shown.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                tvUserName.setText(nickname);
                                if (PreferenceHelper.get(mContext, "user_data", "loginType", 0) == 1) {
                                    startActivity(new Intent(getActivity(), OrderActivity.class));
                                }
                            }
                        });
                    } catch (JSONException e) {
                    } catch (UnsupportedEncodingException e) {
                    }
                } else if (what == 5) {
                    Bitmap bitmap = null;
                    // The image bytes arrive under "imgdata". When they are missing, bitmap stays
                    // null, and setImageBitmap(null) leaves the header empty.
                    byte[] bis = bundle.getByteArray("imgdata");
                    if (bis != null) {
                        bitmap = BitmapFactory.decodeByteArray(bis, 0, bis.length);
                    }
                    // Copied into an effectively final local so the anonymous Runnable can capture
                    // it.
                    Bitmap finalBitmap = bitmap;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ivHeader.setImageBitmap(finalBitmap);
                        }
                    });
                } else if (what == 90) {
                    Log.e("yanwei", "code未获取");
                }
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Tries the charsets in the listed order and returns the first name whose encode/decode round
     * trip reproduces the input exactly; characters a charset cannot encode become replacement
     * bytes, so the comparison fails and the loop moves on. Unsupported charsets throw and are
     * skipped. Common simplified Chinese text matches GB2312, while a name with an emoji fails
     * GB2312 and ISO-8859-1 and matches UTF-8. The result is "" when no charset matches.
     */
    private static String getcode(String vstr) {
        String[] code = { "GB2312", "ISO-8859-1", "UTF-8", "GBK", "Big5", "UTF-16LE", "Shift_JIS", "EUC-JP" };
        String val = "";
        for (int i = 0; i < code.length; i++) {
            try {
                String roundTrip = new String(vstr.getBytes(code[i]), code[i]);
                // 比较获取到的值
                if (vstr.equals(roundTrip)) {
                    val = code[i];
                    break;
                }
            } catch (Exception e) {
            }
        }
        return val;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Read once per click; an empty nickname is the logged-out state that the settings, login
        // and membership branches test.
        String nickname = PreferenceHelper.get(mContext, "user_data", "nickname", "");
        if (id == R.id.tv_ys) {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("url", ruleUrl);
            intent.putExtra("title", "隐私协议");
            startActivity(intent);
        } else if (id == R.id.tv_fw) {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("url", agreeUrl);
            intent.putExtra("title", "服务政策");
            startActivity(intent);
        } else if (id == R.id.rl_help) {
            // 反馈Or帮助
            startActivity(new Intent(mActivity, OpinBackActivity.class));
        } else if (id == R.id.tv_email) {
            // The legacy android.text clipboard API; setText replaces the current clip with the
            // address.
            ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText("feedback@mail.example");
            Toast.makeText(mContext, "复制成功", Toast.LENGTH_LONG).show();
        } else if (id == R.id.rl_setting) {
            // Settings need a logged-in user; without a nickname the WeChat login popup opens
            // instead.
            if (TextUtils.isEmpty(nickname)) {
                popwindow = new WxLoginPopwindow(getActivity(), this);
                // The popup is shown centred over the activity's decor view, and its dismiss
                // listener resets the background alpha to 1.0 once it closes.
                popwindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                popwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        popwindow.backgroundAlpha(getActivity(), 1.0f);
                    }
                });
            } else {
                startActivity(new Intent(getActivity(), SettingActivity.class));
            }
        } else if (id == R.id.rl_login) {
            // 设置登录类型为仅登录
            PreferenceHelper.put(mContext, "user_data", "loginType", 0);
            Log.e("yanwei", "nickname = " + nickname);
            // loginType was just set to 0, so a login started here ends at step 4 without opening
            // the order screen.
            if (TextUtils.isEmpty(nickname)) {
                popwindow = new WxLoginPopwindow(getActivity(), this);
                popwindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                popwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        popwindow.backgroundAlpha(getActivity(), 1.0f);
                    }
                });
            } else {
                Toast.makeText(mContext, "已登录账号："+nickname, Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.tv_wx_login) {
            // The popup is closed before the install check, so it goes away whether or not the
            // auth request is sent.
            popwindow.dismiss();
            if (!api.isWXAppInstalled()) {
                Toast.makeText(getActivity(), "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
            } else {
                // send oauth request
                SendAuth.Req req = new SendAuth.Req();
                // The snsapi_userinfo scope is what lets step 4 call the userinfo endpoint with
                // the resulting token; the state string is returned with the auth response.
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                api.sendReq(req);
            }
        } else if (id == R.id.rl_vip) {
            // 设置登录类型为开通会员
            PreferenceHelper.put(mContext, "user_data", "loginType", 1);
            // loginType 1 is stored before the popup, so once login finishes, step 4 opens
            // OrderActivity; an already logged-in user goes there directly.
            if (TextUtils.isEmpty(nickname)) {
                popwindow = new WxLoginPopwindow(getActivity(), this);
                popwindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                popwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        popwindow.backgroundAlpha(getActivity(), 1.0f);
                    }
                });
            } else {
                startActivity(new Intent(getActivity(), OrderActivity.class));
            }
        } else if (id == R.id.tv_cancel) {
            // Only confirm acts: it unregisters the SDK app and clears the stored nickname and
            // avatar URL, so every later check sees the logged-out state. The membership flags
            // under photo_data are left as they are; cancel does nothing.
            new CancelDialog(mContext, new CancelDialog.DialogListener() {
                @Override
                public void onCancelClick(Dialog dialog) {

                }

                @Override
                public void onConfirmClick(Dialog dialog) {
                    api.unregisterApp();
                    PreferenceHelper.put(mContext, "user_data", "nickname", "");
                    PreferenceHelper.put(mContext, "user_data", "headimgurl", "");
                    tvUserName.setText("未登录");
                    ivHeader.setImageResource(R.mipmap.icon_header);
                    Toast.makeText(mContext, "账号已注销", Toast.LENGTH_SHORT).show();
                }
            }).show();
        }
    }
}
