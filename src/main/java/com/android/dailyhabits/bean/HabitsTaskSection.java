/*
 * Row of a sectioned list: either a header with a title, or a single Habits item.
 */
package com.android.dailyhabits.bean;

import com.android.dailyhabits.dao.Habits;
import com.chad.library.adapter.base.entity.SectionEntity;

public class HabitsTaskSection extends SectionEntity<Habits> {

    public HabitsTaskSection(boolean isHeader, String header) {
        super(isHeader, header);
    }
    public HabitsTaskSection(Habits habits) {
        super(habits);
    }
}
