/*
 * Ties the ads' lifetime to the Unity activity: on destroy, the shared AdManager is ended before
 * the superclass tears the activity down.
 */
package com.ixdaro;

import com.ixdaro.AdViewSDK.AdManager;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {

    @Override
    protected void onDestroy() {
        // The ad workers go with the game's activity.
        AdManager.ins().onDestroy();
        super.onDestroy();
    }
}
