package com.dalranor.easycolor;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.Toast;

import com.kidoz.sdk.api.KidozInterstitial;
import com.kidoz.sdk.api.KidozSDK;

import java.util.Random;

import tv.superawesome.sdk.views.SAEvent;
import tv.superawesome.sdk.views.SAInterface;
import tv.superawesome.sdk.views.SAVideoAd;

/**
 * Main activity hosting the menu and play fragments.
 */
public class MainActivity extends Activity {

    /**
     * Pixel size of the display, read once in startApp and passed to every fragment as "height"
     * and "width".
     */
    int screenWidth, screenHeight;
    //tag for printlog
    String TAG = "MainActivity.java";
    //int to keep track of mode and option
    int currentMode, currentOption,currentImage;
    //ad unit to display video
    int SAVideoID = 34054;
    //interstitial ad for kidoz
    KidozInterstitial mInterstitial = new KidozInterstitial(this, KidozInterstitial.AD_TYPE.INTERSTITIAL);
    //boolean used to check backpress twice within 3 seconds
    boolean isBackPressed;
    //handler used to reset isBackPressed after 3 seconds
    Handler handler = new Handler();
    //runnable sent to MessageQueue. Meant to be called after 3 seconds
    Runnable backRunnable = new Runnable() {
        // Clears the flag, so a second press only counts within 3 seconds of the first.
        public void run() {
            isBackPressed = false;
        }
    };

    /**
     * The Kidoz SDK is initialized before startApp, which loads the Kidoz interstitial.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //init kidoz sdk
        KidozSDK.initialize(this, "YOUR_KIDOZ_PUBLISHER_ID", "YOUR_KIDOZ_SECURITY_TOKEN");

        //start app
        startApp(savedInstanceState);
    }

    /**
     * Saves the values that startApp restores, so a recreated activity shows the same screen.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(Constants.BUNDLE_MODE, currentMode);
        outState.putInt(Constants.BUNDLE_OPTION, currentOption);
        outState.putInt(Constants.BUNDLE_IMAGE, currentImage);
    }

    @Override
    public void onBackPressed() {
        // The first press only arms the flag. A second press within the window leaves the play
        // screen for the menu, showing at most one ad, or does the default back action from the
        // menu. The flag stays set after returning to the menu, so a further quick press also
        // exits.
        if (isBackPressed) {
            if (getFragmentManager().findFragmentByTag(Constants.TAG_PLAY) != null) {
                if(SAVideoAd.hasAdAvailable(SAVideoID)) {
                    //play ad
                    SAVideoAd.play(SAVideoID, MainActivity.this);
                } else if (mInterstitial.isLoaded()) {
                    //or, play kidoz interstitial
                    mInterstitial.show();
                }
                //and go to menu fragment
                currentMode = Constants.MODE_MENU;
                // currentMode must be set first because startScreenFragment picks the fragment
                // from it.
                startScreenFragment();
            } else {
                super.onBackPressed();
            }
        } else {
            this.isBackPressed = true;
            Toast.makeText(this, R.string.close, Toast.LENGTH_SHORT).show();
            //run backRunnable in 3 seconds
            handler.postDelayed(backRunnable, 3000);
        }
    }

    /**
     * Order matters: the layout must exist before any fragment is placed in fragment_container,
     * and the dimensions and state must be set before startScreenFragment copies them into the
     * arguments.
     */
    private void startApp(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);

        getDisplayDimensions();

        //unpack the logical values if there is a saved state
        if (savedInstanceState != null) {
            // A key missing from the bundle reads as 0.
            currentMode = savedInstanceState.getInt(Constants.BUNDLE_MODE);
            currentOption = savedInstanceState.getInt(Constants.BUNDLE_OPTION);
            currentImage = savedInstanceState.getInt(Constants.BUNDLE_IMAGE);
        }
        //otherwise init them first time
        else {
            currentMode = Constants.MODE_MENU;
            // -1 marks that no option or image has been chosen yet.
            currentOption = -1;
            currentImage = -1;
        }

        //video ad configuration
            //test mode off
            SAVideoAd.disableTestMode();
            //parental gate on
            SAVideoAd.enableParentalGate();
            //force in portrait
            SAVideoAd.setOrientationPortrait();
            //enable back button
            SAVideoAd.enableBackButton();
            //enable close button
            SAVideoAd.enableCloseButton();
            //do not close the ad automatically at the end
            SAVideoAd.disableCloseAtEnd();
            //load and pre-stage it
            SAVideoAd.load(SAVideoID, this);
            //display the game, whether the ad loaded or not
            startScreenFragment();

        //listener to log ad load failures
            SAVideoAd.setListener(new SAInterface() {
                @Override
                public void onEvent(int placementId, SAEvent event) {
                    switch (event) {
                        case adFailedToLoad:
                            Log.e("sa failed to load", "sa failed to load");
                            break;
                        default:
                            break;
                    }
                }
            });

            //load and pre-stage kidoz interstitial
            mInterstitial.loadAd();
    }

    /**
     * Builds a new fragment for currentMode and swaps it in with the current size, option and
     * image.
     */
    public void startScreenFragment() {

        FragmentManager fm = getFragmentManager();
        Fragment fragment = null;
        String tag = "";

        switch (currentMode) {
            case Constants.MODE_MENU: //set the fragment menu
                fragment = new Fragment_Menu();
                tag = Constants.TAG_MENU;
                break;
            default: //set the fragment play
                fragment = new Fragment_Play();
                tag = Constants.TAG_PLAY;
                break;
        }

        Bundle b = new Bundle();
        // These literal keys must match the names the fragments read.
        b.putInt("height", screenHeight);
        b.putInt("width", screenWidth);
        b.putInt(Constants.BUNDLE_OPTION, currentOption);
        b.putInt(Constants.BUNDLE_IMAGE, currentImage);

        fragment.setArguments(b);
        // replace drops whatever fragment the container holds, a restored one included. Nothing is
        // added to the back stack, so back presses never pop fragments.
        fm.beginTransaction().replace(R.id.fragment_container, fragment, tag).commit();
    }

    private void getDisplayDimensions() {
        //Get device screen dimensions
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        display.getMetrics(displaymetrics);

        screenWidth = displaymetrics.widthPixels;
        screenHeight = displaymetrics.heightPixels;
    }

    /**
     * Picks a random index below the chosen table's length, e.g. 0 to 36 for the 37 simple images
     * or 0 to 29 for the 30 hard ones.
     */
    public void startPlayFragment(int option) {
        //change the mode
        currentMode = Constants.MODE_PLAY;
        currentOption = option;
        //pick randomly the next image from arrays...
        currentImage = new Random().nextInt(currentOption == Constants.OPTION_HARD ? Constants.hard_images.length : Constants.simple_images.length);
        //change fragment now
        startScreenFragment();
    }

    /**
     * Only valid while the play fragment is shown, since the lookup otherwise yields null.
     */
    public void performClick(int oldcolor) {
        ((Fragment_Play) getFragmentManager().findFragmentByTag(Constants.TAG_PLAY)).performClicks(oldcolor);
    }
}
