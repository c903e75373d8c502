/*
 * Shows a grid of colour names and draws the one equal to selectedColor in the selected style. The
 * selection is set at construction or through the setter. A new selection only shows once the
 * adapter is told to rebind.
 */
package com.android.dailyhabits.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvofen.dailyhabits.R;

import app.util.UiUtils;

import java.util.List;

public class HabitsColorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public String selectedColor;

    public HabitsColorAdapter(List<String> data, String colorname) {
        super(R.layout.color_item, data);
        selectedColor = colorname;
    }

    public String getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(String selectedColor) {
        this.selectedColor = selectedColor;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        ImageView img = helper.itemView.findViewById(R.id.image_habitsColor);
        // A null or empty selection highlights nothing; otherwise the match is an exact,
        // case-sensitive string comparison.
        if (!TextUtils.isEmpty(getSelectedColor()) && item.equals(getSelectedColor())) {
            UiUtils.applyColorStyle(img, item, true);
        } else {
            UiUtils.applyColorStyle(img, item, false);
        }
    }
}
