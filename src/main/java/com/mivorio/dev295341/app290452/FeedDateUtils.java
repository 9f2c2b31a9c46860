/*
 * Converts the RFC 3339 strings that feed rows store into Dates, and formats a date relative to a
 * given now.
 */
package com.mivorio.dev295341.app290452;

import android.text.format.DateUtils;

import com.google.api.client.util.DateTime;

import java.util.Date;

/**
 * Dates of feed entries, stored as RFC 3339 text.
 */
final class FeedDateUtils {
    /**
     * The date of RFC 3339 text such as 2024-05-01T10:00:00.000Z, or null when it is not one.
     */
    static Date parseDate(String text) {
        try {
            return new Date(DateTime.parseRfc3339(text).getValue());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Text such as "5 minutes ago" for date as seen at now.
     */
    static String formatRelativeDate(Date date, Date now) {
        // With a minute as the smallest unit, an age under a minute counts as 0 minutes rather
        // than as seconds.
        return DateUtils.getRelativeTimeSpanString(date.getTime(), now.getTime(), DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
