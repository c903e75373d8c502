/*
 * Row of a sectioned list: either a header with a title, or a single HabitsBase item.
 */
package com.android.dailyhabits.bean;

import com.android.dailyhabits.dao.HabitsBase;
import com.chad.library.adapter.base.entity.SectionEntity;

public class HabitsBaseSection extends SectionEntity<HabitsBase> {

    public HabitsBaseSection(boolean isHeader, String header) {
        super(isHeader, header);
    }
    public HabitsBaseSection(HabitsBase habitsBase) {
        super(habitsBase);
    }
}
