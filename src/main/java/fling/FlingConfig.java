/*
 * Groups the pieces of a fling: an animation, a decay spec, a fling animation spec and a starting
 * float.
 */
package fling;

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;

import composestate.FloatStates;

public final class FlingConfig {
    public final FlingAnimation animation;
    public final DecaySpec spec;
    public final ParcelableSnapshotMutableFloatState initialValue;
    public final FlingAnimationSpec flingSpec;

    public FlingConfig(FlingAnimation flingAnimation, DecaySpec decayAnimationSpec, float initialValue, FlingAnimationSpec flingAnimationSpec) {
        this.animation = flingAnimation;
        this.spec = decayAnimationSpec;
        // The starting float is kept as mutable float state from FloatStates.create, not as a
        // plain field.
        this.initialValue = FloatStates.create(initialValue);
        this.flingSpec = flingAnimationSpec;
    }
}
