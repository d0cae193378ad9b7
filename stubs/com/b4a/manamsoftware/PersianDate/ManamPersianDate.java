// Stand-in for the ManamPersianDate B4A library (com.b4a.manamsoftware.PersianDate.ManamPersianDate),
// written from its callers in this project (the ban dialogs of online / fastonline): Gregorian to
// Persian (Jalali) dates and adding days to a Persian date. Dates are "yyyy/mm/dd".
// The conversion is the arithmetic 33-year-cycle method (Borkowski's break years), exact for
// Persian years -61 to 3177.
package com.b4a.manamsoftware.PersianDate;

import java.util.Locale;

public class ManamPersianDate {
    private static final int[] BREAKS = {-61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210, 1635, 2060,
            2097, 2192, 2262, 2324, 2394, 2456, 3178};

    /** The Persian date of the Gregorian date year/month/day. */
    public String GregorianToPersian(int year, int month, int day) {
        return format(dayToPersian(gregorianToDay(year, month, day)));
    }

    /** The Persian date days after (or before, if negative) the Persian date given; "" for an empty date. */
    public String AddDaysToPersianDate(String date, int days) {
        if (date.trim().length() == 0)
            return "";
        String[] p = date.trim().split("/");
        int jy = Integer.parseInt(p[0].trim()), jm = Integer.parseInt(p[1].trim()), jd = Integer.parseInt(p[2].trim());
        return format(dayToPersian(persianToDay(jy, jm, jd) + days));
    }

    private static String format(int[] d) {
        return String.format(Locale.US, "%04d/%02d/%02d", d[0], d[1], d[2]);
    }

    /** {leap (0 for a leap year), Gregorian year of Farvardin 1, March day of Farvardin 1} of Persian year jy. */
    private static int[] jalCal(int jy) {
        if (jy < BREAKS[0] || jy >= BREAKS[BREAKS.length - 1])
            throw new IllegalArgumentException("Persian year out of range: " + jy);
        int gy = jy + 621, leapJ = -14, jp = BREAKS[0], jump = 0;
        for (int i = 1; i < BREAKS.length; i++) {
            int jm = BREAKS[i];
            jump = jm - jp;
            if (jy < jm) break;
            leapJ += jump / 33 * 8 + jump % 33 / 4;
            jp = jm;
        }
        int n = jy - jp;
        leapJ += n / 33 * 8 + (n % 33 + 3) / 4;
        if (jump % 33 == 4 && jump - n == 4)
            leapJ++;
        int leapG = gy / 4 - (gy / 100 + 1) * 3 / 4 - 150;
        int march = 20 + leapJ - leapG;
        if (jump - n < 6)
            n = n - jump + (jump + 4) / 33 * 33;
        int leap = ((n + 1) % 33 - 1) % 4;
        if (leap == -1) leap = 4;
        return new int[] {leap, gy, march};
    }

    /** Julian day number of a Gregorian date. */
    private static int gregorianToDay(int gy, int gm, int gd) {
        int d = (gy + (gm - 8) / 6 + 100100) * 1461 / 4 + (153 * ((gm + 9) % 12) + 2) / 5 + gd - 34840408;
        return d - (gy + 100100 + (gm - 8) / 6) / 100 * 3 / 4 + 752;
    }

    /** Gregorian year of a Julian day number. */
    private static int dayToGregorianYear(int jdn) {
        int j = 4 * jdn + 139361631;
        j = j + (4 * jdn + 183187720) / 146097 * 3 / 4 * 4 - 3908;
        int i = j % 1461 / 4 * 5 + 308;
        int gm = i / 153 % 12 + 1;
        return j / 1461 - 100100 + (8 - gm) / 6;
    }

    private static int persianToDay(int jy, int jm, int jd) {
        int[] r = jalCal(jy);
        return gregorianToDay(r[1], 3, r[2]) + (jm - 1) * 31 - jm / 7 * (jm - 7) + jd - 1;
    }

    private static int[] dayToPersian(int jdn) {
        int gy = dayToGregorianYear(jdn);
        int jy = gy - 621;
        int[] r = jalCal(jy);
        int k = jdn - gregorianToDay(gy, 3, r[2]);
        if (k >= 0) {
            if (k <= 185)
                return new int[] {jy, 1 + k / 31, k % 31 + 1};
            k -= 186;
        } else {
            jy--;
            k += 179;
            if (r[0] == 1) k++;
        }
        return new int[] {jy, 7 + k / 30, k % 30 + 1};
    }
}
