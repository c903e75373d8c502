/*
 * Fills the five view fields of HabitsAdapter.ViewHolder from the row layout and clears them again
 * on unbind. Each lookup fails at once with an error naming the field if the id is missing or the
 * view has another type, so layout changes surface at bind time. After unbind the binding holds no
 * target, and a second unbind throws.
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

import com.calvofen.dailyhabits.R;

public class HabitsAdapter$ViewHolder_ViewBinding implements Unbinder {

    public HabitsAdapter.ViewHolder target;

    @UiThread
    public HabitsAdapter$ViewHolder_ViewBinding(HabitsAdapter.ViewHolder target, View source) {
        this.target = target;
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
        target.tvHabitsName = Utils.findRequiredViewAsType(source, R.id.tv_habits_name, "field 'tvHabitsName'", TextView.class);
        target.tvCountDay = Utils.findRequiredViewAsType(source, R.id.tv_count_day, "field 'tvCountDay'", TextView.class);
        target.tvInsistDay = Utils.findRequiredViewAsType(source, R.id.tv_insist_day, "field 'tvInsistDay'", TextView.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HabitsAdapter.ViewHolder target = this.target;
        // Guards against a double unbind; target is cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgIcon = null;
        target.tvHabitsName = null;
        target.tvCountDay = null;
        target.tvInsistDay = null;
        target.llItem = null;
    }
}
