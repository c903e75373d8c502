/*
 * Robolectric tests of the main screen. They cover the today list grouped under time-slot headers,
 * collapsing a slot, and the toolbar toggle that hides habits already clocked in today. They also
 * cover clock-in with its refusals, and how bottom tabs, view pager and toolbar title stay in
 * step. Habits are added with AppTest's addHabit and changed through DbHelperImpl before
 * MainActivity starts, so the fragments load that state when they open.
 */
package com.android.dailyhabits;

import android.app.Dialog;
import android.widget.RadioButton;

import com.android.dailyhabits.adapter.HabitsExpandItemAdapter;
import com.android.dailyhabits.bean.HabitsTaskMulti;
import com.android.dailyhabits.dao.DbHelperImpl;
import com.android.dailyhabits.dao.Habits;
import com.android.dailyhabits.ui.MainActivity;
import com.android.dailyhabits.ui.RecordFragment;
import com.android.dailyhabits.ui.TodayFragment;
import com.android.dailyhabits.util.DateUtil;
import com.calvofen.dailyhabits.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TodayTest extends AppTest {

    /**
     * Flattens the adapter's rows into one string, each slot header shown as its first four
     * characters in brackets and each habit by its name. A whole list order can then be compared
     * in a single assert. substring(0, 4) throws if a header is shorter than four characters.
     */
    private String names(HabitsExpandItemAdapter adapter) {
        StringBuilder names = new StringBuilder();
        for (Object item : adapter.getData()) {
            names.append(item instanceof HabitsTaskMulti ? "[" + ((HabitsTaskMulti) item).header.substring(0, 4) + "]"
                    : ((Habits) item).getHabitsName()).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void todayListsActiveHabitsBySlotCollapsesAndHidesDoneOnes() {
        // The second argument sets the slot. Slot 1 habits appear under the first header and slot
        // 2 habits under the second in the expected strings below.
        addHabit("喝水", 1, 0);
        addHabit("早起", 2, 0);
        Habits done = addHabit("阅读", 1, 0);
        // A clock date of today marks this habit as done, yet it stays listed until the toolbar
        // toggle hides done habits. The habit given status 0 next never appears at all.
        done.setClockDate(DateUtil.getCurrentDate());
        new DbHelperImpl().updateHabits(done);
        Habits finished = addHabit("跑步", 1, 0);
        finished.setStatus(0);
        new DbHelperImpl().updateHabits(finished);

        MainActivity main = startMain();
        TodayFragment today = (TodayFragment) main.fragments.get(0);
        assertEquals("今日", main.toolbarTitle.getText().toString());
        assertEquals("[任意时间] 喝水 阅读 [晨间时分] 早起", names(today.adapter));

        // Row 0 is the first slot header. One click removes its habits from the list and a second
        // click puts them back in the same order.
        click(row(today.recycler, 0));
        assertEquals("[任意时间] [晨间时分] 早起", names(today.adapter));
        click(row(today.recycler, 0));
        assertEquals("[任意时间] 喝水 阅读 [晨间时分] 早起", names(today.adapter));

        // The toolbar's right button toggles between hiding and showing habits already clocked in
        // today.
        click(main.toolbarRightButton);
        assertEquals("[任意时间] 喝水 [晨间时分] 早起", names(today.adapter));
        click(main.toolbarRightButton);
        assertEquals("[任意时间] 喝水 阅读 [晨间时分] 早起", names(today.adapter));
    }

    @Test
    public void clockInCountsRecordsPlaysSharesAndIsRefusedOutsideTheSlotOrTwice() {
        // The slot is chosen from the current hour so that clocking in to this habit is refused at
        // whatever time the test runs.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        Habits outside = addHabit("早睡", hour < 13 ? 5 : 2, 1);
        Habits water = addHabit("喝水", 1, 1);
        MainActivity main = startMain();
        TodayFragment today = (TodayFragment) main.fragments.get(0);
        RecordFragment record = (RecordFragment) main.fragments.get(2);
        // The row index is looked up in the adapter data, so it follows wherever the habit lands
        // after grouping.
        int waterRow = today.adapter.getData().indexOf(water);

        click(row(today.recycler, waterRow));
        // The count is read from the same Habits instance the adapter holds, so the click must
        // update that object. The clock date and the log are checked in the database.
        assertEquals(1, water.getClockTimes());
        assertEquals(DateUtil.getCurrentDate(), new DbHelperImpl().queryHabits(water.getId()).getClockDate());
        assertEquals(1, new DbHelperImpl().queryHabitsLogList(DateUtil.getCurrentDate()).size());
        assertTrue(today.adapter.mediaPlayer.isPlaying());
        assertEquals(2, record.habitsLogs.size());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.btn_share));
        assertFalse(dialog.isShowing());
        // The share button closes the dialog and moves the pager to page 2, the record tab.
        assertEquals(2, main.fragmentVp.getCurrentItem());

        click(main.findViewById(R.id.tab_today));
        // A second click on the same habit on the same day must change neither the count nor the
        // log, which both stay at 1.
        click(row(today.recycler, waterRow));
        assertEquals(1, water.getClockTimes());
        assertEquals(1, new DbHelperImpl().queryHabitsLogList(DateUtil.getCurrentDate()).size());

        click(row(today.recycler, today.adapter.getData().indexOf(outside)));
        assertEquals("不在打卡时间区间，不能打卡", toast());
        assertEquals(0, outside.getClockTimes());
    }

    /** The toolbar title as a person sees it: laid out with room for its text. */
    private String title(MainActivity main) {
        // A width above zero shows the title was laid out with room for its text, not only given
        // it.
        assertTrue(main.toolbarTitle.getWidth() > 0);
        return main.toolbarTitle.getText().toString();
    }

    @Test
    public void tabsAndPagerFollowEachOtherAndTheShownTabSetsTheToolbar() {
        MainActivity main = startMain();
        assertEquals("今日", title(main));
        click(main.findViewById(R.id.tab_habits));
        assertEquals(1, main.fragmentVp.getCurrentItem());
        assertEquals("习惯", title(main));

        // The pager is moved directly rather than through a tab, to check the other direction: the
        // page change must check the settings tab and set the toolbar title.
        main.fragmentVp.setCurrentItem(3);
        idle();
        assertTrue(((RadioButton) main.findViewById(R.id.tab_settings)).isChecked());
        assertEquals("设置", title(main));

        click(main.findViewById(R.id.tab_record));
        // The record tab's title is the current month and year rather than a fixed label.
        assertEquals(DateUtil.getCurrentMonthYear(), title(main));
        click(main.findViewById(R.id.tab_today));
        assertEquals(0, main.fragmentVp.getCurrentItem());
        assertEquals("今日", title(main));
    }
}
