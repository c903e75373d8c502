/*
 * Shows a row of time slot labels, drawing each label equal to timeSlot with the filled style and
 * every other label unfilled.
 */
package com.android.dailyhabits.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvofen.dailyhabits.R;

import app.util.UiUtils;

import java.util.List;

public class HabitsTimeSlotAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public String timeSlot;

    public HabitsTimeSlotAdapter(List<String> data, String timeSlot) {
        super(R.layout.week_item, data);
        this.timeSlot = timeSlot;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.image_habitsWeek, item);
        // A null timeSlot, or one missing from the list, leaves every label unfilled. setTimeSlot
        // only changes the field, so rows already bound keep their old style until they are bound
        // again.
        if (item.equals(getTimeSlot())) {
            UiUtils.applyFillStyle(helper.itemView.findViewById(R.id.image_habitsWeek), true);
        } else {
            UiUtils.applyFillStyle(helper.itemView.findViewById(R.id.image_habitsWeek), false);
        }

    }
}
