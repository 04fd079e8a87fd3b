package kotlin.jvm.internal;

import java.util.NoSuchElementException;

import kotlin.collections.ShortIterator;

public final class i extends ShortIterator {
    /**
     * Position counter. Each call to a() raises it by one before throwing, and nothing in this
     * class resets it.
     */
    public int n;

    public i() {
        Intrinsics.f(null, "array");
    }

    // No backing array is kept, so every access ends in an exception.
    @Override // kotlin.collections.ShortIterator
    public final short a() {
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
