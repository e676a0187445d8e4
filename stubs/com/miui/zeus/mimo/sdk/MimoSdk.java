// A plain stand-in for the Mimo ad SDK, which is not rebuilt here: no network and no real ads.
package com.miui.zeus.mimo.sdk;

import android.content.Context;

import com.miui.zeus.mimo.sdk.api.IMimoSdkListener;

public class MimoSdk {

    public static void setEnableUpdate(boolean enable) {
        // The stand-in has nothing to update.
    }

    public static void init(Context context, String appId, String appKey, String appToken,
                            IMimoSdkListener listener) {
        if (context == null) {
            listener.onSdkInitFailed();
        } else {
            listener.onSdkInitSuccess();
        }
    }
}
