package kotlin.jvm.internal;

import java.util.NoSuchElementException;

import kotlin.collections.ByteIterator;

public final class b_2 extends ByteIterator {
    /**
     * Position counter. Each call to a() raises it by one before throwing, and nothing in this
     * class resets it.
     */
    public int n;

    public b_2() {
        Intrinsics.f(null, "array");
    }

    // No backing array is kept, so every access ends in an exception.
    @Override // kotlin.collections.ByteIterator
    public final byte a() {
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
