/*
 * Drives the picture path of the app under Robolectric: a click on a MainActivity entry, a faked
 * camera or gallery result, the CropActivity that MainActivity then starts, and the ResultActivity
 * that CropActivity starts on confirm. The helpers answer and openCrop share the asked field, so a
 * test can check which intent MainActivity used to ask for the picture. The expected texts follow
 * the ImageTranslate on the classpath, which describes the decoded picture as its size and centre
 * colour and prefixes the target language's name.
 */
package com.bralerix.phototranslate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bralerix.phototranslate.activity.CropActivity;
import com.bralerix.phototranslate.activity.ResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoTranslateTest {

    /**
     * Set by each answer call to the intent MainActivity passed to startActivityForResult; tests
     * read it after openCrop to check the camera request's action and output extra.
     */
    private Intent asked;

    // 从拍照页的入口（经 MainActivity 以 request 启动）走到 CropActivity
    private CropActivity openCrop(int control, int request, Intent data) {
        // RESULT_OK is fixed here because a canceled result starts no page and the class-name
        // check below would fail on null; canceled cases call answer directly.
        Intent crop = answer(control, request, Activity.RESULT_OK, data);
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        // setup() runs the create, start and resume steps, so the crop page's views exist and
        // respond to clicks.
        return Robolectric.buildActivity(CropActivity.class, crop).setup().get();
    }

    // 点入口，把 code/data 作为相机或相册的结果交回 MainActivity，返回它随后启动的页面
    private Intent answer(int control, int request, int code, Intent data) {
        // A fresh MainActivity on each call, so repeated calls in one test don't see each other's
        // started intents.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity sm = shadowOf(main);
        main.findViewById(control).performClick();
        ShadowActivity.IntentForResult started = sm.getNextStartedActivityForResult();
        assertEquals(request, started.requestCode);
        asked = started.intent;
        // Clearing the queue before delivering the result makes getNextStartedActivity return only
        // what onActivityResult starts; null then means nothing was started.
        sm.clearNextStartedActivities();
        sm.receiveResult(started.intent, code, data);
        return sm.getNextStartedActivity();
    }

    /**
     * Its size and red centre are what the expected "Picture 40x30 #F..." text is built from.
     */
    private File redPicture() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File png = File.createTempFile("pic", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the centre pixel decodes as exactly 0xFF0000.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    @Test
    public void pickedPictureIsTranslatedAndShown() throws Exception {
        CropActivity crop = openCrop(R.id.rl_take_pic, 2888, new Intent().setData(Uri.fromFile(redPicture())));
        crop.findViewById(R.id.tv_confirm).performClick();
        Intent next = shadowOf(crop).getNextStartedActivity();
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, next).setup().get();

        String src = ((TextView) result.findViewById(R.id.tv_yuan)).getText().toString();
        String dst = ((TextView) result.findViewById(R.id.tv_result)).getText().toString();
        // Red prints as FF0000, so the prefix only holds if the picture sent for translation is
        // still 40x30 with a red centre after the crop page's confirm.
        assertTrue(src, src.startsWith("Picture 40x30 #F"));
        // The translation is the source text with the Chinese label in front, so Chinese is the
        // target on this path.
        assertEquals("[中文] " + src, dst);
        assertTrue(((ImageView) result.findViewById(R.id.iv_pic)).getDrawable() != null);
        ClipboardManager cm = (ClipboardManager) result.getSystemService(Context.CLIPBOARD_SERVICE);
        // Each copy button replaces the clipboard text: tv_copy with the source, tv_copy1 with the
        // translation.
        result.findViewById(R.id.tv_copy).performClick();
        assertEquals(src, cm.getText().toString());
        result.findViewById(R.id.tv_copy1).performClick();
        assertEquals(dst, cm.getText().toString());
    }

    @Test
    public void unreadableCameraPictureGivesToastAndNoResult() throws Exception {
        // The camera path reads the fixed file picFile returns, so filling it with non-picture
        // bytes first makes the later decode fail.
        File pic = CropActivity.picFile(RuntimeEnvironment.getApplication());
        pic.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(pic)) {
            out.write("not a picture".getBytes());
        }
        // The camera result carries no data intent; the picture is expected in the file named by
        // EXTRA_OUTPUT.
        CropActivity crop = openCrop(R.id.rl_take_photo, 1888, null);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
        assertTrue(asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT) != null);
        crop.findViewById(R.id.tv_confirm).performClick();
        assertEquals("图片无法读取", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(crop).getNextStartedActivity());
    }

    @Test
    public void canceledCameraOrPickerOpensNothing() {
        assertNull(answer(R.id.rl_take_photo, 1888, Activity.RESULT_CANCELED, null));
        assertNull(answer(R.id.rl_take_pic, 2888, Activity.RESULT_CANCELED, null));
    }

    // 下载文档的 raw: 路径照常翻译；没有 _data 列的 content 地址不致崩溃，只是图片读不到
    @Test
    public void picturesFromOtherProviders() throws Exception {
        String downloads = "com.android.providers.downloads.documents";
        // DocumentsContract only treats a URI as a document when its authority belongs to a
        // provider answering PROVIDER_INTERFACE, so one is registered for the downloads authority.
        ResolveInfo info = new ResolveInfo();
        info.providerInfo = new ProviderInfo();
        info.providerInfo.authority = downloads;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), info);
        Uri raw = DocumentsContract.buildDocumentUri(downloads, "raw:" + redPicture().getPath());
        CropActivity crop = openCrop(R.id.rl_take_pic, 2888, new Intent().setData(raw));
        crop.findViewById(R.id.tv_confirm).performClick();
        assertEquals(ResultActivity.class.getName(), shadowOf(crop).getNextStartedActivity().getComponent().getClassName());

        // getUriForFile throws IllegalArgumentException unless this authority is declared as a
        // FileProvider in the manifest.
        Uri shared = FileProvider.getUriForFile(crop, "com.bralerix.phototranslate.fileprovider", redPicture());
        crop = openCrop(R.id.rl_take_pic, 2888, new Intent().setData(shared));
        crop.findViewById(R.id.tv_confirm).performClick();
        assertEquals("图片无法读取", ShadowToast.getTextOfLatestToast());
    }
}
