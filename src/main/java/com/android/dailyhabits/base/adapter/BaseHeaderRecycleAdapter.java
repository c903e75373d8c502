/*
 * Extends the base list adapter with an optional header row. When headerView is set, position 0
 * shows the header and every data row moves down by one. The item count, view type, holder
 * creation and binding all read headerView, so changing it without notifying the RecyclerView
 * leaves them out of step.
 */
package com.android.dailyhabits.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseHeaderRecycleAdapter<E, VH extends RecyclerView.ViewHolder> extends BaseRecycelerViewAdapter<E, RecyclerView.ViewHolder> {

    /**
     * Null means there is no header, and view type 0 is then never produced.
     */
    public View headerView;
    public class HeaderViewHolder extends RecyclerView.ViewHolder{

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public BaseHeaderRecycleAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount(){
        if(headerView ==  null){
            return data.size();
        }
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if(headerView == null){
            return 1;
        }else if(position == 0){
            return 0;
        }
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(headerView != null && viewType == 0){
            return new HeaderViewHolder(headerView);
        }
        return super.onCreateViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The header row has no data, so the base bind must not run for it; that bind would set
        // click listeners and call convertItem.
        if(getItemViewType(position) == 0){ // headerView 直接跳过
            return;
        }
        super.onBindViewHolder(holder, getDataPosition(holder));
    }

    /**
     * Turns the holder's layout position into an index in data by removing the header slot. For
     * example, layout position 3 with a header gives data index 2.
     */
    public int getDataPosition(RecyclerView.ViewHolder holder){
        int position = holder.getLayoutPosition();
        if(headerView == null){
            return position;
        }
        return position - 1 ;
    }
}
