/*
 * Drives AdManager's banner, interstitial, video and native calls under Robolectric. Each test
 * uses its own fresh manager rather than ins(), with a launched game activity in place. The
 * callback writes each start and finish with its JSON, so a test can compare the whole sequence at
 * once.
 */
package com.ixdaro.AdViewSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zendano.sudoku.mi.AppActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Each test takes a fresh AdManager on a newly launched game activity. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private AppActivity activity;
    private final AdManager ads = new AdManager();
    private final List<String> calls = new ArrayList<>();
    private final AdManager.AdCallbBack callback = new AdManager.AdCallbBack() {
        @Override
        public void onStart(JSONObject data) {
            calls.add("start " + data);
        }

        @Override
        public void onFinish(JSONObject data) {
            calls.add("finish " + data);
        }
    };

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * Idles the main looper so that tasks posted during initAd run before the test checks
     * anything.
     */
    private void init() {
        ads.initAd();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerAskedForBeforeInitIsShownOnceInitFinishes() {
        ads.showBanner();
        init();
        // The banner is expected as the content view's second child, after the game's own view,
        // visible and holding one ad view.
        View banner = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, ((ViewGroup) banner).getChildCount());
    }

    @Test
    public void interstitialStartsThenFinishesOnce() {
        init();
        ads.showInter(callback);
        // Both callbacks are expected back before showInter returns, each with an empty JSON
        // object.
        assertEquals(List.of("start {}", "finish {}"), calls);
    }

    @Test
    public void videoFinishesWithStatusTrue() {
        init();
        ads.showVideo(callback);
        // Like the interstitial, except that the finish data carries Status true.
        assertEquals(List.of("start {}", "finish {\"Status\":true}"), calls);
    }

    @Test
    public void recycledVideoIsNotReadyAndReloads() {
        init();
        ads.onDestroy();
        // After onDestroy, the first readiness check is expected to report false and the very next
        // one true, with no looper idle between them.
        assertFalse(ads.isVideoReady());
        assertTrue(ads.isVideoReady());
    }

    @Test
    public void nativeAdGoesIntoTheGroupAndHidingDetachesTheGroup() {
        init();
        FrameLayout parent = new FrameLayout(activity);
        FrameLayout group = new FrameLayout(activity);
        parent.addView(group);
        ads.showNative(group);
        assertEquals(1, group.getChildCount());
        // Hiding should both set the group GONE and take it out of its parent.
        ads.hideNative();
        assertEquals(View.GONE, group.getVisibility());
        assertNull(group.getParent());
    }

    @Test
    public void callsBeforeInitOrBeforeTheAdsLoadedDoNothing() {
        FrameLayout group = new FrameLayout(activity);
        ads.showBanner();
        ads.hideBanner();
        ads.showInter(callback);
        ads.showVideo(callback);
        ads.showNative(group);
        ads.hideNative();
        ads.onDestroy();
        assertFalse(ads.isVideoReady());

        // initAd runs here without idling the looper, so the ads are expected still unloaded:
        // readiness stays false, the native group stays empty and no callback has run.
        ads.initAd();
        assertFalse(ads.isVideoReady());
        ads.showNative(group);
        assertEquals(0, group.getChildCount());
        assertTrue(calls.isEmpty());
    }
}
