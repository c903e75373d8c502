/*
 * Lets the user pick a habit from a built-in catalogue shown as a three-column grid of category
 * headers and habit tiles. setupViews loads the catalogue rows, groups them into sections with
 * buildSections and hands them to BaseHabitsAdapter. A header row opens EditHabitsActivity for a
 * custom habit. Tapping a tile whose status is 0 marks it, stores it through DbHelp, reports
 * status code 3 and closes the screen. Tapping any other tile only shows a toast.
 */
package com.android.dailyhabits.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.dailyhabits.adapter.BaseHabitsAdapter;
import com.android.dailyhabits.base.BaseActivity;
import com.android.dailyhabits.bean.HabitsBaseSection;
import com.android.dailyhabits.dao.DbHelp;
import com.android.dailyhabits.dao.DbHelperImpl;
import com.android.dailyhabits.dao.HabitsBase;
import com.android.dailyhabits.util.SpaceItemDecoration;
import com.android.dailyhabits.view.CenterImage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvofen.dailyhabits.R;

import app.analytics.AnalyticsLogger;
import app.status.StatusReporter;
import app.util.ToastUtils;
import app.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class HabitsLibActivity extends BaseActivity {

    @BindView(R.id.recycler)
    public RecyclerView recycler;
    public List<HabitsBase> selectedHabits = new ArrayList<>();
    public String lastCategory;
    public BaseHabitsAdapter habitsAdapter;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, HabitsLibActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_habits_lib);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void setupViews() {
        toolbarTitle.setText(R.string.habits_lib);
        DbHelp dbHelp = new DbHelperImpl();
        List<HabitsBase> habitsBases = dbHelp.queryHabitsBaseGroupByCategory();
        UiUtils.setupRecyclerView(this.recycler, new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recycler.addItemDecoration(new SpaceItemDecoration(50));
        habitsAdapter = new BaseHabitsAdapter(buildSections(habitsBases));
        View headView = getLayoutInflater().inflate(R.layout.habitslib_header_item, null);
        //为习惯库单独设置头布局
        habitsAdapter.addHeaderView(headView);
        recycler.setAdapter(habitsAdapter);
        // finish() closes the catalogue as the editor opens, so backing out of the editor does not
        // return here.
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsLogger.logEvent("customer_habits_check", null);
                EditHabitsActivity.start(HabitsLibActivity.this, null);
                finish();
            }
        });

        habitsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's status works as the selection flag, and 0 means not yet added. The
                // icon overlay is turned on and the status set to 1 before the insert, so the list
                // passed to insertHabitsList holds the bean with status 1. The listener uses the
                // dbHelp local from setupViews.
                CenterImage centerImage = view.findViewById(R.id.image_habitsIcon);
                final HabitsBase bean = ((HabitsBaseSection) adapter.getItem(position)).t;
                AnalyticsLogger.logEvent("habitslib_check", bean.getHabitsName());
                if (bean.getStatus() == 0) {
                    centerImage.setCenterImgShow(true);
                    bean.setStatus(1);
                    selectedHabits.add(bean);
                    //插入选中的习惯到数据库
                    dbHelp.insertHabitsList(selectedHabits);
                    StatusReporter.report(3);
                    finish();
                } else {
                    ToastUtils.showToast("\u5df2\u7ecf\u6dfb\u52a0\u8fc7\u6539\u4e60\u60ef\u3002");
                }
            }
        });
    }

    /**
     * Turns the flat catalogue into section rows. Whenever an item's category differs from the
     * last header's category, it adds a header for that category, then every item of that
     * category, found by a second scan of the whole list. For categories A, A, B this gives header
     * A, both A items, header B, then the B item. The second A adds nothing because lastCategory
     * already equals A. lastCategory is a field, so its value carries over between calls. Null or
     * empty input returns an empty list.
     */
    public final List<HabitsBaseSection> buildSections(List<HabitsBase> habitsBases) {
        List<HabitsBaseSection> sectionList = new ArrayList<>();
        if (habitsBases != null && habitsBases.size() > 0) {
            for (int j = 0; j < habitsBases.size(); j++) {
                HabitsBase habits = habitsBases.get(j);
                if (TextUtils.isEmpty(this.lastCategory) || !this.lastCategory.equals(habits.getCategory())) {
                    this.lastCategory = habits.getCategory();
                    sectionList.add(new HabitsBaseSection(true, this.lastCategory));
                    for (int i = 0; i < habitsBases.size(); i++) {
                        if (habitsBases.get(i).getCategory().equals(this.lastCategory)) {
                            HabitsBaseSection habitsBaseSection = new HabitsBaseSection(habitsBases.get(i));
                            sectionList.add(habitsBaseSection);
                        }
                    }
                }
            }
        }
        return sectionList;
    }
}
