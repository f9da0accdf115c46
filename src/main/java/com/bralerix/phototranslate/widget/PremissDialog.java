/*
 * Shows a CustomDialog-styled dialog whose message is set through setMsg; its confirm button
 * closes the dialog and then notifies the caller's listener.
 */
package com.bralerix.phototranslate.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bralerix.phototranslate.R;

/**
 * 申请权限前的说明弹窗
 */
public class PremissDialog extends Dialog {

    public interface DialogListener {
        void onConfirmClick(Dialog dialog);
    }

    private TextView tvMsg;

    public PremissDialog(Context context, DialogListener listener) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_premiss);
        tvMsg = findViewById(R.id.tv_msg);
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the listener already receives a closed dialog.
                dismiss();
                listener.onConfirmClick(PremissDialog.this);
            }
        });
    }

    public void setMsg(String msg) {
        tvMsg.setText(msg);
    }
}
