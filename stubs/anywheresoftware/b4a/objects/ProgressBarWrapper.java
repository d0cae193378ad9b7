// Stand-in for the B4A runtime's ProgressBarWrapper: a B4A progress bar, a native ProgressBar.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.ProgressBar;

public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
    @Override
    protected ProgressBar createView(Context context) {
        return new ProgressBar(context);
    }

    public void setIndeterminate(boolean value) {
        getObject().setIndeterminate(value);
    }
}
