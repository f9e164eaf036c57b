/*
 * Time helpers: current epoch milliseconds, a millisecond timestamp string for file names, and
 * turning a forecast date into a short label. Each call creates its own SimpleDateFormat, so no
 * formatter instance is shared between calls.
 */
package com.seldelix.new_data_makeup_260403_1913.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VTBTimeUtils {

    public static long currentDateParserLong() {
        return System.currentTimeMillis();
    }

    /**
     * Used as a file name, e.g. "20251215_143005123".
     */
    public static String getNowDate() {
        return new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA).format(new Date());
    }

    /**
     * "yyyy-MM-dd" -> "今天" for today, else "MM/dd" (e.g. "12/15").
     */
    public static String formatDate(String fxDate) {
        SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Today is matched as text before any parsing, so only the zero-padded "yyyy-MM-dd" form
        // gives the today label.
        if (in.format(new Date()).equals(fxDate)) {
            return "今天";
        }
        try {
            return new SimpleDateFormat("MM/dd", Locale.CHINA).format(in.parse(fxDate));
        } catch (ParseException e) {
            // Input that cannot be parsed is returned unchanged.
            return fxDate;
        }
    }
}
