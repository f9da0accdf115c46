/*
 * Result screen for a photo translation. It shows the image at CropActivity.picFile beside the
 * source text and its translation, both read from the launching intent's "src" and "dst" extras.
 * Two copy buttons put either text on the clipboard, and the back arrow closes the screen.
 */
package com.bralerix.phototranslate.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bralerix.phototranslate.R;
import com.bralerix.phototranslate.base.BaseActivity;

import java.io.File;

/**
 * 结果页
 */
public class ResultActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "ResultActivity";

    private ImageView ivBack;
    private ImageView ivPic;
    private TextView tvYuan;
    private TextView tvResult;
    private TextView tvCopy;
    private TextView tvCopy1;

    private int type = 1;
    private int t = 0;
    private String src = "";
    private String dst = "";

    @Override
    protected int initLayout() {
        return R.layout.activity_result;
    }

    @Override
    protected void initView() {
        setStatusBarColor(R.id.tv_status_bar, 0);

        tvYuan = findViewById(R.id.tv_yuan);
        tvResult = findViewById(R.id.tv_result);
        ivPic = findViewById(R.id.iv_pic);
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        tvCopy = findViewById(R.id.tv_copy);
        tvCopy.setOnClickListener(this);
        tvCopy1 = findViewById(R.id.tv_copy1);
        tvCopy1.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // A missing extra gives null, which TextView shows as empty text.
        src = getIntent().getStringExtra("src");
        dst = getIntent().getStringExtra("dst");

        File file = CropActivity.picFile(context);

        // The authority must match the app's declared FileProvider; getUriForFile throws
        // IllegalArgumentException if the file lies outside that provider's configured paths.
        Uri uri = FileProvider.getUriForFile(context, "com.bralerix.phototranslate.fileprovider", file);

        ivPic.setImageURI(uri);
        tvYuan.setText(src);
        tvResult.setText(dst);
    }

    /**
     * For message code 0 it broadcasts an intent with this action string; other codes are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    sendBroadcast(new Intent("com.bralerix.scanhelper.RecordFragment"));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_copy) {
            // Uses the android.text ClipboardManager, whose setText replaces the current clip with
            // the source text.
            ClipboardManager cmb = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
            cmb.setText(src);
            Toast.makeText(context, "成功复制到剪切板", Toast.LENGTH_LONG).show();
        } else if (id == R.id.tv_copy1) {
            ClipboardManager cmb = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
            cmb.setText(dst);
            Toast.makeText(context, "成功复制到剪切板", Toast.LENGTH_LONG).show();
        }
    }
}
