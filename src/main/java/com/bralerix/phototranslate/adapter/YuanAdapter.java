/*
 * Second language drop-down adapter that inherits all row binding from MbAdapter without
 * overriding anything.
 */
package com.bralerix.phototranslate.adapter;

import android.content.Context;

import com.bralerix.phototranslate.bean.LangInfo;

import java.util.List;

/**
 * 另一个语种下拉列表，同 MbAdapter
 */
public class YuanAdapter extends MbAdapter {

    public YuanAdapter(Context context, List<LangInfo> list) {
        super(context, list);
    }
}
