// Stand-in for the B4A runtime's Regex keyword (anywheresoftware.b4a.keywords.Regex), written from its
// callers in this project: splitting text and finding matches with java.util.regex.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.regex.Pattern;

public class Regex {
    /** Splits the text around the matches of the pattern (trailing empty strings are dropped). */
    public static String[] Split(String pattern, String text) {
        return Pattern.compile(pattern).split(text);
    }

    public static MatcherWrapper Matcher(String pattern, String text) {
        MatcherWrapper m = new MatcherWrapper();
        m.setObject(Pattern.compile(pattern).matcher(text));
        return m;
    }

    public static class MatcherWrapper extends AbsObjectWrapper<java.util.regex.Matcher> {
        /** Finds the next match. */
        public boolean Find() {
            return getObject().find();
        }
    }
}
