/*
 * A full-width popup from wx_login_popwindow that dims the host activity's window to half opacity
 * when constructed and hands taps on both of its buttons to one click listener, which receives the
 * tapped view.
 */
package com.bralerix.phototranslate.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.bralerix.phototranslate.R;

/**
 * 微信登录弹窗：两个按钮的点击都交给传入的 listener，显示时窗口变暗
 */
public class WxLoginPopwindow extends PopupWindow {

    public WxLoginPopwindow(Activity activity, View.OnClickListener listener) {
        super(LayoutInflater.from(activity).inflate(R.layout.wx_login_popwindow, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        getContentView().findViewById(R.id.tv_wx_login).setOnClickListener(listener);
        // Cancel dismisses the popup before forwarding, while the login button goes to the
        // listener directly and leaves closing to it.
        getContentView().findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            listener.onClick(v);
        });
        backgroundAlpha(activity, 0.5f);
    }

    public void backgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
