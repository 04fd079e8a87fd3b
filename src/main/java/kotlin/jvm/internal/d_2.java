package kotlin.jvm.internal;

import java.util.NoSuchElementException;

import kotlin.collections.DoubleIterator;

public final class d_2 extends DoubleIterator {
    /**
     * Position counter. Each call to a() raises it by one before throwing, and nothing in this
     * class resets it.
     */
    public int n;

    public d_2() {
        Intrinsics.f(null, "array");
    }

    // No backing array is kept, so every access ends in an exception.
    @Override // kotlin.collections.DoubleIterator
    public final double a() {
        try {
            this.n++;
        } catch (ArrayIndexOutOfBoundsException e) {
            this.n--;
            throw new NoSuchElementException(e.getMessage());
        }
        throw null;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        throw null;
    }
}
