/*
 * Stand-in for MultiItemEntity of the RecyclerView adapter library com.chad.library (2.x API).
 */
package com.chad.library.adapter.base.entity;

/**
 * An entry whose item type picks its row layout.
 */
public interface MultiItemEntity {
    int getItemType();
}
