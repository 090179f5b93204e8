/*
 * Orders "hour:minute" strings numerically, comparing hours first and then minutes.
 */
package com.selvenia.v9.tool;

import java.util.Comparator;

public class TimeZoneComparator implements Comparator<String> {

    @Override
    public int compare(String s1, String s2) {
        // Each string needs a colon with integers on both sides: a missing colon throws
        // ArrayIndexOutOfBoundsException and non-numeric parts throw NumberFormatException. For
        // example, "08:00" against "09:30" returns -1.
        int hourFirst = Integer.parseInt(s1.split(":")[0]);
        int minuteFirst = Integer.parseInt(s1.split(":")[1]);
        int hourSecond = Integer.parseInt(s2.split(":")[0]);
        int minuteSecond = Integer.parseInt(s2.split(":")[1]);
        if (hourFirst < hourSecond) {
            return -1;
        } else if (hourFirst > hourSecond) {
            return 1;
        } else if (hourFirst == hourSecond) {
            if (minuteFirst < minuteSecond) {
                return -1;
            } else if (minuteFirst > minuteSecond) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }
}
