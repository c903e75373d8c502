/*
 * Checks the app's rules one unit at a time, mostly without screens. Covered are the week-list
 * converter, the text filter, the habit queries, adding and removing catalogue habits, the task
 * section adapter, StatusReporter delivery, typed preferences, ApiCallback's mapping of answers,
 * and DateUtil's slots and weekdays. Subscriber and Recorder collect what the code under test
 * hands back, in order, so that each test can compare one list. Habits come from addHabit, which
 * stores every weekday, status 1 and clock date "0".
 */
package com.android.dailyhabits;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.dailyhabits.adapter.HabitsTaskAdapter;
import com.android.dailyhabits.bean.HabitsTaskSection;
import com.android.dailyhabits.dao.DbHelperImpl;
import com.android.dailyhabits.dao.Habits;
import com.android.dailyhabits.dao.HabitsBase;
import com.android.dailyhabits.dao.StringingListConverter;
import com.android.dailyhabits.net.http.BaseResponse;
import com.android.dailyhabits.util.DateUtil;
import com.calvofen.dailyhabits.R;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.net.http.ApiCallback;
import app.net.http.ResponseCallback;
import app.status.ResultCode;
import app.status.StatusReporter;
import app.util.PreferenceHelper;
import app.util.ProcessUtils;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RulesTest extends AppTest {

    @Test
    public void weekListsAreStoredAsTextThatLikeFindsAndNullStaysNull() {
        StringingListConverter converter = new StringingListConverter();
        // null stays null in both directions. A list is stored joined with commas and no spaces,
        // and an empty string reads back as an empty list, not as a list holding one empty item.
        assertNull(converter.convertToDatabaseValue(null));
        assertNull(converter.convertToEntityProperty(null));
        assertEquals("周一,周日", converter.convertToDatabaseValue(Arrays.asList("周一", "周日")));
        assertEquals(Arrays.asList("周一", "周日"), converter.convertToEntityProperty("周一,周日"));
        assertTrue(converter.convertToEntityProperty("").isEmpty());
    }

    @Test
    public void typedTextKeepsLettersDigitsSpacesAndPunctuationOnly() {
        assertEquals("坚持就是胜利，加油！", ProcessUtils.filterText("坚持就是胜利，加油！"));
        assertEquals("Run 5 km.", ProcessUtils.filterText("Run 5 km."));
        // The emoji, ☆ and + are dropped. Chinese, Latin letters, digits, spaces and punctuation
        // such as ， ！ and . are kept.
        assertEquals("早起", ProcessUtils.filterText("早\uD83D\uDE00起☆+"));
        assertEquals(app.getPackageName(), ProcessUtils.getProcessName(app));
    }

    @Test
    public void todayQueryMatchesWeekdayAndStatusSkipsDoneAndOrdersBySlot() {
        String today = DateUtil.getCurrentDate();
        // Slots 5, 2 and 1 run on every day. 喝水 is clocked today, 周末跑 runs only on weekends, and
        // 背诗 is finished with status 0.
        addHabit("晚读", 5, 0);
        addHabit("早起", 2, 0);
        Habits done = addHabit("喝水", 1, 0);
        done.setClockDate(today);
        new DbHelperImpl().updateHabits(done);
        Habits weekend = addHabit("周末跑", 1, 0);
        weekend.setWeekTime(new ArrayList<>(Arrays.asList("周六", "周日")));
        new DbHelperImpl().updateHabits(weekend);
        Habits finished = addHabit("背诗", 1, 0);
        finished.setStatus(0);
        new DbHelperImpl().updateHabits(finished);

        DbHelperImpl db = new DbHelperImpl();
        // Weekdays are passed in explicitly, so the results do not depend on the real day. For 周三
        // with status 1, 周末跑 and 背诗 drop out and the rest follow slot order 1, 2, 5. Adding
        // today's date also drops 喝水. For 周日, 周末跑 comes back in, and the status-only query ignores
        // the weekday.
        assertEquals("[喝水, 早起, 晚读]", names(db.queryHabitsListByWeekStatusGroupByTimeSlot("周三", 1)));
        assertEquals("[早起, 晚读]", names(db.queryHabitsListByWeekStatusGroupByTimeSlot("周三", 1, today)));
        assertEquals("[喝水, 周末跑, 早起, 晚读]", names(db.queryHabitsListByWeekStatusGroupByTimeSlot("周日", 1)));
        assertEquals("[喝水, 周末跑, 早起, 晚读]", names(db.queryHabitsListByStatusGroupByTimeSlot(1)));
    }

    private String names(List<Habits> list) {
        List<String> names = new ArrayList<>();
        for (Habits habits : list) {
            names.add(habits.getHabitsName());
        }
        return names.toString();
    }

    @Test
    public void addingACatalogueHabitMarksItAndDeletingResetsItByName() {
        DbHelperImpl db = new DbHelperImpl();
        // Inserting catalogue entry 1 copies its name and week list, sets clock date "0" and marks
        // the entry with status 1.
        HabitsBase base = db.queryHabitsBaseGroupByCategory().get(1);
        db.insertHabitsList(Arrays.asList(base));
        Habits added = db.queryHabitsListGroupByTimeSlot().get(0);
        assertEquals(base.getHabitsName(), added.getHabitsName());
        assertEquals(base.getWeekTime(), added.getWeekTime());
        assertEquals("0", added.getClockDate());
        assertEquals(1, db.queryHabitsBaseGroupByCategory().get(1).getStatus());

        db.removeHabits(added.getId());
        // Removing the same id a second time throws nothing. The catalogue entry's status goes
        // back to 0 once the habit is gone.
        db.removeHabits(added.getId());
        assertTrue(db.queryHabitsListGroupByTimeSlot().isEmpty());
        assertEquals(0, db.queryHabitsBaseGroupByCategory().get(1).getStatus());
    }

    @Test
    public void taskSectionsInflateAHeaderRowAndAHabitRow() {
        HabitsTaskAdapter adapter = new HabitsTaskAdapter() {
        };
        adapter.replaceData(Arrays.asList(new HabitsTaskSection(true, "健康"), new HabitsTaskSection(addHabit("喝水", 1, 0))));
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // Each position is inflated with its own view type into a throwaway FrameLayout
            // parent, then bound. The header section fills text_header and the habit section fills
            // tv_habitsName.
            BaseViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            texts.add(((TextView) holder.itemView.findViewById(i == 0 ? R.id.text_header : R.id.tv_habitsName)).getText().toString());
        }
        assertEquals(Arrays.asList("健康", "喝水"), texts);
    }

    public static class Subscriber {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void onCode(ResultCode code) {
            codes.add(code.getCode());
        }
    }

    @Test
    public void statusSubscriberRegisteredTwiceHearsEachReportOnceUntilUnregistered() {
        Subscriber subscriber = new Subscriber();
        // Unregistering a subscriber that was never registered is allowed. The double register
        // still yields one delivery of 3, and after unregistering, 4 is not heard.
        StatusReporter.unregister(subscriber);
        StatusReporter.register(subscriber);
        StatusReporter.register(subscriber);
        StatusReporter.report(3);
        StatusReporter.unregister(subscriber);
        StatusReporter.report(4);
        assertEquals(Arrays.asList(3), subscriber.codes);
    }

    @Test
    public void preferencesComeBackAsTheTypeOfTheDefault() {
        // An unset key returns the default. After a put, each value comes back typed as its
        // default: Boolean, Integer, String.
        assertTrue((Boolean) PreferenceHelper.get(app, "remind_switch", true));
        PreferenceHelper.put(app, "remind_switch", false);
        PreferenceHelper.put(app, "count", 3);
        PreferenceHelper.put(app, "name", "a");
        assertFalse((Boolean) PreferenceHelper.get(app, "remind_switch", true));
        assertEquals(3, PreferenceHelper.get(app, "count", 0));
        assertEquals("a", PreferenceHelper.get(app, "name", ""));
    }

    /**
     * Records each callback as one string, in the order the calls arrive.
     */
    static class Recorder implements ResponseCallback<BaseResponse> {
        final List<String> calls = new ArrayList<>();

        public void onStart() { calls.add("start"); }
        public void onHttpError(int httpCode) { calls.add("http " + httpCode); }
        public void onError(int code, String message) { calls.add("error " + code + " " + message); }
        public void onSuccess(BaseResponse response) { calls.add("success"); }
        public void onNetworkError() { calls.add("network"); }
    }

    /**
     * Builds the response in memory. The request URL is only a required field and is never
     * contacted.
     */
    private Response response(int code, String body) {
        return new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(code).message("m")
                .body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
    }

    @Test
    public void apiCallbackTurnsEachAnswerIntoItsCallback() throws IOException {
        Recorder recorder = new Recorder();
        ApiCallback<BaseResponse> callback = new ApiCallback<>(BaseResponse.class, recorder);
        callback.sendStart();
        // error_code 0 leads to onSuccess, and a non-zero code to onError with that code and
        // error_msg. HTTP 500 leads to onHttpError, a body that is not JSON to onError(0, null),
        // and an IOException to onNetworkError.
        callback.onResponse(null, response(200, "{\"error_code\":0}"));
        callback.onResponse(null, response(200, "{\"error_code\":1001,\"error_msg\":\"content is empty\"}"));
        callback.onResponse(null, response(500, ""));
        callback.onResponse(null, response(200, "not json"));
        callback.onFailure(null, new IOException("refused"));
        // The calls are compared only after the main looper has run what is due.
        idle();
        assertEquals(Arrays.asList("start", "success", "error 1001 content is empty", "http 500", "error 0 null", "network"), recorder.calls);
    }

    @Test
    public void timeSlotsAndWeekdaysFollowTheClock() throws Exception {
        SimpleDateFormat hhmm = new SimpleDateFormat("HH:mm");
        // The morning range contains 05:00 and 11:59 but not 12:01, while slot 1's range still
        // contains 23:59.
        String[] morning = DateUtil.getTimeSlotRange(DateUtil.getTimeSlotIndex("晨间时分"));
        assertTrue(DateUtil.isInTimeRange(hhmm.parse("05:00"), hhmm.parse(morning[0]), hhmm.parse(morning[1])));
        assertTrue(DateUtil.isInTimeRange(hhmm.parse("11:59"), hhmm.parse(morning[0]), hhmm.parse(morning[1])));
        assertFalse(DateUtil.isInTimeRange(hhmm.parse("12:01"), hhmm.parse(morning[0]), hhmm.parse(morning[1])));
        String[] anyTime = DateUtil.getTimeSlotRange(1);
        assertTrue(DateUtil.isInTimeRange(hhmm.parse("23:59"), hhmm.parse(anyTime[0]), hhmm.parse(anyTime[1])));
        // The date is fixed, so the weekday check does not depend on today.
        assertEquals("周三", DateUtil.getWeekday(new SimpleDateFormat("yyyy-MM-dd").parse("2026-12-16")));
    }
}
