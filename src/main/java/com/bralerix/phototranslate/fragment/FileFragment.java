/*
 * Document translation tab. It inflates its layout and sizes a transparent placeholder view to the
 * status bar height, so content starts below the bar.
 */
package com.bralerix.phototranslate.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralerix.phototranslate.R;
import com.bralerix.phototranslate.base.BaseFragment;

/**
 * 文档翻译页
 */
public class FileFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_file, container, false);
        setStatusBarColor(view, R.id.tv_status_bar, 0);
        return view;
    }
}
