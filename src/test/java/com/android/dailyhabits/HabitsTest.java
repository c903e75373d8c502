/*
 * Exercises the habit list tab, the habit library and the habit editor as real screens over the
 * real database. The tests seed rows through addHabit or DbHelperImpl, then read both the views
 * and the stored rows. stored finds a saved habit by name, so that saves, updates, status changes
 * and deletes can be checked after each click. edit reopens the editor on a stored habit. A
 * started screen is read either as a class name through nextScreen or built through next.
 */
package com.android.dailyhabits;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.dailyhabits.dao.DbHelperImpl;
import com.android.dailyhabits.dao.Habits;
import com.android.dailyhabits.dao.HabitsBase;
import com.android.dailyhabits.ui.EditHabitsActivity;
import com.android.dailyhabits.ui.HabitsFragment;
import com.android.dailyhabits.ui.HabitsLibActivity;
import com.android.dailyhabits.ui.MainActivity;
import com.calvofen.dailyhabits.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class HabitsTest extends AppTest {

    /**
     * Scans every stored habit, grouped by time slot, for the first exact name match. It returns
     * null when nothing matches, so a caller that reads a field from the result fails with a
     * NullPointerException.
     */
    private Habits stored(String name) {
        for (Habits habits : new DbHelperImpl().queryHabitsListGroupByTimeSlot()) {
            if (habits.getHabitsName().equals(name)) {
                return habits;
            }
        }
        return null;
    }

    /**
     * The habit travels as the "habits" extra. That extra is what opens the editor on an existing
     * row, titled "编辑习惯", rather than on a new one.
     */
    private EditHabitsActivity edit(Habits habits) {
        return start(EditHabitsActivity.class, new Intent(app, EditHabitsActivity.class).putExtra("habits", habits));
    }

    @Test
    public void habitsTabListsInProgressAndFinishedAndOpensLibraryAndEditor() {
        addHabit("喝水", 1, 0);
        // addHabit stores status 1. Setting status 0 and updating moves 跑步 to the finished list,
        // while 喝水 stays in progress.
        Habits finished = addHabit("跑步", 2, 0);
        finished.setStatus(0);
        new DbHelperImpl().updateHabits(finished);
        MainActivity main = startMain();
        click(main.findViewById(R.id.tab_habits));
        HabitsFragment habits = (HabitsFragment) main.fragments.get(1);

        View first = row(habits.recycler, 0);
        assertEquals("喝水", ((TextView) first.findViewById(R.id.tv_habits_name)).getText().toString());
        assertEquals("已坚持0天", ((TextView) first.findViewById(R.id.tv_count_day)).getText().toString());
        // Only the in-progress list carries a footer, as the check after switching to the finished
        // list shows.
        assertEquals(1, habits.habitsAdapter.getFooterLayoutCount());

        click(habits.tvHabitsover);
        assertEquals("跑步", habits.habitsAdapter.getData().get(0).getHabitsName());
        assertEquals(1, habits.habitsAdapter.getData().size());
        assertEquals(0, habits.habitsAdapter.getFooterLayoutCount());
        click(habits.tvHabitsing);
        assertEquals("喝水", habits.habitsAdapter.getData().get(0).getHabitsName());
        assertEquals(1, habits.habitsAdapter.getFooterLayoutCount());

        click(habits.footerView);
        // nextScreen takes the recorded start away, so the second check sees a start made by the
        // toolbar button, not the footer's again.
        assertEquals(HabitsLibActivity.class.getName(), nextScreen());
        click(main.toolbarRightButton);
        assertEquals(HabitsLibActivity.class.getName(), nextScreen());
        click(row(habits.recycler, 0));
        EditHabitsActivity editor = (EditHabitsActivity) next();
        assertEquals("喝水", editor.habits.getHabitsName());
    }

    @Test
    public void libraryAddsANewHabitRefusesAnAddedOneAndOffersACustomOne() {
        // Adding the first catalogue entry ahead of time lets the library show it as already
        // added.
        List<HabitsBase> catalogue = new DbHelperImpl().queryHabitsBaseGroupByCategory();
        new DbHelperImpl().insertHabitsList(Arrays.asList(catalogue.get(0)));
        HabitsLibActivity library = start(HabitsLibActivity.class, null);
        assertEquals(1, library.habitsAdapter.getHeaderLayoutCount());
        assertEquals("健康", library.habitsAdapter.getData().get(0).header);
        assertEquals("早起", library.habitsAdapter.getData().get(1).t.getHabitsName());

        // Recycler positions count the header layout, so position 2 is data item 1 (早起, the one
        // added before) and is refused. Position 3 is data item 2, 喝水, which gets stored with
        // status 1 and closes the library.
        click(row(library.recycler, 2).findViewById(R.id.image_habitsIcon));
        assertEquals("已经添加过改习惯。", toast());
        click(row(library.recycler, 3).findViewById(R.id.image_habitsIcon));
        assertEquals(1, stored("喝水").getStatus());
        assertTrue(library.isFinishing());

        library = start(HabitsLibActivity.class, null);
        // Position 0 is the header layout. Its first child opens the editor on a new habit: the
        // title reads "创建习惯" and the id is null.
        click(((ViewGroup) row(library.recycler, 0)).getChildAt(0));
        assertTrue(library.isFinishing());
        EditHabitsActivity editor = (EditHabitsActivity) next();
        assertEquals("创建习惯", editor.toolbarTitle.getText().toString());
        assertNull(editor.habits.getId());
    }

    @Test
    public void editorRefusesAnEmptyNameSavesUpdatesFinishesReopensAndDeletes() {
        // With no extra the editor creates a habit and hides delete. An empty name is refused with
        // a toast and nothing is stored.
        EditHabitsActivity editor = start(EditHabitsActivity.class, null);
        assertEquals(View.GONE, editor.btnDelete.getVisibility());
        click(editor.toolbarRightButton);
        assertEquals("请输入习惯名称", toast());
        assertTrue(new DbHelperImpl().queryHabitsListGroupByTimeSlot().isEmpty());

        // The name field drops the emoji surrogate pair and keeps the two characters before it.
        editor.tvHabitsName.setText("冥想\uD83D\uDE00");
        assertEquals("冥想", editor.tvHabitsName.getText().toString());
        // Time slot row 1 is stored as slot 2. Tapping week row 6 deselects 周日 and leaves six
        // days.
        click(row(editor.recyclerSlotTime, 1));
        click(row(editor.recyclerWeek, 6));
        editor.imgSwitch.setChecked(false);
        click(editor.toolbarRightButton);
        Habits saved = stored("冥想");
        assertEquals(2, saved.getTimeSlot());
        assertEquals(Arrays.asList("周一", "周二", "周三", "周四", "周五", "周六"), saved.getWeekTime());
        assertEquals(0, saved.getSwit());
        // No icon or statement was chosen, so the saved habit carries these values, which are set
        // without any input.
        assertEquals("icon_lxxjn", saved.getIcon());
        assertEquals("坚持就是胜利，加油！", saved.getStatement());
        assertTrue(editor.isFinishing());

        editor = edit(saved);
        assertEquals("编辑习惯", editor.toolbarTitle.getText().toString());
        editor.tvHabitsName.setText("静坐");
        click(editor.toolbarRightButton);
        // The id is unchanged after renaming, so saving an edited habit updates its row rather
        // than inserting a new one.
        assertEquals(saved.getId(), stored("静坐").getId());

        // btnOver flips the status each time: 1 to 0, then back to 1. While the habit is finished
        // its label reads "开始目标".
        click(edit(stored("静坐")).btnOver);
        assertEquals(0, stored("静坐").getStatus());
        editor = edit(stored("静坐"));
        assertEquals("开始目标", editor.btnOver.getText().toString());
        click(editor.btnOver);
        assertEquals(1, stored("静坐").getStatus());

        click(edit(stored("静坐")).btnDelete);
        assertTrue(new DbHelperImpl().queryHabitsListGroupByTimeSlot().isEmpty());

        editor = start(EditHabitsActivity.class, null);
        ArrayList<View> back = new ArrayList<>();
        // The back button is found through its content description, since it has no id that the
        // test reaches.
        editor.toolbar.findViewsWithText(back, "返回", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        click(back.get(0));
        assertTrue(editor.isFinishing());
    }
}
