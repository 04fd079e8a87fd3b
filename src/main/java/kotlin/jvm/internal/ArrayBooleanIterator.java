/*
 * A kotlin.collections.BooleanIterator, the unboxed iterator Kotlin uses to walk boolean values,
 * whose only state is the public index field. nextBoolean() raises index and then throws.
 * hasNext() throws at once, since throw null in Java raises a NullPointerException.
 */
package kotlin.jvm.internal;

import java.util.NoSuchElementException;

import kotlin.collections.BooleanIterator;

public final class ArrayBooleanIterator extends BooleanIterator {
    /**
     * Position counter. Each call to nextBoolean() raises it by one before throwing, and nothing in this
     * class resets it.
     */
    public int index;

    public ArrayBooleanIterator() {
        Intrinsics.checkNotNullParameter(null, "array");
    }

    // No backing array is kept, so every access ends in an exception.
    @Override // kotlin.collections.BooleanIterator
    public final boolean nextBoolean() {
        try {
            this.index++;
        } catch (ArrayIndexOutOfBoundsException e) {
            this.index--;
            throw new NoSuchElementException(e.getMessage());
        }
        throw null;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        throw null;
    }
}
