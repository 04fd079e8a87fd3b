/*
 * A transition segment that reads its initial and target states through animationSource.f(). It
 * also holds an offset as snapshot state starting at PackedValue(0L), a reassignable easing holder
 * and a StateMap.
 */
package fling;

import androidx.compose.animation.core.h_2;
import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.runtime.e_2;

import collection.EmptyArrays;
import collection.StateMap;

import animation.TransitionSegment;

import composestate.StatePolicies;

import lambda.wrapper.AlignmentHolder;

import units.PackedValue;

public final class FlingState implements TransitionSegment {
    public final h_2 animationSource;
    public AlignmentHolder easing;
    public final ParcelableSnapshotMutableState offsetState;
    public final StateMap scroller;

    public FlingState(h_2 animationSource, AlignmentHolder alignmentHolder) {
        this.animationSource = animationSource;
        this.easing = alignmentHolder;
        this.offsetState = e_2.h(new PackedValue(0L), StatePolicies.defaultPolicy);
        long[] defaultElements = EmptyArrays.emptyLongs;
        this.scroller = new StateMap();
    }

    @Override
    public final Object initialState() {
        // Nothing is cached: each call goes back to animationSource.f(), so results follow
        // whatever it returns at that moment.
        return this.animationSource.f().initialState();
    }

    @Override
    public final Object targetState() {
        return this.animationSource.f().targetState();
    }
}
