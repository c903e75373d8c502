/*
 * Binds a mixed list of section headers and habit templates by view type. Type 0 rows show the
 * header text. Type 1 rows show a template's name and icon, report icon taps through the child
 * click listener, and show an overlay based on status. The type registered for each layout must
 * match what each item returns from getItemType.
 */
package com.android.dailyhabits.adapter;

import androidx.annotation.NonNull;

import com.android.dailyhabits.bean.HabitsBaseMulti;
import com.android.dailyhabits.dao.HabitsBase;
import com.android.dailyhabits.view.CenterImage;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.calvofen.dailyhabits.R;

import app.util.ResourceUtils;

import java.util.List;

public class HabitsBaseExpandItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public HabitsBaseExpandItemAdapter(List<MultiItemEntity> data) {
        super(data);
        // 0: section header, 1: habit entry
        addItemType(0, R.layout.header_item);
        addItemType(1, R.layout.child_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MultiItemEntity item) {
        // The view type comes from each item's getItemType, so type 0 items must be
        // HabitsBaseMulti and type 1 items HabitsBase, or the casts throw ClassCastException.
        switch (holder.getItemViewType()) {
            case 0:
                HabitsBaseMulti baseHabits = (HabitsBaseMulti) item;
                holder.setText(R.id.text_header, baseHabits.header);
                break;
            case 1:
                HabitsBase data = (HabitsBase) item;
                holder.setText(R.id.tv_habitsName, data.getHabitsName())
                        .setImageResource(R.id.image_habitsIcon, ResourceUtils.getDrawableId(holder.itemView.getContext(), data.getIcon()));
                holder.addOnClickListener(R.id.image_habitsIcon);
                CenterImage iconFlag = holder.itemView.findViewById(R.id.image_habitsIcon);
                // Status 0 hides the overlay; any other status shows it.
                if (data.getStatus() == 0) {
                    iconFlag.setCenterImgShow(false);
                } else {
                    iconFlag.setCenterImgShow(true);
                }
                break;
        }
    }
}
