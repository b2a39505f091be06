package com.talvitro.readbook.widget.adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * MultiType adapter shared by the lists of the app. Besides the binders its users register, it
 * can append a page of items and show a "nothing here" row (an image over a text) in place of
 * the list.
 */
public class CommonAdapter extends MultiTypeAdapter {

    private final LoadFailed loadFailed = new LoadFailed();

    public CommonAdapter() {
        register(LoadFailed.class, new LoadFailedViewBinder());
    }

    /**
     * Appends items after the current ones. The caller notifies the change.
     */
    public void addItems(List<?> items) {
        Items all = new Items(getItems());
        all.addAll(items);
        setItems(all);
    }

    /**
     * Sets what the empty row shows: an image, a text and, unless hint is -1, a second line of
     * text under it.
     */
    public void refreshLoadFailed(@DrawableRes int image, @StringRes int text, int hint) {
        loadFailed.image = image;
        loadFailed.text = text;
        loadFailed.hint = hint;
    }

    /**
     * Replaces the list with the empty row and redraws it. setItems brings the list back.
     */
    public void showLoadFailed() {
        Items items = new Items();
        items.add(loadFailed);
        setItems(items);
        notifyDataSetChanged();
    }

    private static class LoadFailed {
        int image;
        int text;
        int hint = -1;
    }

    private static class LoadFailedViewBinder extends ItemViewBinder<LoadFailed, LoadFailedViewBinder.ViewHolder> {

        @NonNull
        @Override
        protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            float density = parent.getResources().getDisplayMetrics().density;
            LinearLayout layout = new LinearLayout(parent.getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER_HORIZONTAL);
            int padding = (int) (60 * density);
            layout.setPadding(0, padding, 0, padding);
            layout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView image = new ImageView(parent.getContext());
            layout.addView(image, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView text = new TextView(parent.getContext());
            text.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textParams.topMargin = (int) (15 * density);
            layout.addView(text, textParams);
            TextView hint = new TextView(parent.getContext());
            hint.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams hintParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            hintParams.topMargin = (int) (5 * density);
            layout.addView(hint, hintParams);
            return new ViewHolder(layout, image, text, hint);
        }

        @Override
        protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull LoadFailed item) {
            holder.image.setImageResource(item.image);
            holder.text.setText(item.text);
            if (item.hint == -1) {
                holder.hint.setVisibility(View.GONE);
            } else {
                holder.hint.setVisibility(View.VISIBLE);
                holder.hint.setText(item.hint);
            }
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            final ImageView image;
            final TextView text;
            final TextView hint;

            ViewHolder(View itemView, ImageView image, TextView text, TextView hint) {
                super(itemView);
                this.image = image;
                this.text = text;
                this.hint = hint;
            }
        }
    }
}
