/*
 * Static help and feedback screen that shows the activity_opin layout; its only behavior is a back
 * button that finishes it.
 */
package com.bralerix.phototranslate.activity;

import com.bralerix.phototranslate.R;
import com.bralerix.phototranslate.base.BaseActivity;

/**
 * 帮助与反馈
 */
public class OpinBackActivity extends BaseActivity {

    @Override
    protected int initLayout() {
        return R.layout.activity_opin;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
    }
}
