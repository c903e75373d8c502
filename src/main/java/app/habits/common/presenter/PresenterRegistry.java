package app.habits.common.presenter;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities that are alive: BaseActivity registers on create and unregisters on destroy.
 */
public class PresenterRegistry {
    public static final List<Activity> activities = new ArrayList<>();

    public static void register(Activity activity) {
        activities.add(activity);
    }

    public static void unregister(Activity activity) {
        activities.remove(activity);
    }
}
