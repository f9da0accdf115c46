/*
 * Two-button confirmation dialog in the CustomDialog style. Either button dismisses the dialog
 * first, then passes it to the listener.
 */
package com.bralerix.phototranslate.widget;

import android.app.Dialog;
import android.content.Context;

import com.bralerix.phototranslate.R;

/**
 * 注销账号确认框
 */
public class CancelDialog extends Dialog {

    public interface DialogListener {
        void onConfirmClick(Dialog dialog);

        void onCancelClick(Dialog dialog);
    }

    /**
     * The listener must be non-null; it is called only from the button clicks, after dismiss has
     * run.
     */
    public CancelDialog(Context context, DialogListener listener) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_cancel);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            listener.onConfirmClick(this);
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            listener.onCancelClick(this);
        });
    }
}
