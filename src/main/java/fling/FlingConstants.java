/*
 * Holds one long that UiHelpers.pack builds from Integer.MIN_VALUE twice, computed at class load.
 */
package fling;

import app.ui.util.UiHelpers;

public abstract class FlingConstants {
    public static final long unsetOffset = UiHelpers.pack(Integer.MIN_VALUE, Integer.MIN_VALUE);
}
