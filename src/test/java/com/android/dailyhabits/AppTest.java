package com.android.dailyhabits;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.dailyhabits.dao.DbHelperImpl;
import com.android.dailyhabits.dao.Habits;
import com.android.dailyhabits.ui.MainActivity;
import com.calvofen.dailyhabits.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.PreferenceHelper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as its manifest gives it (MyApplication, then the screens a test starts) and
 * destroys the screens afterwards, so that no subscriber outlives its test on the default EventBus.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected MyApplication app;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUpApp() {
        app = (MyApplication) RuntimeEnvironment.getApplication();
        // The host's media setup, as a device's codec: the clock-in sound can be played.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.alarm),
                new ShadowMediaPlayer.MediaInfo(200, 0));
        // The host's device id, as a device has one.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
    }

    @After
    public void destroyScreens() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished and torn down by the test itself
            }
        }
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    /** The screen that the last one started, built from its intent. */
    protected Activity next() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The class name of the screen that the last one started. */
    protected String nextScreen() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    protected MainActivity startMain() {
        PreferenceHelper.put(app, "first_start", false);
        return start(MainActivity.class, null);
    }

    protected Habits addHabit(String name, int timeSlot, int swit) {
        Habits habits = new Habits();
        habits.setHabitsName(name);
        habits.setIcon("icon_zq");
        habits.setBackground("#ff99ac");
        habits.setCategory("健康");
        habits.setTimeSlot(timeSlot);
        habits.setWeekTime(new ArrayList<>(Arrays.asList("周一", "周二", "周三", "周四", "周五", "周六", "周日")));
        habits.setStatus(1);
        habits.setSwit(swit);
        habits.setClockDate("0");
        new DbHelperImpl().insertHabits(habits);
        return habits;
    }

    /** Runs what is due on the main thread, frames and layout included. */
    protected void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    protected View row(RecyclerView recycler, int position) {
        recycler.scrollToPosition(position);
        idle();
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    protected void click(View view) {
        view.performClick();
        idle();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
