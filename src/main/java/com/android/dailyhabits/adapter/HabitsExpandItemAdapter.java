/*
 * Drives today's habit list: collapsible section headers and habit rows that record a clock-in
 * when tapped. A tap checks the habit's time slot, then whether it was already done today. It then
 * increments the count, stamps today's date and saves both the habit and a log entry through
 * DbHelperImpl. After that it plays a sound, reports the status, and opens a share dialog when the
 * habit's swit value is positive. A single MediaPlayer is created lazily and reused across taps.
 */
package com.android.dailyhabits.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.android.dailyhabits.bean.HabitsTaskMulti;
import com.android.dailyhabits.dao.DbHelp;
import com.android.dailyhabits.dao.DbHelperImpl;
import com.android.dailyhabits.dao.Habits;
import com.android.dailyhabits.util.DateUtil;
import com.android.dailyhabits.view.CenterImage;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.calvofen.dailyhabits.R;

import app.analytics.AnalyticsLogger;
import app.status.StatusReporter;
import app.util.PreferenceHelper;
import app.util.ResourceUtils;
import app.util.ShareDialogHelper;
import app.util.ToastUtils;
import app.util.UiUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HabitsExpandItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Created on the first clock-in and reused; replaced when a tap arrives while it is still
     * playing.
     */
    public MediaPlayer mediaPlayer;

    public HabitsExpandItemAdapter(List<MultiItemEntity> data) {
        super(data);
        // 0: section header, 1: habit entry
        addItemType(0, R.layout.today_header_item);
        addItemType(1, R.layout.today_child_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case 0:
                HabitsTaskMulti multi = (HabitsTaskMulti) item;
                holder.setText(R.id.text_header, multi.header)
                        .setImageResource(R.id.icon_arrow, multi.isExpanded() ? R.mipmap.icon_arrow_down : R.mipmap.icon_arrow_up);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, because rows shift when other
                        // sections expand or collapse after binding.
                        int pos = holder.getAdapterPosition();
                        if (multi.isExpanded()) {
                            // The second argument turns off the expand and collapse animation.
                            collapse(pos, false);
                        } else {
                            expand(pos, false);
                        }
                    }
                });
                break;
            case 1:
                Habits habits = (Habits) item;
                holder.setText(R.id.tv_habitsName, habits.getHabitsName())
                        .setText(R.id.tv_count_day, holder.itemView.getContext().getResources().getString(R.string.count_day, habits.getClockTimes()))
                        .setImageResource(R.id.image_habitsIcon, ResourceUtils.getDrawableId(holder.itemView.getContext(), habits.getIcon()));

                CenterImage iconFlag = holder.itemView.findViewById(R.id.image_habitsIcon);
                UiUtils.applyColorStyle(iconFlag, habits.getBackground(), true);

                // The check overlay shows only when the stored clock date is the same string as
                // today's date from DateUtil.
                if (!DateUtil.getCurrentDate().equals(habits.getClockDate())) {
                    iconFlag.setCenterImgShow(false);
                } else {
                    iconFlag.setCenterImgShow(true);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The slot check comes first, so outside the slot the toast shows even if
                        // the habit is already done today.
                        if (!isInTimeSlot(habits.getTimeSlot())) {
                            ToastUtils.showToast("不在打卡时间区间，不能打卡");
                            return;
                        }
                        // A habit already clocked in today ignores the tap, so the count rises at
                        // most once per day.
                        if (DateUtil.getCurrentDate().equals(habits.getClockDate())) {
                            return;
                        }

                        AnalyticsLogger.logEvent("habits_punch", habits.getHabitsName() + DateUtil.getCurrentDate());

                        // This only schedules a rebind for the next layout pass, which runs after
                        // this handler returns, so the rows pick up the new count and date set
                        // below.
                        notifyDataSetChanged();
                        habits.setClockTimes(habits.getClockTimes() + 1);
                        habits.setClockDate(DateUtil.getCurrentDate());
                        // The update saves the incremented count and today's date, and the log
                        // entry is written from that same updated object.
                        DbHelp db = new DbHelperImpl();
                        db.updateHabits(habits);
                        db.insertHabitsLog(habits);

                        playAlarm(holder.itemView.getContext());
                        StatusReporter.report(1);

                        // A swit value above zero adds the share prompt after the clock-in.
                        if(habits.getSwit()>0) {
                            View dialogView = LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.dialog_share, null);

                            ShareDialogHelper.show(holder.itemView.getContext(), dialogView,dialogView.findViewById(R.id.btn_cancel),dialogView.findViewById(R.id.btn_share), new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {
                                    dialogInterface.cancel();
                                }
                            });
                        }

                    }
                });
                break;
        }
    }

    //获取当前时间段是否在打卡时间区间
    @SuppressLint("SimpleDateFormat")
    public final boolean isInTimeSlot(int slot) {
        // Each time parses as HH:mm onto the same epoch day, so only hours and minutes are
        // compared; for a range of 08:00 to 11:00, a time of 09:30 falls inside it. A failed parse
        // leaves that value null, and it is still passed on.
        String[] date = DateUtil.getTimeSlotRange(slot);
        Date nowTime = null, beginTime = null, endTime = null;
        try {
            nowTime = new SimpleDateFormat("HH:mm").parse(DateUtil.getCurrentTime());
            beginTime = new SimpleDateFormat("HH:mm").parse(date[0]);
            endTime = new SimpleDateFormat("HH:mm").parse(date[1]);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return DateUtil.isInTimeRange(nowTime, beginTime, endTime);
    }


    public final void playAlarm(Context context) {
        // The sound plays unless the speek_switch preference has been set to false; it defaults to
        // true.
        boolean speek = (Boolean) PreferenceHelper.get(context,
                "speek_switch", true);
        if (!speek) {
            return;
        }
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(context, R.raw.alarm);
        }
        try {
            // A player still sounding from an earlier tap is released and rebuilt, so the sound
            // starts over from the beginning.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(context, R.raw.alarm);
            }
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        mediaPlayer.start();
    }
}
