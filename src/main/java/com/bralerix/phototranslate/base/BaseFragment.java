/*
 * Base for fragments. It keeps the host context and activity from onAttach and sends status bar
 * styling through BaseActivity's static helper.
 */
package com.bralerix.phototranslate.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * 页面碎片基类
 */
public class BaseFragment extends Fragment {
    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    /**
     * Relies on mActivity, so it needs onAttach to have run; view is the fragment's inflated root,
     * where the placeholder is looked up.
     */
    public void setStatusBarColor(View view, int viewId, int color) {
        BaseActivity.setStatusBar(mActivity, view.findViewById(viewId), color);
    }
}
