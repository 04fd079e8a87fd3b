/*
 * Caches the platform scroll friction from ViewConfiguration once, at class load.
 */
package fling;

import android.view.ViewConfiguration;

public abstract class ScrollConstants {
    public static final float scrollFriction = ViewConfiguration.getScrollFriction();
}
