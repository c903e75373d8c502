/*
 * Shows a row of labels, filling each label that also appears in habitsWeek and leaving the others
 * unfilled.
 */
package com.android.dailyhabits.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvofen.dailyhabits.R;

import app.util.UiUtils;

import java.util.List;

public class HabitsWeekAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public List<String> habitsWeek;

    public HabitsWeekAdapter(List<String> data, List<String> habitsWeek) {
        super(R.layout.week_item, data);
        this.habitsWeek = habitsWeek;
    }

    public void setHabitsWeek(List<String> habitsWeek) {
        this.habitsWeek = habitsWeek;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.image_habitsWeek, item);
        // With data A, B, C and habitsWeek [A, C], A and C are filled and B is unfilled.
        // habitsWeek must not be null when rows bind, and setHabitsWeek affects only rows bound
        // after it.
        if (habitsWeek.contains(item)) {
            UiUtils.applyFillStyle(helper.itemView.findViewById(R.id.image_habitsWeek), true);
        } else {
            UiUtils.applyFillStyle(helper.itemView.findViewById(R.id.image_habitsWeek), false);
        }
    }
}
