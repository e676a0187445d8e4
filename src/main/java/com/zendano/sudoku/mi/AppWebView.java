/*
 * Empty NativeWebView subclass, marked @Keep so shrinking keeps it.
 */
package com.zendano.sudoku.mi;

import androidx.annotation.Keep;

import com.ixdaro.NativeWebView;

@Keep
public class AppWebView extends NativeWebView {

}
