/*
 * Shows HabitsLog entries as a vertical timeline of record rows. getItemViewType turns each
 * position into a timeline line type, and onCreateViewHolder hands that type to a new
 * TimeLineViewHolder so its TimelineView draws the matching line. convert then fills in each row's
 * icon, name and clock time. ButterKnife sets the holder's view fields, so convert can use them
 * directly.
 */
package com.android.dailyhabits.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.dailyhabits.dao.HabitsLog;
import com.android.dailyhabits.view.CenterImage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvofen.dailyhabits.R;
import com.github.vipulasri.timelineview.TimelineView;

import app.util.ResourceUtils;
import app.util.UiUtils;

import java.util.List;

public class HabitsLogAdapter extends BaseQuickAdapter<HabitsLog, HabitsLogAdapter.TimeLineViewHolder> {
    public HabitsLogAdapter(@Nullable List<HabitsLog> data) {
        super(R.layout.record_item, data);
    }

    @Override
    public void convert(@NonNull TimeLineViewHolder helper, HabitsLog item) {
        // An entry with an icon name shows its tinted icon and hides the header and tvGone. An
        // entry without one shows the header and tvGone and hides the icon.
        if (!TextUtils.isEmpty(item.getIcon())) {
            helper.header.setVisibility(View.GONE);
            helper.tvGone.setVisibility(View.GONE);
            helper.imageHabitsIcon.setVisibility(View.VISIBLE);
            // ResourceUtils turns the icon string into a drawable id against the row's context.
            // applyColorStyle then tints the icon with the entry's background value.
            helper.setImageResource(R.id.image_habitsIcon, ResourceUtils.getDrawableId(helper.itemView.getContext(), item.getIcon()));
            UiUtils.applyColorStyle(helper.imageHabitsIcon, item.getBackground(), true);
        } else {
            helper.header.setVisibility(View.VISIBLE);
            helper.tvGone.setVisibility(View.VISIBLE);
            helper.imageHabitsIcon.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_habitsName, item.getHabitsName());
        helper.setText(R.id.tv_clockTime, item.getClockTime());
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the timeline library's line type for this position out of getItemCount
        // rows, so end rows can draw their line differently from middle rows. Changing
        // getItemCount changes which row counts as last.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @NonNull
    @Override
    public TimeLineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.record_item, null);
        return new TimeLineViewHolder(view, viewType);
    }

    @Override
    public int getItemCount() {
        // Header views count as rows alongside the data entries, so 5 entries and one header make
        // a timeline of 6 positions.
        return mData.size() + getHeaderLayoutCount();
    }

    public class TimeLineViewHolder extends BaseViewHolder {
        @BindView(R.id.timeline)
        public TimelineView mTimelineView;
        @BindView(R.id.icon_header)
        public ImageView header;
        @BindView(R.id.image_habitsIcon)
        public CenterImage imageHabitsIcon;
        @BindView(R.id.tv_habitsName)
        public TextView tvHabitsName;
        @BindView(R.id.tv_clockTime)
        public TextView tvClockTime;
        @BindView(R.id.ll_record)
        public LinearLayout llRecord;
        @BindView(R.id.tv_gone)
        public TextView tvGone;

        public TimeLineViewHolder(View itemView, int viewType) {
            super(itemView);
            // Binding must come before initLine, because mTimelineView stays null until
            // ButterKnife sets it.
            ButterKnife.bind(this, itemView);
            mTimelineView.initLine(viewType);
        }
    }
}
