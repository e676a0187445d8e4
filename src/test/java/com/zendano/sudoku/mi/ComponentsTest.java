/*
 * Exercises the app's web view, notification and file provider through Robolectric, each test
 * starting from the application context rather than a launched game.
 */
package com.zendano.sudoku.mi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

/** The web view, the notification and the file provider, as the manifest declares them. */
@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void webViewLoadsTheUrlItIsStartedWith() {
        // The URL travels as the Intent's data, which is where the screen is expected to read it.
        Intent intent = new Intent(context, AppWebView.class).setData(Uri.parse("https://example.com/help"));
        AppWebView screen = Robolectric.buildActivity(AppWebView.class, intent).setup().get();
        // The WebView is expected as the only child of the content view; Robolectric's shadow
        // reports the last URL loaded.
        WebView webView = (WebView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://example.com/help", shadowOf(webView).getLastLoadedUrl());
    }

    /**
     * Robolectric delivers the broadcast on the main looper, so idling it runs the receiver before
     * the test reads the notifications.
     */
    private void notify(String title) {
        context.sendBroadcast(new Intent(context, AppNotification.class)
                .putExtra(Intent.EXTRA_TITLE, title).putExtra(Intent.EXTRA_TEXT, "A new puzzle"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void broadcastPostsOneNotificationThatOpensTheGame() {
        notify("Sudoku");
        notify("Daily");
        // Two broadcasts are expected to leave a single notification, holding the second title.
        List<Notification> posted = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Daily", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A new puzzle", notification.extras.getString(Notification.EXTRA_TEXT));
        // The tap intent is expected to name AppActivity.
        assertEquals(AppActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void fileProviderSharesTheFilesFolderOnly() throws Exception {
        // The authority has to match the provider's declaration in the manifest, or getUriForFile
        // throws.
        String authority = "com.zendano.sudoku.mi.fileprovider";
        File file = new File(context.getFilesDir(), "save.json");
        byte[] bytes = "{\"level\":3}".getBytes();
        Files.write(file.toPath(), bytes);
        Uri uri = FileProvider.getUriForFile(context, authority, file);
        // Reading through the content resolver, not the file, shows that the URI leads back to the
        // same bytes.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
        File outside = new File(context.getCacheDir(), "save.json");
        // FileProvider throws IllegalArgumentException for a file outside its configured paths, so
        // the cache folder is expected not to be one of them.
        assertThrows(IllegalArgumentException.class, () -> FileProvider.getUriForFile(context, authority, outside));
    }
}
