package com.android.dailyhabits.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvofen.dailyhabits.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * Binds the calendar and the record list. A missing view, or a view of another type, fails at bind time.
 */
public class RecordFragment_ViewBinding implements Unbinder {
  public RecordFragment target;

  @UiThread
  public RecordFragment_ViewBinding(RecordFragment target, View source) {
    this.target = target;

    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.recycler = null;
  }
}
