/*
 * Holds one boolean flag in a ParcelableSnapshotMutableState, seeded in the constructor from the
 * given value with the default state policy.
 */
package fling;

import composestate.StatePolicies;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.runtime.e_2;

import composeui.ValueHolder;

public final class CheckedState implements ValueHolder {
    public final ParcelableSnapshotMutableState checkedState;

    public CheckedState(boolean checked) {
        this.checkedState = e_2.h(checked, StatePolicies.defaultPolicy);
    }
}
