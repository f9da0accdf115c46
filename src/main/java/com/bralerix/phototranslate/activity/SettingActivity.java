/*
 * Settings screen offering cache clearing, an about page, logging out and account cancellation.
 * Logging out and confirmed cancellation both call unregisterApp on the IWXAPI created in
 * initData, blank the nickname and headimgurl entries of the "user_data" preferences, and finish.
 * Cancellation first asks for confirmation through CancelDialog and adds a toast. Clearing shows
 * the RefreshView dialog and relies on mHandler to close it two seconds later.
 */
package com.bralerix.phototranslate.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bralerix.phototranslate.R;
import com.bralerix.phototranslate.base.BaseActivity;
import com.bralerix.phototranslate.util.PreferenceHelper;
import com.bralerix.phototranslate.widget.CancelDialog;
import com.bralerix.phototranslate.widget.RefreshView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 设置页
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private ImageView ivBack;
    private TextView tvCancel;
    private TextView tvLogoff;
    private IWXAPI api;
    private RelativeLayout rlClear;
    private RelativeLayout rlVersion;
    private RefreshView refreshView;

    @Override
    protected int initLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        setStatusBarColor(R.id.tv_status_bar, 0);
        // A single RefreshView is reused for every clear tap.
        refreshView = new RefreshView(context, R.style.CustomDialog);
        rlClear = findViewById(R.id.rl_clear);
        rlVersion = findViewById(R.id.rl_version);
        tvCancel = findViewById(R.id.tv_cancel);
        tvLogoff = findViewById(R.id.tv_logoff);
        ivBack = findViewById(R.id.iv_back);
        rlClear.setOnClickListener(this);
        rlVersion.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvLogoff.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // api is assigned here, and the log-off and cancel clicks dereference it, so they depend
        // on initData having run.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.rl_clear) {
            refreshView.show();
            // The message arrives after 2000 ms; repeated taps queue several messages, each of
            // which dismisses the dialog and shows a toast.
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else if (id == R.id.rl_version) {
            startActivity(new Intent(SettingActivity.this, AboutActivity.class));
        } else if (id == R.id.tv_logoff) {
            api.unregisterApp();
            // Writes empty strings rather than removing the keys, so readers of these entries see
            // "" instead of an absent value.
            PreferenceHelper.put(context, "user_data","nickname", "");
            PreferenceHelper.put(context, "user_data","headimgurl", "");
            finish();
        } else if (id == R.id.tv_cancel) {
            // onConfirmClick repeats the log-off steps and adds a toast; onCancelClick does
            // nothing.
            CancelDialog cancelDialog = new CancelDialog(context, new CancelDialog.DialogListener() {
                @Override
                public void onConfirmClick(Dialog dialog) {
                    api.unregisterApp();
                    PreferenceHelper.put(context, "user_data","nickname", "");
                    PreferenceHelper.put(context, "user_data","headimgurl", "");
                    Toast.makeText(context, "账号已注销", Toast.LENGTH_SHORT).show();
                    finish();
                }

                @Override
                public void onCancelClick(Dialog dialog) {
                }
            });
            cancelDialog.show();
        }
    }

    /**
     * Ignores msg.what, so every message it receives ends the clear-cache wait with a dismiss and
     * a toast.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refreshView.dismiss();
            Toast.makeText(context, "清理完成", Toast.LENGTH_SHORT).show();
        }
    };
}
