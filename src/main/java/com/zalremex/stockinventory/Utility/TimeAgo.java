/*
 * Turns a timestamp into a short relative phrase, from "just now" up to "6 days ago". Future
 * times, non-positive times and times a week or more old fall back to the shared date formatter.
 * The bounds are checked in ascending order, so the first bound the difference falls under decides
 * the phrase.
 */
package com.zalremex.stockinventory.Utility;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeAgo {

    private final static int SECOND_MILLIS = 1000;
    private final static int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private final static int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private final static int DAY_MILLIS = 24 * HOUR_MILLIS;

    /**
     * Shared formatter for the fallback cases. Month names and the AM/PM marker follow the
     * device's default locale.
     */
    public static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd yyyy, h:mm aa", Locale.getDefault());

    public static String DateDifference(long time) {

        // values this small are treated as seconds and converted to milliseconds
        if (time < 1000000000000L) {
            time *= 1000;
        }

        long now = System.currentTimeMillis();
        if (time > now || time <= 0) {
            return simpleDateFormat.format(time).toString();
        }

        final long diff = now - time;
        if (diff < MINUTE_MILLIS) {
            return "just now";
        } else if (diff < 2 * MINUTE_MILLIS) {
            return "a minute ago";
        } else if (diff < 50 * MINUTE_MILLIS) {
            // Truncating division: 49 minutes 59 seconds gives "49 minutes ago".
            return diff / MINUTE_MILLIS + " minutes ago";
        } else if (diff < 90 * MINUTE_MILLIS) {
            return "an hour ago";
        } else if (diff < 24 * HOUR_MILLIS) {
            return diff / HOUR_MILLIS + " hours ago";
        } else if (diff < 48 * HOUR_MILLIS) {
            return "yesterday";
        } else {
            // Whole days, truncated: 3.5 days gives "3 days ago". Seven days or more go to the
            // formatter.
            long days = diff / DAY_MILLIS;
            if (days < 7){
                return days + " days ago";
            }else {
                return simpleDateFormat.format(time).toString();
            }

        }
    }
}
