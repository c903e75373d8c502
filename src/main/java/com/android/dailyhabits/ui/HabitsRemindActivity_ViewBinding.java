/*
 * Assigns HabitsRemindActivity's two switches and two layout containers from views looked up by id
 * under the given root view, and nulls those four fields again on unbind.
 */
package com.android.dailyhabits.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvofen.dailyhabits.R;

public class HabitsRemindActivity_ViewBinding implements Unbinder {
  public HabitsRemindActivity target;

  @UiThread
  public HabitsRemindActivity_ViewBinding(HabitsRemindActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has another type. A layout that lacks one of these ids therefore fails here, at bind
    // time, rather than later.
    target.switchTop = Utils.findRequiredViewAsType(source, R.id.switch_top, "field 'switchTop'", Switch.class);
    target.llHabitsRemind = Utils.findRequiredViewAsType(source, R.id.ll_habits_remind, "field 'llHabitsRemind'", LinearLayout.class);
    target.switchSpeek = Utils.findRequiredViewAsType(source, R.id.switch_speek, "field 'switchSpeek'", Switch.class);
    target.llHabitsSpeek = Utils.findRequiredViewAsType(source, R.id.ll_habits_speek, "field 'llHabitsSpeek'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HabitsRemindActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchTop = null;
    target.llHabitsRemind = null;
    target.switchSpeek = null;
    target.llHabitsSpeek = null;
  }
}
