// Stand-in for the Kidoz ad SDK, which is not built here: it reaches no network and shows no ad.
package com.kidoz.sdk.api;

import android.content.Context;

public class KidozSDK {

    /** Does nothing: the stand-in has no publisher account to reach. */
    public static void initialize(Context context, String publisherId, String securityToken) {
    }
}
