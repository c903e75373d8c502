/*
 * Drives the app's real launch under Robolectric and carries its preferences and database from one
 * run to the next through KEPT. start first swaps in the kept files, closing the DAO database
 * before the copy and rebuilding the session after it. It then builds SplashActivity and has
 * follow build each screen that was started, from the intent Robolectric recorded. At the end the
 * data is flushed and copied back out, so the next run starts where this one stopped.
 */
package com.android.dailyhabits;

import android.app.Activity;
import android.content.Intent;

import com.android.dailyhabits.base.BaseActivity;
import com.android.dailyhabits.ui.BaseHabitsActivity;
import com.android.dailyhabits.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import app.util.PreferenceHelper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start in its host (README): MyApplication and the launcher SplashActivity under
 * Robolectric, on the data kept in target/app-data between runs. Prints the screen that is up and
 * its toolbar title. On the first-start picker it taps save, as a person ends the first start.
 * Not a test: surefire runs it only when named, with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /**
     * The path is relative to the working directory. On a run where it does not exist yet, the app
     * starts on its own fresh data.
     */
    static final Path KEPT = new File("target/app-data").toPath();

    @Test
    public void start() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        Path data = app.getDataDir().toPath();
        if (Files.isDirectory(KEPT)) {
            app.daoSession.getDatabase().close();
            copy(KEPT, data);
            app.initDaoSession();
        }
        // setup only records the intent for the screen the splash goes on to; follow is what
        // builds that screen.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity screen = follow(app);
        if (screen instanceof BaseHabitsActivity) {
            ((BaseHabitsActivity) screen).toolbarRightButton.performClick();
            System.out.println("Tapped save: the first start is over.");
            follow(app);
        }
        // The preferences are committed and the database is closed before the copy, so the files
        // written out are the finished ones.
        app.getSharedPreferences(PreferenceHelper.FILE_NAME, 0).edit().commit();
        app.daoSession.getDatabase().close();
        copy(data, KEPT);
    }

    /**
     * Takes the most recent recorded start. If none was recorded, next is null and the call fails
     * with a NullPointerException. A screen that is not a BaseActivity fails the cast.
     */
    static Activity follow(MyApplication app) throws ClassNotFoundException {
        Intent next = shadowOf(app).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, next).setup().get();
        System.out.println("Screen: " + type.getName());
        System.out.println("Toolbar title: " + ((BaseActivity) screen).toolbarTitle.getText());
        return screen;
    }

    /**
     * Copies only the plain files that sit directly in shared_prefs and databases. Same-named
     * files are overwritten and other files in the target stay. A source lacking either folder
     * adds nothing from it.
     */
    static void copy(Path from, Path to) throws IOException {
        for (String dir : new String[]{"shared_prefs", "databases"}) {
            Path source = from.resolve(dir);
            if (!Files.isDirectory(source)) {
                continue;
            }
            Files.createDirectories(to.resolve(dir));
            try (Stream<Path> files = Files.list(source)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    Files.copy(file, to.resolve(dir).resolve(file.getFileName()), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
