/*
 * Its name is added right after NativePluginBase's, which Java initializes first.
 */
package com.ixdaro.ad.adapter;

import com.ixdaro.NativePluginBase;

/** The base class of the ads plug-ins. */
public class AdBaseAdapter extends NativePluginBase {

    static {
        register(AdBaseAdapter.class);
    }
}
