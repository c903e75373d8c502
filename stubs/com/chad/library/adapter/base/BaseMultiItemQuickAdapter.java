/*
 * Stand-in for BaseMultiItemQuickAdapter of the RecyclerView adapter library com.chad.library
 * (2.x API): only the members this project calls.
 */
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Each entry's item type picks the layout given for it with addItemType.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int index) {
        return mData.get(index).getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }
}
