/*
 * RecyclerView adapter for a horizontal list of membership benefits, where each row shows a
 * VipHorInfo's icon resource and label. Views are looked up once per holder and rebound by
 * position on each bind.
 */
package com.bralerix.phototranslate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.phototranslate.R;
import com.bralerix.phototranslate.bean.VipHorInfo;

import java.util.List;

/**
 * 会员权益横向列表
 */
public class VipHorAdapter extends RecyclerView.Adapter<VipHorAdapter.ViewHolder> {
    private Context context;
    private List<VipHorInfo> mList;

    public VipHorAdapter(Context context, List<VipHorInfo> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vip_hor, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both fields are set on every bind, so a recycled holder never keeps another item's icon
        // or text.
        holder.ivIcon.setImageResource(mList.get(position).getIcon());
        holder.tvName.setText(mList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Caches the icon and label views when the row is created, so binding does not search the view
     * tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_vip_hor);
            tvName = itemView.findViewById(R.id.tv_vip_good);
        }
    }
}
