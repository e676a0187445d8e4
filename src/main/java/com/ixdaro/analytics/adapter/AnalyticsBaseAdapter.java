/*
 * Adds its name once, after NativePluginBase's, when the class is first initialized.
 */
package com.ixdaro.analytics.adapter;

import com.ixdaro.NativePluginBase;

/** The base class of the analytics plug-ins. */
public class AnalyticsBaseAdapter extends NativePluginBase {

    static {
        register(AnalyticsBaseAdapter.class);
    }
}
