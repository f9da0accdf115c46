/*
 * Shows layout_refresh in the given theme as a dialog that back presses and outside taps cannot
 * cancel, so only a dismiss call closes it.
 */
package com.bralerix.phototranslate.widget;

import android.app.Dialog;
import android.content.Context;

import com.bralerix.phototranslate.R;

/**
 * 清理缓存时的加载框
 */
public class RefreshView extends Dialog {

    public RefreshView(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.layout_refresh);
        setCancelable(false);
    }
}
