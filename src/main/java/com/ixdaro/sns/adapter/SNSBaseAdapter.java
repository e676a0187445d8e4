/*
 * Appends its name when first initialized, and never again for the same class loader.
 */
package com.ixdaro.sns.adapter;

import com.ixdaro.NativePluginBase;

/** The base class of the SNS plug-ins. */
public class SNSBaseAdapter extends NativePluginBase {

    static {
        register(SNSBaseAdapter.class);
    }
}
