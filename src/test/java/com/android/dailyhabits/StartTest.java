/*
 * Robolectric tests of the launch path. They cover application start-up, and how the splash screen
 * uses the first_start preference to choose between the habit picker and the main screen. They
 * also check that the picker saves the chosen habits. Each test drives activities through helpers
 * inherited from AppTest (start, next, click, row) and then checks the next activity, the database
 * rows and the stored preferences.
 */
package com.android.dailyhabits;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.dailyhabits.adapter.HabitsBaseExpandItemAdapter;
import com.android.dailyhabits.bean.HabitsBaseMulti;
import com.android.dailyhabits.dao.DbHelperImpl;
import com.android.dailyhabits.dao.Habits;
import com.android.dailyhabits.service.TraceService;
import com.android.dailyhabits.ui.BaseHabitsActivity;
import com.android.dailyhabits.ui.MainActivity;
import com.android.dailyhabits.ui.SplashActivity;
import com.android.dailyhabits.view.CenterImage;
import com.calvofen.dailyhabits.R;
import com.calvofen.dailyhabits.wxapi.WXEntryActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.util.PreferenceHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    @Test
    public void firstStartOpensThePickerAndLaterStartsTheMainScreen() {
        assertNotNull(app.daoSession);
        // The application is expected to start TraceService by itself. Robolectric's shadow
        // records started services instead of running them, so the first one queued can be checked
        // here.
        assertEquals(TraceService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        Activity splash = start(SplashActivity.class, null);
        assertTrue(splash.isFinishing());
        assertTrue(next() instanceof BaseHabitsActivity);

        // Storing false by hand makes the second splash launch take its other branch, to the main
        // screen instead of the picker.
        PreferenceHelper.put(app, "first_start", false);
        start(SplashActivity.class, null);
        assertTrue(next() instanceof MainActivity);
    }

    @Test
    public void pickerSavesThePickedHabitsAndOpensTheMainScreen() {
        BaseHabitsActivity picker = start(BaseHabitsActivity.class, null);
        HabitsBaseExpandItemAdapter adapter = picker.adapter;
        List<String> categories = new ArrayList<>();
        for (Object item : adapter.getData()) {
            if (item instanceof HabitsBaseMulti) {
                categories.add(((HabitsBaseMulti) item).header);
            }
        }
        // Only HabitsBaseMulti entries are counted as categories. Positions 0 and 1 have view
        // types 0 and 1, so rows 1 and 2 used below are habit rows rather than headers.
        assertEquals(3, categories.size());
        assertEquals("健康", categories.get(0));
        assertEquals(0, adapter.getItemViewType(0));
        assertEquals(1, adapter.getItemViewType(1));

        RecyclerView recycler = picker.recycler;
        CenterImage first = row(recycler, 1).findViewById(R.id.image_habitsIcon);
        click(first);
        assertTrue(first.checked);
        // Clicking the same row twice toggles it on and then off again, so only the pick from row
        // 1 remains and selectedHabits holds exactly one habit.
        click(row(recycler, 2).findViewById(R.id.image_habitsIcon));
        click(row(recycler, 2).findViewById(R.id.image_habitsIcon));
        assertEquals(1, picker.selectedHabits.size());

        click(picker.toolbarRightButton);
        // The toolbar's right button is the save action. The one saved habit must carry the name
        // of the habit in row 1.
        List<Habits> saved = new DbHelperImpl().queryHabitsListGroupByTimeSlot();
        assertEquals(1, saved.size());
        assertEquals("早起", saved.get(0).getHabitsName());
        // The default passed is true, so a missing key would fail this check; only a stored false
        // passes.
        assertFalse((Boolean) PreferenceHelper.get(app, "first_start", true));
        assertTrue(picker.isFinishing());
        assertTrue(next() instanceof MainActivity);
    }

    @Test
    public void weChatEntryFinishesAtOnce() {
        assertTrue(start(WXEntryActivity.class, null).isFinishing());
    }
}
