/*
 * Opens an easy picture from the menu, drives Fragment_Play through real palette clicks and touch
 * events, and then reads pixels straight from the bitmap the ImageView shows, the same object
 * performClicks rewrites. The tests rely on a white background around (2,2) and on the default
 * fill colour Constants.clrs[1].
 */
package com.dalranor.easycolor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Fragment_PlayTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** Opens an easy picture from the menu and returns the bitmap that the play screen shows. */
    private Bitmap openPicture() {
        activity.findViewById(R.id.iv_optioneasy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // setImageBitmap in loadPicture leaves a BitmapDrawable in the view, so this cast chain
        // yields that live bitmap.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_color)).getDrawable()).getBitmap();
    }

    private void touch(int x, int y) {
        // loadPicture sizes the view to the bitmap, so these view coordinates are pixel
        // coordinates; onTouch acts only on ACTION_DOWN, so one down event is a full touch.
        activity.findViewById(R.id.iv_color).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    private void pickSwatch(int index) {
        GridView palette = activity.findViewById(R.id.gridView1);
        assertEquals(Constants.clrs.length, palette.getAdapter().getCount());
        palette.performItemClick(palette.getChildAt(index), index, index);
    }

    @Test
    public void touchFillsTheTouchedAreaWithThePickedSwatch() {
        Bitmap picture = openPicture();
        int cx = picture.getWidth() / 2, cy = picture.getHeight() / 2;
        int shape = picture.getPixel(cx, cy);
        assertEquals(Color.WHITE, picture.getPixel(2, 2));
        assertNotEquals(Color.WHITE, shape);

        pickSwatch(13);
        touch(2, 2);

        assertEquals(Constants.clrs[13], picture.getPixel(2, 2));
        assertEquals(Constants.clrs[13], picture.getPixel(picture.getWidth() - 1, picture.getHeight() - 1));
        assertEquals(shape, picture.getPixel(cx, cy));
    }

    @Test
    public void fillStopsAtABorderOfAnotherColour() {
        Bitmap picture = openPicture();
        int w = picture.getWidth(), h = picture.getHeight();
        // A full-height black column at x = w/2 splits the white area; the 4-connected fill steps
        // only sideways and vertically, so from (2,2) it cannot reach columns right of it.
        for (int y = 0; y < h; y++) picture.setPixel(w / 2, y, Color.BLACK);

        touch(2, 2);

        assertEquals(Constants.clrs[1], picture.getPixel(2, h - 1));
        assertEquals(Color.BLACK, picture.getPixel(w / 2, 2));
        assertEquals(Color.WHITE, picture.getPixel(w - 2, 2));
    }

    /**
     * If equal colours did not return early, each filled pixel would still match oldcolor and the
     * queue would never drain, so the timeout ends the test.
     */
    @Test(timeout = 10000)
    public void fillingWithTheSameColourChangesNothing() {
        Bitmap picture = openPicture();
        int[] before = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(before, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());

        pickSwatch(3);
        // The arrays stay equal only if Constants.clrs[3] is the colour already at (2,2), so that
        // performClicks returns before touching pixels.
        touch(2, 2);

        int[] after = new int[before.length];
        picture.getPixels(after, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        assertArrayEquals(before, after);
    }
}
