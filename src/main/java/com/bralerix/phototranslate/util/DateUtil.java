/*
 * Date helper that turns formatted text into epoch seconds.
 */
package com.bralerix.phototranslate.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtil {

    /**
     * 按 pattern 解析日期，返回 Unix 时间（秒），解析失败返回 0
     */
    public static long commonChangeUnixDate(String pattern, String date) {
        try {
            // Parses in the device's default time zone, and integer division drops fractions of a
            // second; for example, 1500 ms becomes 1.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }
}
