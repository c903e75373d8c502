/*
 * Tests the record tab and the share flow on MainActivity. clockIn writes a habit and a log dated
 * as asked. The tab then shows a day header followed by that day's logs. findText and swipeLeft
 * act on the calendar the way a finger would. share opens the toolbar's share dialog and picks a
 * grid item or cancels, after which next builds the channel screen that was started, and toasts
 * and files show the outcome.
 */
package com.android.dailyhabits;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.android.dailyhabits.adapter.HabitsLogAdapter;
import com.android.dailyhabits.dao.DbHelperImpl;
import com.android.dailyhabits.dao.Habits;
import com.android.dailyhabits.ui.MainActivity;
import com.android.dailyhabits.ui.RecordFragment;
import com.android.dailyhabits.util.DateUtil;
import com.calvofen.dailyhabits.R;
import com.calvofen.distancedays.sharelib.channel.qq.QQChannelActivity;
import com.calvofen.distancedays.sharelib.channel.wx.WXChannelActivity;
import com.umeng.socialize.PlatformConfig;

import org.junit.Test;

import java.io.File;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RecordShareTest extends AppTest {

    /**
     * addHabit stores clock date "0". The date set afterwards only goes into the log row written
     * here; the stored habit itself keeps "0".
     */
    private void clockIn(String name, String date) {
        Habits habits = addHabit(name, 1, 0);
        habits.setClockDate(date);
        new DbHelperImpl().insertHabitsLog(habits);
    }

    private MainActivity recordTab() {
        MainActivity main = startMain();
        click(main.findViewById(R.id.tab_record));
        return main;
    }

    /**
     * Depth-first search for the first TextView whose text matches exactly. It returns null when
     * none matches, and click on that null then fails.
     */
    private TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Four events share one down time and are spaced 10 ms apart. They move from x 250 to x 40 at
     * y 100, a 210 px leftward drag in 30 ms. The first is ACTION_DOWN, the last ACTION_UP, and
     * the two between are ACTION_MOVE.
     */
    private void swipeLeft(View view) {
        long t = SystemClock.uptimeMillis();
        float[] xs = {250, 180, 110, 40};
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, action, xs[i], 100, 0));
        }
        idle();
    }

    /** Opens the share dialog from the toolbar and chooses a target, -1 for cancel. */
    private DialogFragment share(MainActivity main, int target) {
        click(main.toolbarRightButton);
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ShareDialogFragment");
        if (target < 0) {
            click(dialog.getView().findViewById(R.id.share_cancel));
        } else {
            GridView grid = dialog.getView().findViewById(R.id.share_grid);
            grid.performItemClick(null, target, target);
            idle();
        }
        return dialog;
    }

    @Test
    public void recordTabListsTheSelectedDaysRecordsAndFollowsTheMonth() {
        LocalDate now = LocalDate.now();
        // The other day is the 1st, or the 2nd when today is the 1st. It therefore never equals
        // today and stays in the same month: on the 1st it gives the 2nd, on the 15th it gives the
        // 1st.
        LocalDate other = now.withDayOfMonth(now.getDayOfMonth() == 1 ? 2 : 1);
        clockIn("喝水", DateUtil.getCurrentDate());
        clockIn("阅读", other.toString());
        MainActivity main = recordTab();
        RecordFragment record = (RecordFragment) main.fragments.get(2);
        assertEquals(DateUtil.getCurrentMonthYear(), main.toolbarTitle.getText().toString());
        // Row 0 is a day header named "我在这一天" that carries the selected date and shows tv_gone.
        // The logs start at row 1.
        assertEquals("我在这一天", record.adapter.getData().get(0).getHabitsName());
        assertEquals(DateUtil.getCurrentDate(), record.adapter.getData().get(0).getClockTime());
        assertEquals(View.VISIBLE, row(record.recycler, 0).findViewById(R.id.tv_gone).getVisibility());
        assertEquals("喝水", ((TextView) row(record.recycler, 1).findViewById(R.id.tv_habitsName)).getText().toString());
        HabitsLogAdapter.TimeLineViewHolder recycled = (HabitsLogAdapter.TimeLineViewHolder) record.recycler.findViewHolderForAdapterPosition(0);
        // Binding the header's holder to log position 1 checks that binding resets the views: the
        // icon shows and tv_gone is hidden again, so a recycled holder keeps none of the header's
        // state.
        record.adapter.onBindViewHolder(recycled, 1);
        assertEquals(View.VISIBLE, recycled.imageHabitsIcon.getVisibility());
        assertEquals(View.GONE, recycled.tvGone.getVisibility());

        click(findText(record.calendarView, String.valueOf(other.getDayOfMonth())));
        // Two rows: the other day's header and its one log, 阅读.
        assertEquals(2, record.adapter.getData().size());
        assertEquals(other.toString(), record.adapter.getData().get(0).getClockTime());
        assertEquals("阅读", record.adapter.getData().get(1).getHabitsName());

        swipeLeft(record.calendarView);
        // A leftward swipe moves the calendar to the next month, and the toolbar follows it in the
        // pattern M月yyyy.
        assertEquals(now.plusMonths(1).format(DateTimeFormatter.ofPattern("M月yyyy")), main.toolbarTitle.getText().toString());
    }

    @Test
    public void shareSendsThePosterToTheChosenChannelAndCancelSharesNothing() {
        // A package with this name is registered as installed, so the channel at grid item 0 finds
        // its app. No package is registered for the channel at item 2, which is why that share
        // ends in the not-installed toast.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        shadowOf(app.getPackageManager()).installPackage(weChat);
        clockIn("喝水", DateUtil.getCurrentDate());
        MainActivity main = recordTab();

        assertFalse(share(main, 0).isAdded());
        WXChannelActivity weChatChannel = (WXChannelActivity) next();
        assertTrue(weChatChannel.isFinishing());
        assertEquals("已分享到微信", toast());
        // Exactly one non-empty image named with the "weixin-" prefix is written under the app's
        // files directory.
        File[] shared = new File(app.getFilesDir(), "umeng_share").listFiles();
        assertEquals(1, shared.length);
        assertTrue(shared[0].getName().startsWith("weixin-") && shared[0].length() > 0);

        share(main, 2);
        QQChannelActivity qqChannel = (QQChannelActivity) next();
        assertEquals("没有安装QQ，无法分享", toast());
        // An error reported later by the channel leaves the earlier toast in place.
        qqChannel.onError(2, new Throwable("late"));
        assertEquals("没有安装QQ，无法分享", toast());

        // The channel's config is replaced, and the same share now ends in the failure toast.
        PlatformConfig.setWeixin("", "");
        share(main, 0);
        next();
        assertEquals("分享到微信失败", toast());

        // Cancel dismisses the dialog and starts no screen.
        assertFalse(share(main, -1).isAdded());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
