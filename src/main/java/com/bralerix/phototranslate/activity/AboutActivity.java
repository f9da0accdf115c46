/*
 * Shows the about screen, where a back button closes the page and the title line joins the app
 * name with the installed version name read from the package manager.
 */
package com.bralerix.phototranslate.activity;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.bralerix.phototranslate.R;
import com.bralerix.phototranslate.base.BaseActivity;

/**
 * 关于：应用名与版本
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected int initLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        // Color 0 is fully transparent, so the placeholder view sized to the status bar shows the
        // layout behind it.
        setStatusBarColor(R.id.tv_status_bar, 0);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tvAppName = findViewById(R.id.tv_app_name);
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            tvAppName.setText(getString(R.string.app_name) + " V" + version);
        } catch (PackageManager.NameNotFoundException e) {
            tvAppName.setText(R.string.app_name);
        }
    }

    @Override
    protected void initData() {

    }
}
