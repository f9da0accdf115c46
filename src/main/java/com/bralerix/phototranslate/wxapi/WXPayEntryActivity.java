/*
 * Shows the outcome of a WeChat payment: initData hands the launching intent to the SDK, and
 * onResp, for pay responses only, saves a successful payment to the photo_data preferences and
 * switches the icon and text to success or failure. onResp writes to the views that initView looks
 * up, so initView has to have run first.
 */
package com.bralerix.phototranslate.wxapi;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralerix.phototranslate.R;
import com.bralerix.phototranslate.base.BaseActivity;
import com.bralerix.phototranslate.util.PreferenceHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果页：支付成功记下会员及开通时间
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private IWXAPI api;
    private ImageView ivPayResult;
    private TextView tvPayResult;

    @Override
    protected int initLayout() {
        return R.layout.pay_result;
    }

    @Override
    protected void initView() {
        ivPayResult = findViewById(R.id.iv_pay_result);
        tvPayResult = findViewById(R.id.tv_pay_result);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // A pay callback delivered to the already running page is handled too, refreshing the
        // result shown.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type leave the page unchanged.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {
                // 支付成功：MainActivity.initVip 读取 pay_result 与 vip_day
                PreferenceHelper.put(context, "photo_data", "pay_result", true);
                // vip_day is a millisecond timestamp stored as a string, the point from which the
                // membership term is counted.
                PreferenceHelper.put(context, "photo_data", "vip_day", String.valueOf(System.currentTimeMillis()));
                ivPayResult.setImageResource(R.mipmap.icon_pay_success);
                tvPayResult.setText("支付成功");
            } else {
                // 失败或取消：会员状态不变
                ivPayResult.setImageResource(R.mipmap.icon_pay_fail);
                tvPayResult.setText("支付失败");
            }
        }
    }
}
