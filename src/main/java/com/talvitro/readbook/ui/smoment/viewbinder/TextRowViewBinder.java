/*
 * Shows each JSONObject record as one padded white TextView built in code, with no layout file.
 * The caller supplies a RowText that turns a record into its text and an optional OnRowClick for
 * taps. The text is asked for again on every bind, so one binder class can serve lists whose
 * records differ in shape.
 */
package com.talvitro.readbook.ui.smoment.viewbinder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One plain row of the class circle's lists (members, subjects, submissions, statistics): the text
 * the screen makes of one record as the server sent it, and, if given, what a tap on it does.
 */
public class TextRowViewBinder extends ItemViewBinder<JSONObject, TextRowViewBinder.RowHolder> {

    /**
     * Turns one record into the text of its row; it runs on every bind, so it should stay cheap.
     */
    public interface RowText {
        String of(JSONObject row);
    }

    /**
     * Receives the record of the row that was tapped.
     */
    public interface OnRowClick {
        void onClick(JSONObject row);
    }

    private final RowText rowText;
    private final OnRowClick onRowClick;

    /**
     * onRowClick may be null, which leaves every row of this binder with no tap action.
     */
    public TextRowViewBinder(RowText rowText, OnRowClick onRowClick) {
        this.rowText = rowText;
        this.onRowClick = onRowClick;
    }

    @NonNull
    @Override
    protected RowHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        TextView textView = new TextView(parent.getContext());
        // 14dp turned into pixels; on a density-3 screen that is 42px on each side.
        int padding = (int) (14 * parent.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#222222"));
        // The plain setTextSize overload takes sp, so the text scales with the user's font
        // setting.
        textView.setTextSize(15);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RowHolder(textView);
    }

    @Override
    protected void onBindViewHolder(@NonNull RowHolder holder, @NonNull JSONObject row) {
        ((TextView) holder.itemView).setText(rowText.of(row));
        // With no handler the listener is cleared, so taps on the row do nothing.
        if (onRowClick == null) {
            holder.itemView.setOnClickListener(null);
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRowClick.onClick(row);
                }
            });
        }
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        RowHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
