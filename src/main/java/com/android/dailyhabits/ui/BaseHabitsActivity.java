/*
 * Shows the habit catalogue grouped by category in a three-column grid, where tapping a habit's
 * icon toggles it. Saving stores the picked habits and moves on to the main screen. Rows from
 * queryHabitsBaseGroupByCategory are folded into one group per category, in first-seen order, with
 * the habits as its sub-items. Each choice is held in two places: in the habit's status (0 not
 * picked, 1 picked) and in selectedHabits, which is what gets inserted. Saving also sets the
 * "first_start" preference to false and finishes this screen.
 */
package com.android.dailyhabits.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.dailyhabits.adapter.HabitsBaseExpandItemAdapter;
import com.android.dailyhabits.base.BaseActivity;
import com.android.dailyhabits.bean.HabitsBaseMulti;
import com.android.dailyhabits.dao.DbHelperImpl;
import com.android.dailyhabits.dao.HabitsBase;
import com.android.dailyhabits.view.CenterImage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.calvofen.dailyhabits.R;

import app.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 基础习惯界面: the first start picks habits from the catalogue, grouped by category. Saving adds
 * the picked ones and opens the main screen.
 */
public class BaseHabitsActivity extends BaseActivity {

    public RecyclerView recycler;
    public HabitsBaseExpandItemAdapter adapter;
    /**
     * Picked habits in the order they were tapped; kept in step with status 1 on the items by the
     * click handler.
     */
    public List<HabitsBase> selectedHabits = new ArrayList<>();

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, BaseHabitsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_habits_lib);
        recycler = findView(R.id.recycler);
    }

    @Override
    public void setupViews() {
        toolbarTitle.setText(R.string.habits_lib);
        // A LinkedHashMap keeps categories in query order. For example, rows (Sport,a), (Study,b),
        // (Sport,c) give Sport with [a,c], then Study with [b].
        Map<String, HabitsBaseMulti> groups = new LinkedHashMap<>();
        for (HabitsBase habitsBase : new DbHelperImpl().queryHabitsBaseGroupByCategory()) {
            HabitsBaseMulti group = groups.get(habitsBase.getCategory());
            if (group == null) {
                group = new HabitsBaseMulti(habitsBase.getCategory());
                groups.put(habitsBase.getCategory(), group);
            }
            group.addSubItem(habitsBase);
        }
        adapter = new HabitsBaseExpandItemAdapter(new ArrayList<MultiItemEntity>(groups.values()));
        final GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Rows of view type 1 take one of the three columns; every other row type fills
                // the whole width of the grid.
                return adapter.getItemViewType(position) != 1 ? manager.getSpanCount() : 1;
            }
        });
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
        // Opens every group so all habits show at once without tapping a header.
        adapter.expandAll();
        // 点击图标选中或取消
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HabitsBase habitsBase = (HabitsBase) adapter.getItem(position);
                // The current status sets the direction: 0 means the habit is not picked yet, so
                // this tap picks it and flips status to 1; a second tap flips it back and removes
                // it.
                boolean selected = habitsBase.getStatus() == 0;
                habitsBase.setStatus(selected ? 1 : 0);
                if (selected) {
                    selectedHabits.add(habitsBase);
                } else {
                    selectedHabits.remove(habitsBase);
                }
                ((CenterImage) view).setCenterImgShow(selected);
            }
        });
        // 保存选中的习惯并打开主界面
        toolbarRightButton.setVisibility(View.VISIBLE);
        toolbarRightButton.setImageResource(R.mipmap.icon_habits_save);
        toolbarRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only habits tapped an odd number of times are in the list. For example, tapping
                // a, b, a leaves just b.
                new DbHelperImpl().insertHabitsList(selectedHabits);
                // Set before leaving, then finish() closes this screen so Back from the main
                // screen does not return here.
                PreferenceHelper.put(BaseHabitsActivity.this, "first_start", false);
                MainActivity.start(BaseHabitsActivity.this);
                finish();
            }
        });
    }
}
