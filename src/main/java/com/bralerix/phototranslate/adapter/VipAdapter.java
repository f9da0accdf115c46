/*
 * Lists membership plans by name and price, painting the selected row gold and all others white.
 * The selected index starts at 1; setIsSelected changes it and asks the list to redraw.
 */
package com.bralerix.phototranslate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralerix.phototranslate.R;
import com.bralerix.phototranslate.bean.VipInfo;

import java.util.List;

/**
 * 会员套餐列表，选中项高亮
 */
public class VipAdapter extends BaseAdapter {
    private Context context;
    private List<VipInfo> mList;
    // 默认选中年会员，与 OrderActivity.type 一致
    private int selected = 1;

    public VipAdapter(Context context, List<VipInfo> mList) {
        this.context = context;
        this.mList = mList;
    }

    /**
     * Any index is accepted; one outside the list leaves every row white.
     */
    public void setIsSelected(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_vip, parent, false);
        }
        VipInfo info = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(info.getName());
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(info.getPrice());
        // The color is set on every bind, not only on the selected row, because recycled rows
        // would otherwise keep their previous color.
        convertView.setBackgroundColor(context.getColor(position == selected ? R.color.color_gold : R.color.white));
        return convertView;
    }
}
