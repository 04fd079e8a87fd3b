/*
 * An immutable pair of distance and velocity coefficients, as returned by FlingEasing.solve,
 * compared by value.
 */
package fling;

import helpers.ComposeLayoutHelper;

public final class FlingResult {
    public final float distanceCoefficient;
    public final float velocityCoefficient;

    public FlingResult(float distanceCoefficient, float velocityCoefficient) {
        this.distanceCoefficient = distanceCoefficient;
        this.velocityCoefficient = velocityCoefficient;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlingResult)) {
            return false;
        }
        FlingResult res = (FlingResult) other;
        // Float.compare makes NaN equal to NaN and 0.0 unequal to -0.0, matching Float.hashCode
        // below.
        return Float.compare(this.distanceCoefficient, res.distanceCoefficient) == 0 && Float.compare(this.velocityCoefficient, res.velocityCoefficient) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 × hash(distance) + hash(velocity); for example (0.0, 0.0) hashes to 0,
        // while (-0.0, 0.0) does not.
        int hash = Float.hashCode(this.distanceCoefficient) * 31;
        return Float.hashCode(this.velocityCoefficient) + hash;
    }

    @Override
    public final String toString() {
        // ComposeLayoutHelper.appendAndBuild finishes the text with the velocity and the closing
        // parenthesis.
        return ComposeLayoutHelper.appendAndBuild(new StringBuilder("FlingResult(distanceCoefficient=").append(this.distanceCoefficient).append(", velocityCoefficient="), this.velocityCoefficient, ')');
    }
}
