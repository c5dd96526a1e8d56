// Stand-in for the SuperAwesome ad SDK's video ad, which is not built here: "loading" a placement
// makes an ad available and "playing" it uses it up; no network, and no video is shown.
package tv.superawesome.sdk.views;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class SAVideoAd {

    private static final Set<Integer> available = new HashSet<Integer>();
    private static boolean testMode = true, parentalGate, orientationPortrait, backButton, closeButton, closeAtEnd = true;
    private static SAInterface listener;

    /**
     * The ad is available at once and the listener is never called. The SuperAwesome SDK loads
     * over the network and reports through the listener's onEvent.
     */
    public static void load(int placementId, Context context) {
        available.add(placementId);
    }

    public static boolean hasAdAvailable(int placementId) {
        return available.contains(placementId);
    }

    /** Plays the placement's loaded ad once. */
    public static void play(int placementId, Context context) {
        available.remove(placementId);
    }

    public static void disableTestMode() {
        testMode = false;
    }

    public static void enableParentalGate() {
        parentalGate = true;
    }

    public static void setOrientationPortrait() {
        orientationPortrait = true;
    }

    public static void enableBackButton() {
        backButton = true;
    }

    public static void enableCloseButton() {
        closeButton = true;
    }

    public static void disableCloseAtEnd() {
        closeAtEnd = false;
    }

    public static void setListener(SAInterface listener) {
        SAVideoAd.listener = listener;
    }
}
