/*
 * Displays a photo from the camera or the gallery and, on confirm, sends it to the SDK's image
 * translation with Chinese as the target, then opens ResultActivity with the recognized text and
 * its translation. initData decodes the image once into the bitmap field. translate re-encodes
 * that bitmap as JPEG and overwrites the camera output file with it, so that file holds the
 * uploaded image. It then submits the same bytes as Base64.
 */
package com.bralerix.phototranslate.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bralerix.phototranslate.R;
import com.bralerix.phototranslate.base.BaseActivity;
import com.youdao.sdk.app.EncryptHelper;
import com.youdao.sdk.app.Language;
import com.youdao.sdk.ydonlinetranslate.ImageTranslate;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.youdao.sdk.ydtranslate.TranslateListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 图片页：显示图片，点翻译后识别并翻译图片文字
 */
public class CropActivity extends BaseActivity implements View.OnClickListener {
    // 相机输出、结果页显示的图片
    public static File picFile(Context context) {
        // Fixed name new.jpg in the app-specific external image directory; both camera capture and
        // translate write it, so each new photo replaces the previous one.
        return new File(context.getExternalFilesDir("image"), "new.jpg");
    }

    private ImageView cropImageView;
    private Bitmap bitmap;

    @Override
    protected int initLayout() {
        return R.layout.activity_crop;
    }

    @Override
    protected void initView() {
        cropImageView = findViewById(R.id.cropImageView);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // pos 0：相机拍的图片，1：相册选的图片
        String path = getIntent().getIntExtra("pos", 0) == 0 ? picFile(context).getPath() : getIntent().getStringExtra("imageUrl");
        // decodeFile returns null for a missing or unreadable path, and translate checks for that
        // before doing any work.
        bitmap = BitmapFactory.decodeFile(path);
        cropImageView.setImageBitmap(bitmap);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_confirm) {
            translate();
        }
    }

    private void translate() {
        if (bitmap == null) {
            Toast.makeText(context, "图片无法读取", Toast.LENGTH_LONG).show();
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 90; the same byte array is written to disk and uploaded, so the saved file
        // matches what is sent.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        byte[] jpeg = out.toByteArray();
        File file = picFile(context);
        // The directory may not exist yet when the image came from the gallery rather than the
        // camera.
        file.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(jpeg);
        } catch (IOException e) {
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_LONG).show();
            // Stops without uploading when the file cannot be written.
            return;
        }
        String base64 = EncryptHelper.getBase64(jpeg);
        // The request id is the same constant string for every call, so responses cannot be told
        // apart by it.
        new ImageTranslate(Language.CHINESE).lookup(base64, "requestId", new TranslateListener() {
            @Override
            public void onResult(Translate result, String input, String requestId) {
                // The single-result callback passes the recognized source text as src and the
                // translations joined by newlines as dst.
                Intent intent = new Intent(context, ResultActivity.class);
                intent.putExtra("src", result.getQuery());
                intent.putExtra("dst", TextUtils.join("\n", result.getTranslations()));
                startActivity(intent);
            }

            @Override
            public void onResult(List<Translate> results, List<String> inputs, List<TranslateErrorCode> errors, String requestId) {
            }

            @Override
            public void onError(TranslateErrorCode error, String requestId) {
                // Appends the SDK error code to the failure message.
                Toast.makeText(context, "识别失败" + error.code, Toast.LENGTH_LONG).show();
            }
        });
    }
}
