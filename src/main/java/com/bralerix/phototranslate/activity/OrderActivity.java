/*
 * Membership purchase screen. It lists three plans in a vertical list and six benefits in a
 * horizontal strip. When the pay button is tapped, it turns the selected row into a price, posts
 * that price to an order endpoint, and passes the returned fields to the IWXAPI payment client.
 * The row index that the list's click listener stores in type is the state shared with onClick.
 * onClick reads it once to pick prise and again, on OkHttp's background thread, to save it to
 * preferences when a response arrives. The back arrow finishes the screen, and the rule link opens
 * the bundled agreement page in WebViewActivity.
 */
package com.bralerix.phototranslate.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.phototranslate.R;
import com.bralerix.phototranslate.adapter.VipAdapter;
import com.bralerix.phototranslate.adapter.VipHorAdapter;
import com.bralerix.phototranslate.base.BaseActivity;
import com.bralerix.phototranslate.bean.VipHorInfo;
import com.bralerix.phototranslate.bean.VipInfo;
import com.bralerix.phototranslate.util.PreferenceHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 付款页
 */
public class OrderActivity extends BaseActivity implements View.OnClickListener{
    private ListView lvVip;
    private RecyclerView rvVip;
    private ImageView ivBack;
    private TextView tvPayRule;
    private VipAdapter mAdapter;
    private TextView tvPay;

    private OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
    private IWXAPI wxapi;
    /**
     * Zero-based index of the chosen plan row. The initial 1 matches the initial prise of "6880",
     * so paying without tapping a row charges for the second plan.
     */
    private int type = 1;
    /**
     * Amount sent as totalFee. It follows the list labels in hundredths, e.g. ¥ 18.8 becomes
     * "1880".
     */
    private String prise = "6880";

    /**
     * Bundled asset page passed to WebViewActivity as the "url" extra.
     */
    private static final String ruleUrl = "file:///android_asset/vip.html";

    @Override
    protected int initLayout() {
        return R.layout.activity_order;
    }

    @Override
    protected void initView() {
        setStatusBarColor(R.id.tv_status_bar, 0);

        tvPay = findViewById(R.id.tv_pay);
        tvPay.setOnClickListener(this);

        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        tvPayRule = findViewById(R.id.tv_vip_rule);
        tvPayRule.setOnClickListener(this);

        lvVip = findViewById(R.id.lv_vip);
        // The order of these rows sets the index-to-price mapping in onClick, so reordering here
        // must be mirrored there.
        List<VipInfo> mList = new ArrayList<>();
        mList.add(new VipInfo("月会员", "¥ 18.8", 1));
        mList.add(new VipInfo("年会员", "¥ 68.8", 2));
        mList.add(new VipInfo("永久会员", "¥ 128.8", 3));

        mAdapter = new VipAdapter(context, mList);
        lvVip.setAdapter(mAdapter);
        lvVip.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAdapter.setIsSelected(position);
                // Stores the row position, not the third VipInfo argument, and onClick maps it to
                // a price.
                type = position;
            }
        });

        // Benefit strip for display only; no item click listener is set.
        rvVip = findViewById(R.id.rv_vip);
        //1.设置布局管理器
        rvVip.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
        //2.设置适配器
        List<VipHorInfo> mHorList = new ArrayList<>();
        mHorList.add(new VipHorInfo(R.mipmap.icon_v7, "无限使用"));
        mHorList.add(new VipHorInfo(R.mipmap.icon_v1, "去除广告"));
        mHorList.add(new VipHorInfo(R.mipmap.icon_v2, "拍照翻译"));
        mHorList.add(new VipHorInfo(R.mipmap.icon_v3, "语音翻译"));
        mHorList.add(new VipHorInfo(R.mipmap.icon_v5, "VIP标识"));
        mHorList.add(new VipHorInfo(R.mipmap.icon_v4, "行业翻译"));
        VipHorAdapter mHorAdapter = new VipHorAdapter(context,mHorList);
        rvVip.setAdapter(mHorAdapter);

        // The same app id string is also posted as "appId" in onClick.
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_pay) {
                // Maps row index 0, 1 or 2 to a price; any other index leaves prise at its
                // previous value.
                if (type == 0) {
                    prise = "1880";
                } else if (type == 1){
                    prise = "6880";
                } else if (type == 2){
                    prise = "12880";
                }

                FormBody body = new FormBody.Builder()
                        .add("appId", "YOUR_WECHAT_APP_ID")
                        .add("userId", "sampleuser")
                        .add("totalFee", prise)
                        .build();
                // The endpoint can be replaced through the phototranslate.order.url system
                // property; otherwise the default URL is used.
                Request request = new Request.Builder()
                        .url(System.getProperty("phototranslate.order.url", "http://203.0.113.10:8080/v1/weixin/apppay.json"))
                        .post(body)
                        .build();
                // enqueue returns at once and both callbacks run off the main thread, so they only
                // log, save a preference and call sendReq, and never touch views.
                okHttpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("PayDebug", "IOException = " + e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        Log.e("PayDebug", "onResponse = " + response.toString());
                        // Saves the current type under "photo_data"/"save1_data" for every
                        // response, including ones with a non-success HTTP status, before the body
                        // is parsed.
                        PreferenceHelper.put(context, "photo_data", "save1_data", type);
                        if (response.isSuccessful()) {
                            try {
                                // The body can be read only once. getString throws JSONException
                                // if any of the eight keys is missing, which is caught below so no
                                // PayReq is sent.
                                JSONObject object = new JSONObject(response.body().string());
                                Log.e("PayDebug", object.toString());
                                String appid = object.getString("appid");
                                String partnerid = object.getString("partnerid");
                                String prepayid = object.getString("prepayid");
                                String packageValue = object.getString("package");
                                String noncestr = object.getString("noncestr");
                                String timestamp = object.getString("timestamp");
                                String extdata = object.getString("extdata");
                                String sign = object.getString("sign");

                                PayReq req = new PayReq();
                                req.appId = appid;
                                req.partnerId = partnerid;
                                req.prepayId = prepayid;
                                req.packageValue = packageValue;
                                req.nonceStr = noncestr;
                                req.timeStamp = timestamp;
                                req.extData = extdata;
                                req.sign = sign;

                                // sendReq returns whether the request was handed to the payment
                                // client; the result is only logged.
                                boolean result = wxapi.sendReq(req);
                                Log.e("PayDebug", "result = " + result);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

                // The analytics event fires right after the call is queued, so it counts taps
                // whatever the payment outcome.
                Map<String, Object> map = new HashMap<>();
                map.put("prise", prise);
                MobclickAgent.onEventObject(this, "click_pay", map);
        } else if (id == R.id.iv_back) {
                finish();
        } else if (id == R.id.tv_vip_rule) {
                Intent ruIntent = new Intent(this, WebViewActivity.class);
                ruIntent.putExtra("type", 1);
                ruIntent.putExtra("url", ruleUrl);
                ruIntent.putExtra("title", "会员服务协议");
                startActivity(ruIntent);
        }
    }

    @Override
    protected void initData() {

    }
}
