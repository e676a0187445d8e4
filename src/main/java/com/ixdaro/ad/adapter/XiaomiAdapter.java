/*
 * A class's static block runs once, so naming the class again never restarts the ads.
 */
package com.ixdaro.ad.adapter;

import com.ixdaro.AdViewSDK.AdManager;

/** The Xiaomi ads plug-in: initializing the class starts the ads. */
public class XiaomiAdapter extends AdBaseAdapter {

    static {
        register(XiaomiAdapter.class);
        AdManager.ins().initAd();
    }
}
