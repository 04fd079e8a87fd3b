/*
 * Pairs an animation spec with a fixed alpha of 0.0 that appears only in toString, so equality and
 * hashing depend on the spec alone.
 */
package fling;

import animation.MotionSpec;

public final class FadeSpec {
    public final MotionSpec animationSpec;

    public FadeSpec(MotionSpec animationSpec) {
        this.animationSpec = animationSpec;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FadeSpec)) {
            return false;
        }
        FadeSpec fr = (FadeSpec) other;
        return Float.compare(0.0f, 0.0f) == 0 && this.animationSpec.equals(fr.animationSpec);
    }

    @Override
    public final int hashCode() {
        // Float.hashCode(0.0f) is 0, so the hash equals animationSpec.hashCode(); a null spec
        // throws here and in equals.
        int hash = Float.hashCode(0.0f) * 31;
        return this.animationSpec.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "Fade(alpha=0.0, animationSpec=" + this.animationSpec + ')';
    }
}
