package com.android.dailyhabits.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvofen.dailyhabits.R;

/**
 * Binds the today list. A missing view, or a view of another type, fails at bind time.
 */
public class TodayFragment_ViewBinding implements Unbinder {
  public TodayFragment target;

  @UiThread
  public TodayFragment_ViewBinding(TodayFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
