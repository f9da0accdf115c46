/*
 * Photo translation tab with two entries. One captures a photo into CropActivity's fixed file
 * through a FileProvider uri, and the other picks an image from the gallery. Both launch through
 * the host activity with request codes 1888 and 2888, so the host's onActivityResult receives the
 * result.
 */
package com.bralerix.phototranslate.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import com.bralerix.phototranslate.R;
import com.bralerix.phototranslate.activity.CropActivity;
import com.bralerix.phototranslate.base.BaseFragment;

import java.io.File;

/**
 * 拍照翻译页：拍照（1888）或选图（2888），结果由 MainActivity 接收
 */
public class PhotoFragment extends BaseFragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo, container, false);
        setStatusBarColor(view, R.id.tv_status_bar, 0);
        view.findViewById(R.id.rl_take_photo).setOnClickListener(this);
        view.findViewById(R.id.rl_take_pic).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_take_photo) {
            File file = CropActivity.picFile(mContext);
            // The camera app writes into this file, so its directory has to exist first.
            file.getParentFile().mkdirs();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The authority string must match the FileProvider declared for the app, or
            // getUriForFile throws.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext, "com.bralerix.phototranslate.fileprovider", file));
            // Started from the activity rather than the fragment, so the result goes to the
            // activity's onActivityResult and not this fragment's.
            getActivity().startActivityForResult(intent, 1888);
        } else if (id == R.id.rl_take_pic) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            getActivity().startActivityForResult(intent, 2888);
        }
    }
}
