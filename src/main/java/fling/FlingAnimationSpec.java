/*
 * Wraps a single two-argument function, stored as given in the calculator field.
 */
package fling;

import kotlin.jvm.functions.Function2;

public final class FlingAnimationSpec {
    public final Function2 calculator;

    public FlingAnimationSpec(Function2 function2) {
        this.calculator = function2;
    }
}
