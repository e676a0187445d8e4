/*
 * Keeps one process-wide list of plug-in names that callers read by index. Each subclass appends
 * itself from its static block through register. Because Java initializes a superclass before its
 * subclass, a base's name comes before its subclasses' names.
 */
package com.ixdaro;

import java.util.ArrayList;
import java.util.List;

/**
 * The base class of the native plug-ins. Each plug-in class records its simple name when it is
 * initialized, so the names stand in the order of initialization, this class first.
 */
public class NativePluginBase {

    private static final List<String> names = new ArrayList<>();

    static {
        register(NativePluginBase.class);
    }

    protected static void register(Class<? extends NativePluginBase> plugin) {
        names.add(plugin.getSimpleName());
    }

    /** The name at that index, or null for an index outside the list. */
    public static String getV(int index) {
        // With six names, getV(6) and getV(-1) both give null.
        return index >= 0 && index < names.size() ? names.get(index) : null;
    }
}
