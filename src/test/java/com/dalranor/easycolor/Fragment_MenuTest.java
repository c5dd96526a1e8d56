/*
 * Taps the menu of a set-up MainActivity under Robolectric and checks each result: easy and hard
 * open Fragment_Play with an option code and a picture index in range for that option's list, hard
 * also raises the tablet toast, and a background tap starts one media player on the bird sound.
 */
package com.dalranor.easycolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Fragment_MenuTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private Bundle tapOption(int id) {
        activity.findViewById(id).performClick();
        // Runs the work the click left on the main looper, so the play fragment exists before the
        // lookup.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment play = activity.getFragmentManager().findFragmentByTag(Constants.TAG_PLAY);
        // instanceof is false for null too, so this fails whether no fragment or another class
        // holds the tag.
        assertTrue(play instanceof Fragment_Play);
        return play.getArguments();
    }

    @Test
    public void easyOpensASimplePicture() {
        Bundle args = tapOption(R.id.iv_optioneasy);
        assertEquals(Constants.OPTION_EASY, args.getInt(Constants.BUNDLE_OPTION));
        int image = args.getInt(Constants.BUNDLE_IMAGE);
        // loadPicture indexes Constants.simple_images with this value, so it must lie in 0 to
        // length minus one.
        assertTrue(image >= 0 && image < Constants.simple_images.length);
    }

    @Test
    public void hardShowsTheTabletToastAndOpensAHardPicture() {
        Bundle args = tapOption(R.id.iv_optionhard);
        assertEquals(activity.getString(R.string.fortablets), ShadowToast.getTextOfLatestToast());
        assertEquals(Constants.OPTION_HARD, args.getInt(Constants.BUNDLE_OPTION));
        int image = args.getInt(Constants.BUNDLE_IMAGE);
        assertTrue(image >= 0 && image < Constants.hard_images.length);
    }

    @Test
    public void backgroundPlaysTheBirdSound() {
        DataSource bird = DataSource.toDataSource(activity, Uri.parse("android.resource://com.dalranor.easycolor/raw/bird"));
        // Registers a 500 ms clip with no preparation delay for the bird source, so a shadow
        // player can take it.
        ShadowMediaPlayer.addMediaInfo(bird, new ShadowMediaPlayer.MediaInfo(500, 0));
        List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
        // Collects the shadow of each player created after this point, so the count below covers
        // only the click.
        ShadowMediaPlayer.setCreateListener((MediaPlayer player, ShadowMediaPlayer shadow) -> players.add(shadow));

        activity.findViewById(R.id.menu_container).performClick();

        assertEquals(1, players.size());
        assertEquals(bird, players.get(0).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
    }
}
