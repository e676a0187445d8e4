/*
 * Runs as one test with no assertions, so it passes unless a call throws. It launches the game,
 * loads the plug-ins and prints each name, then walks through the ad calls. It then opens the web
 * screen from a captured Intent, posts a notification and reads a file back through the provider.
 */
package com.zendano.sudoku.mi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.core.content.FileProvider;

import com.ixdaro.AdViewSDK.AdManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Starts the game as Android does, then makes the calls of the game's Unity scripts and prints
 * what each gave. Run it with: mvn test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    /**
     * Prints each start and finish with its JSON data, indented under the name of the call that
     * caused it.
     */
    private static final AdManager.AdCallbBack PRINT = new AdManager.AdCallbBack() {
        @Override
        public void onStart(JSONObject data) {
            System.out.println("  onStart " + data);
        }

        @Override
        public void onFinish(JSONObject data) {
            System.out.println("  onFinish " + data);
        }
    };

    @Test
    public void run() throws Exception {
        AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
        AppActivity.loadAll();
        // Idling runs whatever loadAll posted to the main looper before the ads are used.
        shadowOf(Looper.getMainLooper()).idle();
        // The loop goes one past the six names, so the last line prints null.
        for (int i = 0; i <= 6; i++) {
            System.out.println("getV(" + i + "): " + AppActivity.getV(i));
        }

        AdManager ads = AdManager.ins();
        // Child 1 of the content view, after the game's own view, holds the banner.
        View banner = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(1);
        ads.showBanner();
        System.out.println("showBanner: banner visible " + (banner.getVisibility() == View.VISIBLE));
        System.out.println("showInter:");
        ads.showInter(PRINT);
        System.out.println("showVideo:");
        ads.showVideo(PRINT);
        // The group is never attached to a parent, so only its visibility shows the effect of
        // hideNative.
        FrameLayout group = new FrameLayout(game);
        ads.showNative(group);
        System.out.println("showNative: views in the group " + group.getChildCount());
        ads.hideNative();
        System.out.println("hideNative: group visible " + (group.getVisibility() == View.VISIBLE));
        ads.hideBanner();
        System.out.println("hideBanner: banner visible " + (banner.getVisibility() == View.VISIBLE));

        // Robolectric records a started activity instead of launching it; getNextStartedActivity
        // takes that Intent so the screen can be built from it by hand.
        game.startActivity(new Intent(game, AppWebView.class).setData(Uri.parse("https://example.com/")));
        Intent started = shadowOf(game).getNextStartedActivity();
        AppWebView screen = Robolectric.buildActivity(AppWebView.class, started).setup().get();
        WebView webView = (WebView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("AppWebView loaded: " + shadowOf(webView).getLastLoadedUrl());

        game.sendBroadcast(new Intent(game, AppNotification.class)
                .putExtra(Intent.EXTRA_TITLE, "Sudoku").putExtra(Intent.EXTRA_TEXT, "Today's puzzle is ready"));
        // The broadcast reaches the receiver only once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        for (Notification n : shadowOf(game.getSystemService(NotificationManager.class)).getAllNotifications()) {
            System.out.println("Notification: " + n.extras.getString(Notification.EXTRA_TITLE)
                    + " / " + n.extras.getString(Notification.EXTRA_TEXT));
        }

        File file = new File(game.getFilesDir(), "hello.txt");
        Files.write(file.toPath(), "Hello from the files folder".getBytes());
        // The file lies in the files folder, the one the provider shares, so getUriForFile gives a
        // content URI rather than throwing.
        Uri uri = FileProvider.getUriForFile(game, "com.zendano.sudoku.mi.fileprovider", file);
        try (InputStream in = game.getContentResolver().openInputStream(uri)) {
            System.out.println("AppFileProvider: " + uri + " -> " + new String(in.readAllBytes()));
        }
    }
}
