// Stand-in for the translation SDK's picture translation (stubs/: the real SDK can't be had here).
// Text recognition can't be had either: the "recognised" text is computed from the decoded picture
// (its size and centre colour); input that does not decode as a picture gets UNREADABLE_INPUT.
package com.youdao.sdk.ydonlinetranslate;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.youdao.sdk.app.Language;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.youdao.sdk.ydtranslate.TranslateListener;


public class ImageTranslate {
    private final Language to;

    public ImageTranslate(Language to) {
        this.to = to;
    }

    /**
     * base64: 图片数据，结果同步回调
     */
    public void lookup(String base64, String requestId, TranslateListener listener) {
        Bitmap bitmap = null;
        try {
            byte[] data = Base64.decode(base64, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (IllegalArgumentException e) {
            // 不是 Base64
        }
        if (bitmap == null) {
            listener.onError(TranslateErrorCode.UNREADABLE_INPUT, requestId);
            return;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        String query = String.format("Picture %dx%d #%06X", w, h, bitmap.getPixel(w / 2, h / 2) & 0xFFFFFF);
        listener.onResult(Translate.of(query, Language.AUTO, to), base64, requestId);
    }
}
