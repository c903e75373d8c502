/*
 * Top-level expandable group for a multi-type list. It holds a header text and child Habits rows,
 * and its level and item type are both 0.
 */
package com.android.dailyhabits.bean;

import com.android.dailyhabits.dao.Habits;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HabitsTaskMulti extends AbstractExpandableItem<Habits> implements MultiItemEntity {
    public String header;
    public HabitsTaskMulti(String header) {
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
