// A plain stand-in for the Unity engine's activity, which is not rebuilt here: it shows the
// player's view as its content.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike Unity's activity, this stub passes no pause, resume or destroy on to the player.
        setContentView(new UnityPlayer(this));
    }
}
