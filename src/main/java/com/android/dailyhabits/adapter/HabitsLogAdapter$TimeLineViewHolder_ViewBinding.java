/*
 * Connects a HabitsLogAdapter.TimeLineViewHolder to the views of one record row and later lets
 * them go. The constructor looks up each child view of source by id and stores it, typed, on the
 * holder. unbind clears those same fields, and it may be called only once per binding.
 */
package com.android.dailyhabits.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.dailyhabits.view.CenterImage;
import com.calvofen.dailyhabits.R;
import com.github.vipulasri.timelineview.TimelineView;

public class HabitsLogAdapter$TimeLineViewHolder_ViewBinding implements Unbinder {
  public HabitsLogAdapter.TimeLineViewHolder target;

  @UiThread
  public HabitsLogAdapter$TimeLineViewHolder_ViewBinding(HabitsLogAdapter.TimeLineViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if source lacks the id or the view
    // has another type. The layout ids and the holder field types must therefore stay in step.
    target.mTimelineView = Utils.findRequiredViewAsType(source, R.id.timeline, "field 'mTimelineView'", TimelineView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.icon_header, "field 'header'", ImageView.class);
    target.imageHabitsIcon = Utils.findRequiredViewAsType(source, R.id.image_habitsIcon, "field 'imageHabitsIcon'", CenterImage.class);
    target.tvHabitsName = Utils.findRequiredViewAsType(source, R.id.tv_habitsName, "field 'tvHabitsName'", TextView.class);
    target.tvClockTime = Utils.findRequiredViewAsType(source, R.id.tv_clockTime, "field 'tvClockTime'", TextView.class);
    target.llRecord = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
    target.tvGone = Utils.findRequiredViewAsType(source, R.id.tv_gone, "field 'tvGone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HabitsLogAdapter.TimeLineViewHolder target = this.target;
    // A second unbind finds target already null and throws, rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimelineView = null;
    target.header = null;
    target.imageHabitsIcon = null;
    target.tvHabitsName = null;
    target.tvClockTime = null;
    target.llRecord = null;
    target.tvGone = null;
  }
}
