// Stand-in for agraham's B4A RichString library (anywheresoftware.b4a.agraham.richstring), written
// from its callers in this project (admin_message): a RichString is a SpannableStringBuilder in which
// the text between each pair of a marker gets a span, and the markers are removed.
package anywheresoftware.b4a.agraham.richstring;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import anywheresoftware.b4a.AbsObjectWrapper;

public class RichStringBuilder {

    public static class RichString extends AbsObjectWrapper<SpannableStringBuilder> {

        public void Initialize(CharSequence text) {
            setObject(new SpannableStringBuilder(text));
        }

        /** Colors the text between each pair of marker. */
        public void Color2(int color, String marker) {
            mark(marker, color, false);
        }

        /** Underlines the text between each pair of marker. */
        public void Underscore2(String marker) {
            mark(marker, 0, true);
        }

        private void mark(String marker, int color, boolean underline) {
            SpannableStringBuilder sb = getObject();
            int len = marker.length(), from = 0;
            while (true) {
                int start = sb.toString().indexOf(marker, from);
                if (start < 0) break;
                int end = sb.toString().indexOf(marker, start + len);
                if (end < 0) break;
                sb.delete(end, end + len);
                sb.delete(start, start + len);
                end -= len;
                Object span = underline ? new UnderlineSpan() : new ForegroundColorSpan(color);
                sb.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                from = end;
            }
        }
    }
}
