// Stand-in for the B4A StringUtils library (anywheresoftware.b4a.objects.StringUtils), written from its
// callers in this project: the height a text takes when laid out in a TextView's width.
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.view.ViewGroup;
import android.widget.TextView;

public class StringUtils {
    /** The height of the text wrapped to the view's width (its layout width less its padding). */
    public int MeasureMultilineTextHeight(TextView textView, CharSequence text) {
        ViewGroup.LayoutParams lp = textView.getLayoutParams();
        int width = (lp != null && lp.width > 0 ? lp.width : textView.getWidth())
                - textView.getPaddingLeft() - textView.getPaddingRight();
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), textView.getPaint(), Math.max(width, 0))
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(0, 1)
                .setIncludePad(true)
                .build();
        return layout.getHeight();
    }
}
