/*
 * Template base for screens. onCreate stores the context, sets the layout returned by initLayout,
 * then calls initView and initData in that order, so subclasses find views before filling them. It
 * also swaps fragments in a container by hiding and showing them, and lays content under the
 * status bar with a placeholder view sized to it.
 */
package com.bralerix.phototranslate.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

/**
 * 页面基类：onCreate 依次调用 initLayout、initView、initData
 */
public abstract class BaseActivity extends FragmentActivity {
    /**
     * The activity itself, set in onCreate before any subclass hook runs.
     */
    protected Context context;
    /**
     * Fragment last shown by switchContent; null until the first switch.
     */
    protected Fragment mCurrFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(initLayout());
        initView();
        initData();
    }

    protected abstract int initLayout();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * 隐藏当前页面，添加或显示新页面
     */
    public void switchContent(Fragment fragment, int containerId) {
        // Switching to the fragment already shown returns early, without an empty transaction.
        if (fragment == mCurrFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrFragment != null) {
            transaction.hide(mCurrFragment);
        }
        // A fragment that was already added is shown again rather than added a second time, so its
        // existing view is reused.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(containerId, fragment);
        }
        // Commits even after the activity's state is saved; the change can then be lost if the
        // activity is later restored.
        transaction.commitAllowingStateLoss();
        mCurrFragment = fragment;
    }

    /**
     * 内容延伸到状态栏下，状态栏占位 View 的高度设为状态栏高度
     */
    public void setStatusBarColor(int viewId, int color) {
        setStatusBar(this, findViewById(viewId), color);
    }

    public static void setStatusBar(android.app.Activity activity, View statusBar, int color) {
        activity.getWindow().setStatusBarColor(color);
        // The layout flags draw content behind the status bar, and the light-status-bar flag asks
        // for dark status icons.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        if (statusBar != null) {
            int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // Reads the system status_bar_height dimension; if it is absent, the placeholder
            // collapses to 0.
            statusBar.getLayoutParams().height = resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
            statusBar.setBackgroundColor(color);
        }
    }
}
