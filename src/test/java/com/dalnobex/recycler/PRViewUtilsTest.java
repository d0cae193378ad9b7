/*
 * Builds a list in XML mode from the recycler_item layout and checks that a picture click in a row
 * reports through the ev sub. It then inflates the same layout alone through the PRViewUtils
 * wrapper and sets its text, colour, font and images by view name. Last, it checks that a click
 * listener made by name reports the section and position it was given.
 */
package com.dalnobex.recycler;

import static com.dalnobex.recycler.RecyclerCaller.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnobex.recycler.core.ViewUtilsWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** PRViewUtils: the caller's XML views found by name, filled, and their clicks told. */
@RunWith(RobolectricTestRunner.class)
public class PRViewUtilsTest {
    @Test
    public void viewsFoundByNameAreFilledAndTellTheirClicks() {
        RecyclerCaller c = start(RecyclerListTest.FRUITS);
        // With a layout name set, the create sub answers a null parent with this name, so the
        // library inflates recycler_item.
        _xmllayout = "recycler_item";
        _rl.Builder(c.activityBA, "ev").NormalRecycler().XMLLayout().ListView().getRecyclerView().Build();
        c.show(_rl);
        RecyclerView rv = recycler(_rl);
        // Each row's child 0 is its picture, which the bind sub gave its own click listener.
        ViewGroup cherryRow = (ViewGroup) shown(rv, "Cherry").getParent();
        cherryRow.getChildAt(0).performClick();     // its picture
        // The bind sub passed section 0 and the row's position, so Cherry is expected at position
        // 2.
        assertEquals("onviewclick item_image 0 2", heard.get(heard.size() - 1));

        ViewUtilsWrapper vu = _rl.getPrViewUtils();
        vu.SetUpWithXML("recycler_item");
        // The view is placed on the activity at 320 by 60 pixels, outside the list.
        c._activity.AddView(vu.getBaseView(), 0, 0, 320, 60);
        vu.setTextForTextview("item_text", "Hello");
        vu.setTextColorForTextview("item_text", Color.RED);
        vu.setTypFaceForTextview("item_text", "koodak.ttf");
        TextView text = (TextView) vu.getViewById("item_text");
        assertEquals("Hello", vu.getTextOfTextview("item_text"));
        assertEquals(Color.RED, text.getCurrentTextColor());
        // The font is loaded from the asset file by name, so it differs from the default typeface.
        assertNotEquals(Typeface.DEFAULT, text.getTypeface());
        assertEquals(text.getId(), vu.getIdOfView(text));

        Bitmap picture = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        vu.setBitmapForImageview("item_image", picture);
        ImageView image = (ImageView) vu.getViewById("item_image");
        assertSame(picture, ((BitmapDrawable) image.getDrawable()).getBitmap());
        vu.setImageDrawableForImageviewById("item_image", "icon");
        // The drawable is set by name, and only the presence of a background is checked.
        assertNotNull(image.getBackground());
        vu.setImageDrawableForImageview(text, "btn_setting");
        assertNotNull(text.getBackground());

        // The 3 and 4 come back as the section and position arguments of the onviewclick sub.
        vu.makeOnClicklistener("item_text", 3, 4);
        text.performClick();
        assertEquals("onviewclick item_text 3 4", heard.get(heard.size() - 1));
    }
}
