/*
 * Empty AndroidX FileProvider subclass, marked @Keep so shrinking keeps it.
 */
package com.zendano.sudoku.mi;

import androidx.annotation.Keep;
import androidx.core.content.FileProvider;

@Keep
public class AppFileProvider extends FileProvider {

}
