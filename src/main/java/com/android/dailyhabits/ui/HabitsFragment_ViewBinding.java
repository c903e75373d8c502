/*
 * Connects HabitsFragment's three view fields to views found by id under the given root view, and
 * clears them again on unbind.
 */
package com.android.dailyhabits.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvofen.dailyhabits.R;

public class HabitsFragment_ViewBinding implements Unbinder {
  public HabitsFragment target;

  @UiThread
  public HabitsFragment_ViewBinding(HabitsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // requested class, and the quoted field name appears in the message.
    target.tvHabitsing = Utils.findRequiredViewAsType(source, R.id.tv_habitsing, "field 'tvHabitsing'", TextView.class);
    target.tvHabitsover = Utils.findRequiredViewAsType(source, R.id.tv_habitsover, "field 'tvHabitsover'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HabitsFragment target = this.target;
    // The first call nulls target, so a second unbind finds null and throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHabitsing = null;
    target.tvHabitsover = null;
    target.recycler = null;
  }
}
