/*
 * Shared keys, mode and difficulty codes, image tables and the palette that MainActivity and its
 * fragments read. MainActivity stores mode, option and image index under the BUNDLE keys when
 * saving state. It passes option and image to each new fragment as arguments and places fragments
 * under the TAG values. The image index it keeps is a random position in hard_images for the hard
 * option and in simple_images otherwise, so both tables must stay non-empty.
 */
package com.dalranor.easycolor;

import android.graphics.Color;

public class Constants {

    /** Fragment tags under which MainActivity places and looks up its two screens. */
    public static final String TAG_PLAY = "tagplay";
    public static final String TAG_MENU = "tagmenu";

    /**
     * Key for the difficulty option, used both in saved state and in fragment arguments; it holds
     * -1 until the first game is chosen.
     */
    public static final String BUNDLE_OPTION = "bundleoption";
    /**
     * Key for the picked image's index into simple_images or hard_images; with 37 simple images it
     * runs from 0 to 36, and it is -1 before any game.
     */
    public static final String BUNDLE_IMAGE = "bundleimage";
    /**
     * Only saved state uses this key; fragments are given no mode.
     */
    public static final String BUNDLE_MODE = "bundlemode";

    /**
     * startScreenFragment shows the menu only for MODE_MENU; any other value, MODE_PLAY included,
     * shows the play screen.
     */
    public static final int MODE_MENU = 1;
    public static final int MODE_PLAY = 2;

    public static final int OPTION_EASY = 0;
    /**
     * Only this value selects hard_images when an image is picked; every other option draws from
     * simple_images.
     */
    public static final int OPTION_HARD = 1;

    //This is the array holding all the simple images
    public static int[] simple_images = {
            R.drawable.bees, R.drawable.castle, R.drawable.cat, R.drawable.caterpillar, R.drawable.cow,
            R.drawable.crab, R.drawable.dog, R.drawable.dolphin, R.drawable.dragonfly,
            R.drawable.elephant, R.drawable.fish, R.drawable.frog, R.drawable.giraffe, R.drawable.goat,
            R.drawable.hatchingchicks, R.drawable.horse, R.drawable.house,
            R.drawable.ladybeetlewithant, R.drawable.lion, R.drawable.monkey,
            R.drawable.mouse, R.drawable.rabbit, R.drawable.rhino,
            R.drawable.rooster, R.drawable.scarecrow, R.drawable.seal, R.drawable.sheep,
            R.drawable.snail, R.drawable.snail1, R.drawable.snowman, R.drawable.spider,
            R.drawable.squirrel, R.drawable.toucan, R.drawable.turtle,
            R.drawable.well, R.drawable.whale, R.drawable.zebra
    };

    /** The color palette; entries 0 and 5 are transparent */
    public static int[] clrs = {
            Color.TRANSPARENT, Color.parseColor("#414041"), Color.parseColor("#c7c7c7"), Color.parseColor("#ffffff"), Color.parseColor("#f7faa4"),
            Color.TRANSPARENT, Color.parseColor("#fffe5a"), Color.parseColor("#fdaa50"), Color.parseColor("#c9a27a"), Color.parseColor("#895d37"),
            Color.parseColor("#fd9d98"), Color.parseColor("#f98adc"), Color.parseColor("#ff63b5"), Color.parseColor("#fe3d3d"), Color.parseColor("#d54dfd"),
            Color.parseColor("#664eaa"), Color.parseColor("#5e2cfe"), Color.parseColor("#4ca2f1"), Color.parseColor("#acf9e7"), Color.parseColor("#aaf8a7"),
            Color.parseColor("#34e730"), Color.parseColor("#4f9931"), Color.parseColor("#79abac"), Color.parseColor("#c1f9f2")
    };

    /** This is the array holding all the hard images */
    public static int[] hard_images = {
            R.drawable.shade1, R.drawable.shade2, R.drawable.shade3, R.drawable.shade4, R.drawable.shade5, R.drawable.shade6,
            R.drawable.shade7, R.drawable.shade8, R.drawable.shade9, R.drawable.shade10,

            R.drawable.shade101, R.drawable.shade102, R.drawable.shade103, R.drawable.shade104,
            R.drawable.shade105, R.drawable.shade106, R.drawable.shade107, R.drawable.shade108, R.drawable.shade109, R.drawable.shade110,
            R.drawable.shade111, R.drawable.shade112, R.drawable.shade113, R.drawable.shade114,
            R.drawable.shade115, R.drawable.shade116, R.drawable.shade117, R.drawable.shade118, R.drawable.shade119, R.drawable.shade120
    };
}
