/*
 * Lists habits grouped into sections. Header rows use header_item and show the section's header
 * text. Child rows use child_item and show a Habits entry's name and icon.
 */
package com.android.dailyhabits.adapter;

import androidx.annotation.NonNull;

import com.android.dailyhabits.bean.HabitsTaskSection;
import com.android.dailyhabits.dao.Habits;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvofen.dailyhabits.R;

import app.util.ResourceUtils;

public class HabitsTaskAdapter extends BaseSectionQuickAdapter<HabitsTaskSection, BaseViewHolder> {

    @Override
    public void convertHead(BaseViewHolder helper, HabitsTaskSection item) {
        helper.setText(R.id.text_header, item.header);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HabitsTaskSection item) {
        Habits habits = item.t;
        // Registering the icon as a child click target lets the adapter's item child click
        // listener receive taps on it.
        helper.setText(R.id.tv_habitsName, habits.getHabitsName())
                .setImageResource(R.id.image_habitsIcon, ResourceUtils.getDrawableId(helper.itemView.getContext(), habits.getIcon()))
                .addOnClickListener(R.id.image_habitsIcon);

    }

    protected HabitsTaskAdapter() {
        // No data list is passed here, so the sections must be supplied after construction.
        super(R.layout.child_item, R.layout.header_item, null);
    }
}
