/*
 * Holds one translation result with its time and renders the translations as text.
 */
package com.bralerix.phototranslate.activity;

import android.text.TextUtils;

import com.youdao.sdk.ydtranslate.Translate;

/**
 * 一次翻译结果及其时间
 */
public class TranslateData {
    private final long time;
    private final Translate translate;

    public TranslateData(long time, Translate translate) {
        this.time = time;
        this.translate = translate;
    }

    /**
     * 译文，多条时逐行列出
     */
    public String translates() {
        // Returns an empty string instead of failing when there is no result or no translation
        // list.
        if (translate == null || translate.getTranslations() == null) {
            return "";
        }
        return TextUtils.join("\n", translate.getTranslations());
    }
}
