// A plain stand-in for the Unity engine's player, which is not rebuilt here: an empty view
// where the game would draw, and the activity that the game's plug-ins reach it through.
package com.unity3d.player;

import android.app.Activity;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    public static Activity currentActivity;

    public UnityPlayer(Activity activity) {
        super(activity);
        currentActivity = activity;
    }
}
