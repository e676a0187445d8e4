/*
 * Registers on first initialization; the parent's static block has already run by then.
 */
package com.ixdaro.config.adapter;

import com.ixdaro.NativePluginBase;

/** The base class of the config plug-ins. */
public class ConfigBaseAdapter extends NativePluginBase {

    static {
        register(ConfigBaseAdapter.class);
    }
}
