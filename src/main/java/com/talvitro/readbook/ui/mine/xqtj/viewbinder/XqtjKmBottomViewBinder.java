/*
 * Renders the footer row under the recent course list and turns a tap on it into an expand or
 * collapse call on whichever of three screens owns the list. Each public constructor captures that
 * screen's zkKm and zdKm as two Runnables and passes them to the private constructor, so the
 * binder keeps only the two actions and no screen type. The bean's expanded flag, not its label
 * text, decides which action a tap runs.
 */
package com.talvitro.readbook.ui.mine.xqtj.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.grow.GrowFragment;
import com.talvitro.readbook.ui.grow.GrowShareFragment;
import com.talvitro.readbook.ui.mine.xqtj.XqtjFragment;
import com.talvitro.readbook.ui.mine.xqtj.bean.XqKmBottomBean;

import me.drakeet.multitype.ItemViewBinder;

/**
 * The footer row of the recent course list. A tap on "查看全部" has the screen expand the list
 * (zkKm), a tap on "收起" has it collapse the list again (zdKm).
 */
public class XqtjKmBottomViewBinder extends ItemViewBinder<XqKmBottomBean, XqtjKmBottomViewBinder.BottomViewHolder> {

    private final Runnable expand;
    private final Runnable collapse;

    public XqtjKmBottomViewBinder(GrowFragment fragment) {
        this(fragment::zkKm, fragment::zdKm);
    }

    public XqtjKmBottomViewBinder(GrowShareFragment fragment) {
        this(fragment::zkKm, fragment::zdKm);
    }

    public XqtjKmBottomViewBinder(XqtjFragment fragment) {
        this(fragment::zkKm, fragment::zdKm);
    }

    /**
     * Shared by all three public constructors; both actions must be non-null, since onClick runs
     * one of them without a check.
     */
    private XqtjKmBottomViewBinder(Runnable expand, Runnable collapse) {
        this.expand = expand;
        this.collapse = collapse;
    }

    @NonNull
    @Override
    protected BottomViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new BottomViewHolder(inflater.inflate(R.layout.list_item_xqtj_km_bottom, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull BottomViewHolder holder, @NonNull XqKmBottomBean item) {
        holder.tvMore.setText(item.getText());
        // A new listener is set on every bind, so a recycled holder acts on the bean it now shows.
        // The listener reads item.isExpanded() when tapped; for example, a bean with expanded
        // false calls expand, which is the screen's zkKm.
        holder.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isExpanded()) {
                    collapse.run();
                } else {
                    expand.run();
                }
            }
        });
    }

    static class BottomViewHolder extends RecyclerView.ViewHolder {
        TextView tvMore;

        BottomViewHolder(View itemView) {
            super(itemView);
            tvMore = itemView.findViewById(R.id.tv_more);
        }
    }
}
