/*
 * Empty NativeNotification subclass, marked @Keep so shrinking keeps it.
 */
package com.zendano.sudoku.mi;

import androidx.annotation.Keep;

import com.ixdaro.NativeNotification;

@Keep
public class AppNotification extends NativeNotification {

}
