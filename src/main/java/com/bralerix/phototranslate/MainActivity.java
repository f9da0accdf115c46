/*
 * Hosts a four-tab screen whose radio buttons swap fragments into the content container, clears a
 * stored VIP flag once its term has passed, and sends image results on to a crop screen. initView
 * binds the tabs, builds the fragment list and then checks the VIP preferences; the list's order
 * decides which index each tab shows. onActivityResult turns a returned image URI into a file path
 * through handleImageOnKitKat, which queries the content resolver through getImagePath, and passes
 * that path as an extra.
 */
package com.bralerix.phototranslate;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bralerix.phototranslate.activity.CropActivity;
import com.bralerix.phototranslate.base.BaseActivity;
import com.bralerix.phototranslate.fragment.FileFragment;
import com.bralerix.phototranslate.fragment.MineFragment;
import com.bralerix.phototranslate.fragment.PhotoFragment;
import com.bralerix.phototranslate.fragment.RecordFragment;
import com.bralerix.phototranslate.util.PreferenceHelper;
import com.bralerix.phototranslate.widget.TabRadioButton;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    private FileFragment englishFragment;
    /**
     * Index order is fixed by initFragment: 0 photo, 1 record, 2 the FileFragment, 3 mine. onClick
     * and the "id" extra both depend on this order.
     */
    private List<Fragment> fragments;
    private MineFragment mineFragment;
    private PhotoFragment photoFragment;
    private TabRadioButton rbMajor;
    private TabRadioButton rbMine;
    private TabRadioButton rbPhoto;
    private TabRadioButton rbRecord;
    private RecordFragment recordFragment;

    @Override
    protected int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        this.rbPhoto = findViewById(R.id.rb_photo);
        this.rbMajor = findViewById(R.id.rb_major);
        this.rbRecord = findViewById(R.id.rb_recode);
        this.rbMine = findViewById(R.id.rb_mine);
        this.rbPhoto.setOnClickListener(this);
        this.rbMajor.setOnClickListener(this);
        this.rbRecord.setOnClickListener(this);
        this.rbMine.setOnClickListener(this);
        // initFragment sets checked states on the tab buttons, so the views must be found before
        // it runs.
        initFragment();
        initVip();
    }

    // Expires the VIP flag: type 2 is permanent, type 1 lasts a year, type 0 lasts 30 days
    private void initVip() {
        if (PreferenceHelper.get(this.context, "photo_data", "pay_result", false).booleanValue()) {
            // vip_day is read as the start time in epoch milliseconds and subtracted from the
            // current clock below.
            long parseLong = Long.parseLong(PreferenceHelper.get(this.context, "photo_data", "vip_day", ""));
            int intValue = PreferenceHelper.get(this.context, "photo_data", "save1_data", 0).intValue();
            long currentTimeMillis = System.currentTimeMillis();
            // Type 2 writes the flag back as true, so it never expires here; any type other than
            // 0, 1 or 2 leaves the flag untouched.
            if (intValue == 2) {
                PreferenceHelper.put(this.context, "photo_data", "pay_result", true);
            } else if (intValue == 1) {
                // 31536000000 ms is 365 × 86,400,000. The flag is cleared only when the elapsed
                // time is strictly greater, so exactly 365 days still counts as valid.
                if (currentTimeMillis - parseLong > 31536000000L) {
                    PreferenceHelper.put(this.context, "photo_data", "pay_result", false);
                }
            } else if (intValue == 0) {
                Log.e("jdoe", " today = " + currentTimeMillis + "   , vipDay = " + parseLong);
                // 2592000000 ms is 30 × 86,400,000. For example, a start 31 days ago gives
                // 2,678,400,000 elapsed, which is larger, so the flag is cleared.
                if (currentTimeMillis - parseLong > 2592000000L) {
                    PreferenceHelper.put(this.context, "photo_data", "pay_result", false);
                }
            }
        }
    }

    private void initFragment() {
        this.fragments = new ArrayList<>();
        this.photoFragment = new PhotoFragment();
        this.englishFragment = new FileFragment();
        this.recordFragment = new RecordFragment();
        this.mineFragment = new MineFragment();
        this.fragments.add(this.photoFragment);
        this.fragments.add(this.recordFragment);
        this.fragments.add(this.englishFragment);
        this.fragments.add(this.mineFragment);
        // An "id" extra of 0, or no extra at all, opens the photo tab. Any other value opens the
        // FileFragment at index 2 and marks rbMajor checked.
        if (getIntent().getIntExtra("id", 0) == 0) {
            this.mCurrFragment = this.fragments.get(0);
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.replace(R.id.content, this.mCurrFragment);
            // commitAllowingStateLoss lets the transaction run even after the activity state has
            // been saved, at the cost of losing this change if that state is later restored.
            beginTransaction.commitAllowingStateLoss();
            return;
        }
        this.rbMajor.setChecked(true);
        this.rbMine.setChecked(false);
        this.rbPhoto.setChecked(false);
        this.mCurrFragment = this.fragments.get(2);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.content, this.mCurrFragment);
        beginTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View view) {
        // Each branch shows the fragment at the tab's list index and unchecks the other three
        // buttons. The clicked button's own checked state is not set here.
        int id = view.getId();
        if (id == R.id.rb_major) {
            switchContent(this.fragments.get(2), R.id.content);
            this.rbPhoto.setChecked(false);
            this.rbMine.setChecked(false);
            this.rbRecord.setChecked(false);
        } else if (id == R.id.rb_photo) {
            switchContent(this.fragments.get(0), R.id.content);
            this.rbMajor.setChecked(false);
            this.rbRecord.setChecked(false);
            this.rbMine.setChecked(false);
        } else if (id == R.id.rb_recode) {
            switchContent(this.fragments.get(1), R.id.content);
            this.rbPhoto.setChecked(false);
            this.rbMajor.setChecked(false);
            this.rbMine.setChecked(false);
        } else if (id == R.id.rb_mine) {
            switchContent(this.fragments.get(3), R.id.content);
            this.rbPhoto.setChecked(false);
            this.rbMajor.setChecked(false);
            this.rbRecord.setChecked(false);
        }
    }

    /**
     * Returns "" for a null intent or an unmatched URI, but null when a query finds no row or
     * no _data column.
     */
    private String handleImageOnKitKat(Intent intent) {
        String path = "";
        if (intent != null) {
            Uri data = intent.getData();
            if (DocumentsContract.isDocumentUri(this, data)) {
                String documentId = DocumentsContract.getDocumentId(data);
                if ("com.android.providers.media.documents".equals(data.getAuthority())) {
                    // A media document id has the form type:number, so "image:42" yields "42",
                    // which is then matched against the _id column of external images.
                    String id = documentId.split(":")[1];
                    path = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_id=?", new String[]{id});
                } else if ("com.android.providers.downloads.documents".equals(data.getAuthority())) {
                    // A numeric downloads document id is appended to the public downloads URI. A
                    // "raw:" id already holds the file path, and any other id is looked up through
                    // the document URI itself.
                    if (documentId.startsWith("raw:")) {
                        path = documentId.substring(4);
                    } else if (TextUtils.isDigitsOnly(documentId)) {
                        path = getImagePath(ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(documentId)), null);
                    } else {
                        path = getImagePath(data, null);
                    }
                }
            } else if ("content".equalsIgnoreCase(data.getScheme())) {
                path = getImagePath(data, null);
            } else if ("file".equalsIgnoreCase(data.getScheme())) {
                path = data.getPath();
            }
        }
        return path;
    }

    private String handleImageBeforeKitKat(Intent intent) {
        return getImagePath(intent.getData(), null);
    }

    private String getImagePath(Uri uri, String selection) {
        return getImagePath(uri, selection, null);
    }

    private String getImagePath(Uri uri, String selection, String[] selectionArgs) {
        // A null projection asks for all columns; the _data column is looked up by name afterward.
        Cursor cursor = getContentResolver().query(uri, null, selection, selectionArgs, null);
        String path = null;
        if (cursor != null) {
            int column = cursor.getColumnIndex("_data");
            // getColumnIndex returns -1 when _data is absent, so a missing column and an empty
            // result both leave path null.
            if (cursor.moveToFirst() && column >= 0) {
                path = cursor.getString(column);
            }
            // The cursor is closed on every non-null path, including when no row was found.
            cursor.close();
        }
        return path;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled camera or picker starts nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        Intent cropIntent = new Intent(this, CropActivity.class);
        // Request 1888 opens the crop screen with pos 0 and no image extra. Request 2888 sends pos
        // 1 together with the path resolved from the returned intent, which may be empty or null.
        if (requestCode == 1888) {
            cropIntent.putExtra("pos", 0);
            startActivity(cropIntent);
        } else if (requestCode == 2888) {
            cropIntent.putExtra("pos", 1);
            String imageUrl = handleImageOnKitKat(data);
            Log.e("jdoe", "imageUrl = " + imageUrl);
            cropIntent.putExtra("imageUrl", imageUrl);
            startActivity(cropIntent);
        }
    }

    @Override
    protected void initData() {
    }
}
