/*
 * Detaches a view from a ViewGroup parent so it can be added elsewhere; a view without one is left
 * as it is.
 */
package com.ixdaro;

import android.view.View;
import android.view.ViewGroup;

public class NativeUtil {

    public static void removeSelfFromParent(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
