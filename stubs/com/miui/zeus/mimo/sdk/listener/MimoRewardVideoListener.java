// A plain stand-in for the Mimo ad SDK, which is not rebuilt here: no network and no real ads.
package com.miui.zeus.mimo.sdk.listener;

public interface MimoRewardVideoListener extends MimoAdListener {
    void onVideoStart();

    void onVideoPause();

    void onVideoComplete();
}
