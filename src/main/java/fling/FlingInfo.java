/*
 * An immutable record of a fling's initial velocity, distance and duration, compared by value.
 */
package fling;

import helpers.ComposeLayoutHelper;

public final class FlingInfo {
    public final float initialVelocity;
    public final float distance;
    public final long duration;

    public FlingInfo(float initialVelocity, float distance, long duration) {
        this.initialVelocity = initialVelocity;
        this.distance = distance;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlingInfo)) {
            return false;
        }
        FlingInfo info = (FlingInfo) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==, so
        // equal objects stay consistent with their Float hashes.
        return Float.compare(this.initialVelocity, info.initialVelocity) == 0 && Float.compare(this.distance, info.distance) == 0 && this.duration == info.duration;
    }

    @Override
    public final int hashCode() {
        // Passes the distance and 31 times the velocity hash to ComposeLayoutHelper.combineHash,
        // then adds the duration's Long hash.
        return Long.hashCode(this.duration) + ComposeLayoutHelper.combineHash(this.distance, Float.hashCode(this.initialVelocity) * 31, 31);
    }

    @Override
    public final String toString() {
        return "FlingInfo(initialVelocity=" + this.initialVelocity + ", distance=" + this.distance + ", duration=" + this.duration + ')';
    }
}
