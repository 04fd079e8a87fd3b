/*
 * Holds one PackedValue in a ParcelableSnapshotMutableState, starting at PackedValue(0L) with the
 * default policy, as a SizeSource.
 */
package fling;

import composestate.StatePolicies;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.runtime.e_2;

import units.PackedValue;

public final class SizeState implements SizeSource {
    public final ParcelableSnapshotMutableState sizeState;

    public SizeState() {
        this.sizeState = e_2.h(new PackedValue(0L), StatePolicies.defaultPolicy);
    }
}
