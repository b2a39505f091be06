/*
 * Adapts a list of nav entries to RecyclerView rows. Each row inflates item_nav_menu, and binding
 * gives the holder the context, the whole list, the entry and its position. The list is stored by
 * reference, so later changes to it show only after the adapter is notified.
 */
package com.talvitro.readbook.ui.home.viewbinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.home.bean.Nav;

import java.util.List;

/**
 * The home page's navigation cells, each drawn by a NavAdapterViewHolder (whose constructor only
 * this package can call).
 */
public class NavAdapter extends RecyclerView.Adapter<NavAdapterViewHolder> {

    private final List<Nav> navs;

    public NavAdapter(List<Nav> navs) {
        this.navs = navs;
    }

    @NonNull
    @Override
    public NavAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; attaching here would
        // add it twice.
        return new NavAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nav_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NavAdapterViewHolder holder, int position) {
        holder.onBind(holder.itemView.getContext(), navs, navs.get(position), position);
    }

    @Override
    public int getItemCount() {
        // The row count follows the stored list directly.
        return navs.size();
    }
}
