// A plain stand-in for the Mimo ad SDK's ad workers, which are not rebuilt here: a load is ready at
// once, and an ad is a solid-coloured "Ad" label. An interstitial closes as soon as it is presented,
// and a reward video plays through at once, as if the player watched it and closed it.
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.xiaomi.ad.common.pojo.AdType;

class AdWorker implements IAdWorker, IRewardVideoAdWorker {

    /** One dark colour an ad type, in AdType's order, each readable under white text. */
    private static final int[] COLOURS = {
            0xFF1565C0, 0xFF6A1B9A, 0xFFC62828, 0xFF2E7D32, 0xFFE65100};

    private final Context context;
    private final ViewGroup container;
    private final AdType adType;
    private MimoAdListener listener;
    private boolean ready;
    private View shown;

    AdWorker(Context context, ViewGroup container, MimoAdListener listener, AdType adType) {
        this.context = context;
        this.container = container;
        this.listener = listener;
        this.adType = adType;
    }

    @Override
    public void setListener(MimoRewardVideoListener listener) {
        this.listener = listener;
    }

    @Override
    public void load(String positionId) {
        load();
    }

    @Override
    public void load() {
        ready = true;
        listener.onAdLoaded(1);
    }

    @Override
    public void loadAndShow(String positionId) {
        load(positionId);
        show();
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void show() {
        if (!ready) {
            return;
        }
        if (container != null && shown == null) {
            int gravity = adType == AdType.AD_FLOAT_AD ? FloatAd.gravity : Gravity.CENTER;
            shown = updateAdView(null, 0);
            container.addView(shown, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, gravity));
        }
        listener.onAdPresent();
        if (adType == AdType.AD_REWARDED_VIDEO) {
            ((MimoRewardVideoListener) listener).onVideoStart();
            ((MimoRewardVideoListener) listener).onVideoComplete();
        }
        if (adType == AdType.AD_INTERSTITIAL || adType == AdType.AD_REWARDED_VIDEO) {
            recycle();
            listener.onAdDismissed();
        }
    }

    @Override
    public void recycle() {
        ready = false;
        if (shown != null) {
            container.removeView(shown);
            shown = null;
        }
    }

    @Override
    public View updateAdView(View view, int index) {
        TextView ad = new TextView(context);
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(COLOURS[adType.ordinal()]);
        return ad;
    }
}
