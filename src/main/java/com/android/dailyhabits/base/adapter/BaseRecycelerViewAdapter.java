/*
 * Generic RecyclerView adapter over the public data list. Subclasses give one row layout id, wrap
 * each inflated view in their holder type, and fill each row in convertItem. Binding attaches the
 * optional click and long-click listeners, which report the bound position, and then calls
 * convertItem. The Context argument is accepted but not stored.
 */
package com.android.dailyhabits.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecycelerViewAdapter<E, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * These are the rows shown; getItemCount reads their size, so any caller that changes the list
     * must notify the adapter.
     */
    public List<E> data = new ArrayList<>();

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
       boolean onItemLongClick(int position);
    }

    public BaseRecycelerViewAdapter(Context context) {
    }

    public abstract VH createViewHolder(View view);

    public abstract int getItemLayoutId();

    public abstract void convertItem(VH holder, int position);

    public OnItemClickListener onItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = getItemLayoutId();
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);

        return createViewHolder(view);
    }


    @Override
    public void onBindViewHolder(VH holder, final int position) {
        // Listeners are set again on each bind, so a recycled view reports the position it now
        // shows rather than an old one.
        if(onItemClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(position);
                }
            });
        }
        if(onItemLongClickListener != null){
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The returned boolean tells the view whether the long press was consumed.
                    return onItemLongClickListener.onItemLongClick(position);
                }
            });
        }
        convertItem(holder, position);

    }


    @Override
    public int getItemCount() {
        return data.size();
    }


}
