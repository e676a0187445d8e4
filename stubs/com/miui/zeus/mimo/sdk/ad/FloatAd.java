// A plain stand-in for the Mimo ad SDK, which is not rebuilt here: no network and no real ads.
package com.miui.zeus.mimo.sdk.ad;

import android.view.Gravity;

public class FloatAd {

    static int gravity = Gravity.CENTER;

    public static void setGravity(int gravity) {
        FloatAd.gravity = gravity;
    }
}
