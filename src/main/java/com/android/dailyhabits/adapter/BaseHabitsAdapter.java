/*
 * Binds a sectioned list of habit templates. Header rows show their section title. Child rows show
 * the template's name and an icon looked up by name, and report icon taps through the adapter's
 * child click listener. An overlay on the icon reflects the template's status.
 */
package com.android.dailyhabits.adapter;

import androidx.annotation.NonNull;

import com.android.dailyhabits.bean.HabitsBaseSection;
import com.android.dailyhabits.dao.HabitsBase;
import com.android.dailyhabits.view.CenterImage;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvofen.dailyhabits.R;

import app.util.ResourceUtils;

import java.util.List;

public class BaseHabitsAdapter extends BaseSectionQuickAdapter<HabitsBaseSection, BaseViewHolder> {

    public BaseHabitsAdapter(List<HabitsBaseSection> data) {
        super(R.layout.child_item, R.layout.header_item, data);
    }


    @Override
    public void convertHead(BaseViewHolder helper, HabitsBaseSection item) {
        helper.setText(R.id.text_header, item.header);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HabitsBaseSection item) {
        // For child rows the section wraps its HabitsBase in t.
        HabitsBase data = item.t;
        helper.setText(R.id.tv_habitsName, data.getHabitsName())
                .setImageResource(R.id.image_habitsIcon, ResourceUtils.getDrawableId(helper.itemView.getContext(), data.getIcon()));
        helper.addOnClickListener(R.id.image_habitsIcon);
        CenterImage iconFlag = helper.itemView.findViewById(R.id.image_habitsIcon);
        // Status 0 hides the overlay image; any other value shows it.
        if (data.getStatus() == 0) {
            iconFlag.setCenterImgShow(false);
        } else {
            iconFlag.setCenterImgShow(true);
        }
    }
}
