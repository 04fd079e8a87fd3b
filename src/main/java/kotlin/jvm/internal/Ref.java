package kotlin.jvm.internal;

import java.io.Serializable;

public class Ref {
    private Ref() {
    }

    public static final class ObjectRef<T> implements Serializable {

        public Object n;

        @Override
        public final String toString() {
            return String.valueOf(n);
        }
    }

    public static final class ByteRef implements Serializable {

        @Override
        public final String toString() {
            return String.valueOf(0);
        }
    }

    public static final class ShortRef implements Serializable {

        @Override
        public final String toString() {
            return String.valueOf(0);
        }
    }

    public static final class CharRef implements Serializable {

        @Override
        public final String toString() {
            return String.valueOf('\u0000');
        }
    }

    public static final class IntRef implements Serializable {

        public int n;

        @Override
        public final String toString() {
            return String.valueOf(n);
        }
    }

    public static final class FloatRef implements Serializable {
        public float n;

        @Override
        public final String toString() {
            return String.valueOf(n);
        }
    }

    public static final class DoubleRef implements Serializable {

        @Override
        public final String toString() {
            return String.valueOf(0.0d);
        }
    }

    public static final class LongRef implements Serializable {

        public long n;

        @Override
        public final String toString() {
            return String.valueOf(n);
        }
    }

    public static final class BooleanRef implements Serializable {

        public boolean n;

        @Override
        public final String toString() {
            return String.valueOf(n);
        }
    }
}
