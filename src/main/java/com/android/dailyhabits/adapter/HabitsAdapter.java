/*
 * Shows a flat list of habits. Each row gets the habit's icon tinted with its background colour,
 * its name, and its clock-in count formatted into the have_day string. A tap on the row opens the
 * editor for that habit. The ViewHolder binds its annotated fields itself through ButterKnife in
 * its constructor, and convert writes into those fields rather than looking views up by id.
 */
package com.android.dailyhabits.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.dailyhabits.dao.Habits;
import com.android.dailyhabits.ui.EditHabitsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvofen.dailyhabits.R;

import app.util.ResourceUtils;
import app.util.UiUtils;

import java.util.List;

public class HabitsAdapter extends BaseQuickAdapter<Habits, HabitsAdapter.ViewHolder> {

    public HabitsAdapter(@Nullable List<Habits> data) {
        super(R.layout.daily_habits_item, data);
    }

    @Override
    public void convert(@NonNull ViewHolder helper, Habits item) {
        helper.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // The icon is stored by name and turned into a drawable id at bind time.
        helper.imgIcon.setImageResource(ResourceUtils.getDrawableId(helper.itemView.getContext(), item.getIcon()));
        UiUtils.applyColorStyle(helper.imgIcon, item.getBackground(), true);

        helper.tvHabitsName.setText(item.getHabitsName());
        // The clock-in count is passed as the format argument of the have_day string.
        helper.tvCountDay.setText(helper.itemView.getContext().getResources().getString(R.string.have_day, item.getClockTimes()));

        helper.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The habit bound to this row is captured here, so the tap opens the editor for
                // that exact item. mContext is cast to Activity, so this adapter must be used with
                // an Activity context.
                EditHabitsActivity.start((Activity) mContext, item);
            }
        });
    }

    /**
     * Named as the adapter's holder type, so the base adapter builds one for each row; the
     * ButterKnife call fills its fields through the generated binding class.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.img_icon)
        public ImageView imgIcon;
        @BindView(R.id.tv_habits_name)
        public TextView tvHabitsName;
        @BindView(R.id.tv_count_day)
        public TextView tvCountDay;
        @BindView(R.id.tv_insist_day)
        public TextView tvInsistDay;
        @BindView(R.id.ll_item)
        public LinearLayout llItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Counts only the data rows plus the footer views, in place of the base adapter's own count.
     */
    @Override
    public int getItemCount() {
        return mData.size()+getFooterLayoutCount();
    }
}
