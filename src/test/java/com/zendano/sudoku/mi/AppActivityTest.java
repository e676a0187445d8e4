/*
 * Launches the game activity once and runs loadAll twice. It then checks the plug-in names, the
 * float ad on the window and the banner's toggling, and that destroying the activity leaves the
 * video not ready.
 */
package com.zendano.sudoku.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixdaro.AdViewSDK.AdManager;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start as the game makes it. It is the only test that runs loadAll, since a class is
 * initialized once for all the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void launchAndLoadAllStartThePluginsAndTheAds() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity activity = controller.get();
        // UnityPlayer's constructor records the activity it is given, so this shows the player
        // view was built for this activity.
        assertSame(activity, UnityPlayer.currentActivity);

        AppActivity.loadAll();
        // The second call must add nothing, since each class's static block has already run.
        AppActivity.loadAll();
        shadowOf(Looper.getMainLooper()).idle();
        // Each base name comes before its subclasses' names because Java initializes a superclass
        // first; the order among the bases follows loadAll.
        String[] plugins = {"NativePluginBase", "AdBaseAdapter", "XiaomiAdapter", "SNSBaseAdapter",
                "AnalyticsBaseAdapter", "ConfigBaseAdapter"};
        for (int i = 0; i < plugins.length; i++) {
            assertEquals(plugins[i], AppActivity.getV(i));
        }
        // With six names held, indexes out of range on either side give null.
        assertNull(AppActivity.getV(-1));
        assertNull(AppActivity.getV(6));

        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The float ad is expected as the decor view's last child, a TextView reading Ad placed
        // top-centre.
        TextView floatAd = (TextView) decor.getChildAt(decor.getChildCount() - 1);
        assertEquals("Ad", floatAd.getText().toString());
        assertEquals(Gravity.TOP | Gravity.CENTER, ((FrameLayout.LayoutParams) floatAd.getLayoutParams()).gravity);

        View banner = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        // The banner starts hidden, and showBanner and hideBanner are expected to toggle it at
        // once, with no looper idle.
        assertEquals(View.GONE, banner.getVisibility());
        AdManager.ins().showBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        AdManager.ins().hideBanner();
        assertEquals(View.GONE, banner.getVisibility());

        assertTrue(AdManager.ins().isVideoReady());
        // Destroying the activity is expected to leave the reward video not ready.
        controller.destroy();
        assertFalse(AdManager.ins().isVideoReady());
    }
}
