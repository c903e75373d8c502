/*
 * Formats dates into fixed pattern strings, gives weekday labels, maps the five numbered time
 * slots to their names, display text and HH:mm bounds, and checks whether a time lies in a range.
 * Every method is static and keeps no state between calls. Each formatting call gets its own
 * SimpleDateFormat from createDateFormat, so no formatter is shared between threads. The time slot
 * methods use the same numbering 1 to 5 and fall back to slot 1 for anything else, so
 * getTimeSlotIndex and getTimeSlotName convert back and forth.
 */
package com.android.dailyhabits.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    /**
     * Each constant selects a pattern in createDateFormat, and the trailing comments show sample
     * output. A constant added without a matching case there formats as yyyy-MM-dd.
     */
    public enum FormatType {
        yyyy,                   //2020
        yyyyMM,                 //2020-02
        yyyyMMdd,               //2020-04-30
        yyyyMMddHHmm,           //2020-04-30 16:45
        yyyyMMddHHmmss,         //2020-04-30 16:45:50
        MMdd,                   //04-30
        HHmm,                   //16:45
        M月yyyy,                //12月2020

    }

    /**
     * Like every method built on createDateFormat, this uses the device's default time zone and
     * locale.
     */
    public static String getCurrentDate(){
        Date today = new Date();
        return formatDate(today, FormatType.yyyyMMdd);
    }

    public static String getCurrentMonthYear(){
        Date today = new Date();
        return formatDate(today, FormatType.M月yyyy);
    }

    public static String getCurrentTime(){
        Date today = new Date();
        // Uses the 24-hour clock, so 4:45 pm gives "16:45", the same form as the bounds from
        // getTimeSlotRange.
        return formatDate(today, FormatType.HHmm);
    }


    public static String formatDate(Date date, FormatType type){
        // A null date gives an empty string instead of an exception. A null type still throws in
        // createDateFormat's switch.
        if(date == null){
            return "";
        }
        SimpleDateFormat dateFormat = createDateFormat(type);
        return dateFormat.format(date);
    }

    /**
     * Builds a new formatter on every call because SimpleDateFormat holds mutable state and is not
     * thread-safe. A null type makes the enum switch throw NullPointerException.
     */
    public static SimpleDateFormat createDateFormat(FormatType type){
        SimpleDateFormat dateFormat;
        switch (type){
            case yyyy:
                dateFormat = new SimpleDateFormat("yyyy");
                break;
            case yyyyMM:
                dateFormat = new SimpleDateFormat("yyyy-MM");
                break;
            case yyyyMMdd:
                dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                break;
            case yyyyMMddHHmm:
                dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                break;
            case yyyyMMddHHmmss:
                dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                break;
            case MMdd:
                dateFormat = new SimpleDateFormat("MM-dd");
                break;
            case HHmm:
                dateFormat = new SimpleDateFormat("HH:mm");
                break;
            case M月yyyy:
                dateFormat = new SimpleDateFormat("M月yyyy");
                break;
            // Reached only by a constant with no case above.
            default:
                dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                break;
        }

        return dateFormat;
    }

    public static String getWeekday(Date date) {
        // Indexed by Calendar.DAY_OF_WEEK, which runs from 1 for Sunday to 7 for Saturday, so slot
        // 0 is padding and is never returned.
        String[] weekday = {"", "周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        calendar.set(year, month, day);
        // For example, a date on a Wednesday gives k = 4 and returns the label at index 4.
        int k = calendar.get(Calendar.DAY_OF_WEEK);
        return weekday[k];
    }



    /**
     * Returns the slot name followed by its bounds in parentheses, matching getTimeSlotName and
     * getTimeSlotRange for the same index. Zero, negative values and values above 5 all give the
     * slot 1 text.
     */
    public static String getTimeSlotDesc(int index){
        String timeSlotDesc;
        switch (index){
            case 1:
                timeSlotDesc = "任意时间(00:00~24:00)";
                break;
            case 2:
                timeSlotDesc = "晨间时分(05:00~12:00)";
                break;
            case 3:
                timeSlotDesc = "中午时分(12:00~14:00)";
                break;
            case 4:
                timeSlotDesc = "下午时分(12:00~18:00)";
                break;
            case 5:
                timeSlotDesc = "晚间时分(18:00~24:00)";
                break;
            default:
                timeSlotDesc = "任意时间(00:00~24:00)";
                break;
        }

        return timeSlotDesc;
    }

    /**
     * Returns a new two-element array {start, end} in HH:mm form. For example, index 2 gives
     * {"05:00", "12:00"}. Slots that run to midnight end with "24:00".
     */
    public static String[] getTimeSlotRange(int index){
        String[] timeSlotRanges = new String[2];
        switch (index){
            case 1:
                timeSlotRanges[0] = "00:00";
                timeSlotRanges[1] = "24:00";
                break;
            case 2:
                timeSlotRanges[0] = "05:00";
                timeSlotRanges[1] = "12:00";
                break;
            case 3:
                timeSlotRanges[0] = "12:00";
                timeSlotRanges[1] = "14:00";
                break;
            case 4:
                timeSlotRanges[0] = "12:00";
                timeSlotRanges[1] = "18:00";
                break;
            case 5:
                timeSlotRanges[0] = "18:00";
                timeSlotRanges[1] = "24:00";
                break;
            default:
                timeSlotRanges[0] = "00:00";
                timeSlotRanges[1] = "24:00";
                break;
        }

        return timeSlotRanges;
    }

    public static String getTimeSlotName(int index){
        String timeSlotName;
        switch (index){
            case 1:
                timeSlotName = "任意时间";
                break;
            case 2:
                timeSlotName = "晨间时分";
                break;
            case 3:
                timeSlotName = "中午时分";
                break;
            case 4:
                timeSlotName = "下午时分";
                break;
            case 5:
                timeSlotName = "晚间时分";
                break;
            default:
                timeSlotName = "任意时间";
                break;
        }

        return timeSlotName;
    }

    /**
     * This is the inverse of getTimeSlotName and matches exact strings only. Unknown names map to
     * 1, and a null name makes the string switch throw NullPointerException.
     */
    public static int getTimeSlotIndex(String timeSlotName){
        int index;
        switch (timeSlotName){
            case "任意时间":
                index = 1;
                break;
            case "晨间时分":
                index = 2;
                break;
            case "中午时分":
                index = 3;
                break;
            case "下午时分":
                index = 4;
                break;
            case "晚间时分":
                index = 5;
                break;
            default:
                index = 1;
                break;
        }

        return index;
    }



    /**
     * The exact millisecond comparison counts both ends as inside, while the Calendar check is
     * strict. With begin 09:00 and end 10:00, the times 09:00, 09:30 and 10:00 return true but
     * 10:00:00.001 does not. Full timestamps are compared, so the same clock time on another day
     * does not match, and any null argument throws NullPointerException.
     */
    public static boolean isInTimeRange(Date currentTime, Date beginTime, Date endTime){
        if ((currentTime.getTime() == beginTime.getTime())
                || (currentTime.getTime() == endTime.getTime())) {
            return true;
        }

        Calendar date = Calendar.getInstance();
        date.setTime(currentTime);

        Calendar begin = Calendar.getInstance();
        begin.setTime(beginTime);

        Calendar end = Calendar.getInstance();
        end.setTime(endTime);

        return (date.after(begin) && date.before(end));
    }
}
