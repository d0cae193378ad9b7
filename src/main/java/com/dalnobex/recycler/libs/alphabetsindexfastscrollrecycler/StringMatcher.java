package com.dalnobex.recycler.libs.alphabetsindexfastscrollrecycler;

public class StringMatcher {
    /**
     * Tells if the pattern matches the text: leading text characters are skipped
     * until the first pattern character is found, then the rest must follow exactly.
     *
     * @param text    The text to search in
     * @param pattern The pattern to search for
     * @return True, if they match. False if they don't match.
     */
    public static boolean match(String text, String pattern) {
        boolean stop;
        int i, j;

        if (text == null || pattern == null) {
            return false;
        }
        // A pattern longer than the text can never match.
        if (pattern.length() > text.length()) {
            return false;
        }
        stop = false;
        j = 0;
        i = 0;
        while (true) {
            // An empty pattern throws here, because charAt(0) is read before any length check.
            // Empty text is rejected above.
            char patternLetter = pattern.charAt(i);
            char textLetter = text.charAt(j);
            if (patternLetter == textLetter) {
                j++;
                i++;
            } else {
                // Once matching has started, the first mismatch ends the search; there is no
                // backtracking. For text "abac" and pattern "ac", the first 'a' matches, then 'b'
                // stops it, so the result is false.
                if (i > 0)
                    stop = true;
                else
                    j++;
            }
            if (j == text.length())
                stop = true;
            if (i == pattern.length())
                stop = true;
            if (stop)
                break;
        }

        // True only when every pattern character was consumed. For text "xab" and pattern "ab", i
        // reaches 2, so the result is true.
        if (i == pattern.length()) {
            return true;
        } else {
            return false;
        }
    }
}
