/*
 * Shows a grid of icon names, each drawn as the drawable found by that name. The one equal to
 * selectedIcon gets the filled style. The selection comes from the constructor or the setter, and
 * it shows on the next rebind.
 */
package com.android.dailyhabits.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvofen.dailyhabits.R;

import app.util.ResourceUtils;
import app.util.UiUtils;

import java.util.List;

public class HabitsIconAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public String selectedIcon;

    public HabitsIconAdapter(List<String> data, String iconname) {
        super(R.layout.habitsicon_item, data);
        selectedIcon = iconname;
    }

    public String getSelectedIcon() {
        return selectedIcon;
    }

    public void setSelectedIcon(String selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        // The item string is the drawable's resource name, resolved to an id on each bind.
        helper.setImageResource(R.id.image_habitsIcon, ResourceUtils.getDrawableId(helper.itemView.getContext(), item));
        // A null or empty selection fills no icon; otherwise only the exactly equal name is
        // filled.
        if (!TextUtils.isEmpty(getSelectedIcon()) && item.equals(getSelectedIcon())) {
            UiUtils.applyFillStyle(helper.itemView.findViewById(R.id.image_habitsIcon), true);
        } else {
            UiUtils.applyFillStyle(helper.itemView.findViewById(R.id.image_habitsIcon), false);
        }
    }
}
