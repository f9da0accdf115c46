/*
 * Backs a language drop-down in which each row shows a LangInfo's flag icon and name, and the list
 * position serves as the item id.
 */
package com.bralerix.phototranslate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralerix.phototranslate.R;
import com.bralerix.phototranslate.bean.LangInfo;

import java.util.List;

/**
 * 语种下拉列表：国旗 + 名称
 */
public class MbAdapter extends BaseAdapter {
    private final Context context;
    private final List<LangInfo> list;

    public MbAdapter(Context context, List<LangInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public LangInfo getItem(int position) {
        // Returns LangInfo directly, so callers get the chosen language without a cast.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is offered; both child views are looked up and
        // rebound on every call, so a reused row shows the current language.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_language, parent, false);
        }
        LangInfo info = list.get(position);
        ((ImageView) convertView.findViewById(R.id.iv_pic)).setImageResource(info.getIcon());
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(info.getName());
        return convertView;
    }
}
