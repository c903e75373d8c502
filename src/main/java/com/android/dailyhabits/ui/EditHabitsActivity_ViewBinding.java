/*
 * Fills the ten view fields of an EditHabitsActivity with views looked up by id in a given root,
 * and clears them again on unbind. The constructor casts each view to its field's declared type,
 * and unbind nulls every field and may only run once.
 */
package com.android.dailyhabits.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvofen.dailyhabits.R;

public class EditHabitsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind sets it to null, which also marks the bindings
     * as cleared.
     */
    public EditHabitsActivity target;

    @UiThread
    public EditHabitsActivity_ViewBinding(EditHabitsActivity target, View source) {
        this.target = target;


        // findRequiredViewAsType throws if the id is missing or the view has another type, using
        // the quoted field description in its message.
        target.tvHabitsName = Utils.findRequiredViewAsType(source, R.id.tv_habits_name, "field 'tvHabitsName'", EditText.class);
        target.createHabitsIcon = Utils.findRequiredViewAsType(source, R.id.create_habits_icon, "field 'createHabitsIcon'", ImageView.class);
        target.recyclerIcon = Utils.findRequiredViewAsType(source, R.id.recycler_icon, "field 'recyclerIcon'", RecyclerView.class);
        target.recyclerColor = Utils.findRequiredViewAsType(source, R.id.recycler_color, "field 'recyclerColor'", RecyclerView.class);
        target.recyclerSlotTime = Utils.findRequiredViewAsType(source, R.id.recycler_slot_time, "field 'recyclerSlotTime'", RecyclerView.class);
        target.recyclerWeek = Utils.findRequiredViewAsType(source, R.id.recycler_week, "field 'recyclerWeek'", RecyclerView.class);
        target.imgSwitch = Utils.findRequiredViewAsType(source, R.id.img_switch, "field 'imgSwitch'", Switch.class);
        target.etExcitation = Utils.findRequiredViewAsType(source, R.id.et_excitation, "field 'etExcitation'", EditText.class);
        target.btnOver = Utils.findRequiredViewAsType(source, R.id.btn_over, "field 'btnOver'", Button.class);
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditHabitsActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call fails at the guard above.
        this.target = null;

        target.tvHabitsName = null;
        target.createHabitsIcon = null;
        target.recyclerIcon = null;
        target.recyclerColor = null;
        target.recyclerSlotTime = null;
        target.recyclerWeek = null;
        target.imgSwitch = null;
        target.etExcitation = null;
        target.btnOver = null;
        target.btnDelete = null;
    }
}
