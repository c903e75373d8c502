package app.status;

import org.greenrobot.eventbus.EventBus;

/**
 * Status messages on the default EventBus: subscribers register here and report posts a ResultCode.
 */
public class StatusReporter {

    /**
     * A subscriber that is already registered is skipped, since BaseMvpActivity and BaseActivity
     * both register the same activity.
     */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void report(int code) {
        EventBus.getDefault().post(new ResultCode(code));
    }
}
