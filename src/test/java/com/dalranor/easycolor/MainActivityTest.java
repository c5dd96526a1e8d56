/*
 * Drives MainActivity's back button, ads and recreation through one ActivityController per test;
 * each tap or back press idles the main looper so posted work runs. A first back press on the play
 * screen only shows the close toast, and a second one soon after returns to the menu, using the
 * video ad the first time and the interstitial the next; two quick presses on the menu finish.
 */
package com.dalranor.easycolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import tv.superawesome.sdk.views.SAVideoAd;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

    /**
     * recreate swaps in a new MainActivity, so the activity is read from the controller on every
     * call rather than kept.
     */
    private MainActivity activity() {
        return controller.get();
    }

    private void tap(int id) {
        activity().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void back() {
        activity().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean onPlayScreen() {
        return activity().getFragmentManager().findFragmentByTag(Constants.TAG_PLAY) instanceof Fragment_Play;
    }

    @Test
    public void launchShowsTheMenu() {
        assertTrue(activity().getFragmentManager().findFragmentByTag(Constants.TAG_MENU) instanceof Fragment_Menu);
    }

    @Test
    public void twoQuickPressesLeaveThePlayScreenShowingTheVideoAdThenTheInterstitial() {
        tap(R.id.iv_optioneasy);
        back();
        assertEquals(activity().getString(R.string.close), ShadowToast.getTextOfLatestToast());
        back();
        assertFalse(onPlayScreen());
        assertNotNull(activity().getFragmentManager().findFragmentByTag(Constants.TAG_MENU));
        // SAVideoAd.play removes a placement from the available set, so false here means no video
        // ad remains loaded.
        assertFalse(SAVideoAd.hasAdAvailable(activity().SAVideoID));
        assertTrue(activity().mInterstitial.isLoaded());

        // Lets three seconds pass on the looper clock, so the presses that follow are not paired
        // with the earlier ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        tap(R.id.iv_optioneasy);
        back();
        back();
        assertFalse(onPlayScreen());
        // Only show clears the interstitial's loaded flag, and it was loaded after the first exit,
        // so this means it was shown.
        assertFalse(activity().mInterstitial.isLoaded());
        assertFalse(activity().isFinishing());
    }

    @Test
    public void aPressAfterThreeSecondsOnlyArmsAgain() {
        tap(R.id.iv_optioneasy);
        back();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        back();
        assertTrue(onPlayScreen());
    }

    @Test
    public void twoQuickPressesOnTheMenuFinish() {
        back();
        back();
        assertTrue(activity().isFinishing());
    }

    @Test
    public void recreationKeepsTheScreenAndPicture() {
        controller.recreate();
        assertNotNull(activity().getFragmentManager().findFragmentByTag(Constants.TAG_MENU));

        tap(R.id.iv_optionhard);
        int image = activity().currentImage;
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(onPlayScreen());
        assertEquals(Constants.OPTION_HARD, activity().currentOption);
        assertEquals(image, activity().currentImage);
        // The fragment's own arguments carry the same index, so the rebuilt play screen loads the
        // same picture.
        assertEquals(image, activity().getFragmentManager().findFragmentByTag(Constants.TAG_PLAY).getArguments().getInt(Constants.BUNDLE_IMAGE));
    }
}
