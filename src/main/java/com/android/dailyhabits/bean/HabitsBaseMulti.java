/*
 * Top-level expandable group for a multi-type list. It holds a header text and child HabitsBase
 * rows, and its level and item type are both 0.
 */
package com.android.dailyhabits.bean;

import com.android.dailyhabits.dao.HabitsBase;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HabitsBaseMulti extends AbstractExpandableItem<HabitsBase> implements MultiItemEntity {
    public String header;
    public HabitsBaseMulti(String header) {
        this.header = header;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
