// Stand-in for the B4A runtime's ImageViewWrapper: a B4A image view, a native ImageView. Gravity
// FILL stretches the bitmap over the view, CENTER shows it unscaled in the middle, other values fit
// it inside the view.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    @Override
    protected ImageView createView(Context context) {
        return new ImageView(context);
    }

    /** The bitmap shown, whoever set it; null when the view shows no bitmap. */
    public Bitmap getBitmap() {
        Drawable d = getObject().getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    public void setBitmap(Bitmap bitmap) {
        getObject().setImageBitmap(bitmap);
    }

    public void setGravity(int gravity) {
        ImageView.ScaleType type;
        if ((gravity & Gravity.FILL) == Gravity.FILL)
            type = ImageView.ScaleType.FIT_XY;
        else if ((gravity & Gravity.CENTER) == Gravity.CENTER)
            type = ImageView.ScaleType.CENTER;
        else
            type = ImageView.ScaleType.FIT_CENTER;
        getObject().setScaleType(type);
    }
}
