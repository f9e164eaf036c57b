/*
 * Puts FullScreenImageView in a FrameLayout at 400×300 and lays it out before any image is set. It
 * then gives the view a 200×50 bitmap and checks that the shown drawable reports the view's size
 * rather than the bitmap's.
 */
package com.seldelix.new_data_makeup_260403_1913;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.FrameLayout;

import com.seldelix.new_data_makeup_260403_1913.widget.view.FullScreenImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** FullScreenImageView stretches a bitmap to its own size, also when set after it was laid out. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FullScreenImageViewTest {

    @Test
    public void aBitmapSetAfterLayoutIsShownScaledToTheView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        FullScreenImageView view = new FullScreenImageView(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(view, new FrameLayout.LayoutParams(400, 300));
        activity.setContentView(root);
        // Layout finishes here, so the bitmap below is set on a view that already has its size.
        shadowOf(Looper.getMainLooper()).idle();

        view.setImageBitmap(Bitmap.createBitmap(200, 50, Bitmap.Config.ARGB_8888));
        shadowOf(Looper.getMainLooper()).idle();
        Drawable shown = view.getDrawable();
        // A 200×50 bitmap ends up 400×300, stretched 2× in width and 6× in height, not kept to its
        // aspect ratio.
        assertEquals(400, shown.getIntrinsicWidth());
        assertEquals(300, shown.getIntrinsicHeight());
    }
}
