/*
 * Renders XqColorBean items in a MultiType list: each bean's colour string is parsed and painted
 * as the background of a small view, and its name is shown beside it.
 */
package com.talvitro.readbook.ui.mine.xqtj.viewbinder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.mine.xqtj.bean.XqColorBean;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A legend chip of the subject chart: a dot in the subject's colour and the subject's name.
 */
public class XqtjColorViewBinder extends ItemViewBinder<XqColorBean, XqtjColorViewBinder.ColorViewHolder> {

    @NonNull
    @Override
    protected ColorViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ColorViewHolder(inflater.inflate(R.layout.list_item_xqtj_color, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ColorViewHolder holder, @NonNull XqColorBean item) {
        // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB"; any other string
        // throws IllegalArgumentException while the row is bound, so the bean's colour must be
        // well-formed.
        holder.vColor.setBackgroundColor(Color.parseColor(item.getColor()));
        holder.tvName.setText(item.getName());
    }

    static class ColorViewHolder extends RecyclerView.ViewHolder {
        View vColor;
        TextView tvName;

        /**
         * Both child views are looked up once per holder, so each bind only sets values.
         */
        ColorViewHolder(View itemView) {
            super(itemView);
            vColor = itemView.findViewById(R.id.v_color);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
