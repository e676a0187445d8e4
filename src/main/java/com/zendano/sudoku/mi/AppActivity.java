/*
 * Subclasses the shared MainActivity as this app's activity. It adds a static index lookup that
 * delegates to NativePluginBase, and a helper that initializes the plugin base, ad, SNS, analytics
 * and config adapter classes.
 */
package com.zendano.sudoku.mi;

import androidx.annotation.Keep;

import com.ixdaro.MainActivity;
import com.ixdaro.NativePluginBase;
import com.ixdaro.ad.adapter.AdBaseAdapter;
import com.ixdaro.ad.adapter.XiaomiAdapter;
import com.ixdaro.analytics.adapter.AnalyticsBaseAdapter;
import com.ixdaro.config.adapter.ConfigBaseAdapter;
import com.ixdaro.sns.adapter.SNSBaseAdapter;

@Keep
public class AppActivity extends MainActivity {

    /**
     * Pure delegation: any index yields whatever NativePluginBase.getV returns.
     */
    public static String getV(int index) {
        return NativePluginBase.getV(index);
    }

    // Forces the class to be loaded and initialized; missing classes are skipped.
    private static void load(Class<?> cls) {
        try {
            Class.forName(cls.getName());
        } catch (ClassNotFoundException ignore) { }
    }

    /**
     * Classes initialize in the listed order, so NativePluginBase's static setup runs before the
     * adapters'.
     */
    public static void loadAll() {
        load(NativePluginBase.class);
        load(AdBaseAdapter.class);
        load(XiaomiAdapter.class);
        load(SNSBaseAdapter.class);
        load(AnalyticsBaseAdapter.class);
        load(ConfigBaseAdapter.class);
    }

}
