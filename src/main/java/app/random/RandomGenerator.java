/*
 * Abstract source of random numbers in which subclasses supply raw bits, ints and longs, and
 * nextLongInRange builds uniform longs in [from, until) on top of them. nextLongBounded is the
 * special case starting at 0. SerializableRandom forwards every call to the shared DEFAULT
 * generator, and DEFAULT_INSTANCE is one such forwarder.
 */
package app.random;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
public abstract class RandomGenerator {
    public static final SerializableRandom DEFAULT_INSTANCE = new SerializableRandom(null);
    public static final RandomGenerator DEFAULT = i8.b_2.a.b();

    public abstract int nextBits(int i);

    public abstract int nextInt2();

    public abstract int nextIntBounded(int i);

    public abstract long nextLong2();

    public long nextLongInRange(long from, long until) {
        // from must be strictly below until; equal or reversed bounds throw
        // IllegalArgumentException.
        boolean valid = until > from;
        if (!valid) {
            throw new IllegalArgumentException(n7.a_2.f(from, until).toString());
        }
        // The difference can overflow: for from = Long.MIN_VALUE and until = 1 it wraps negative,
        // which sends the call to the final loop.
        long range = until - from;
        if (range > 0) {
            long offset = 0;
            // A power-of-two range is filled straight from random bits
            if ((-range & range) == range) {
                int low = (int)range;
                int high = (int)(range >>> 32);
                // A range below 2^32, such as 8, draws from the low word's bit count; masking with
                // 4294967295L keeps the result unsigned.
                if (low != 0) {
                    int lowBits = nextBits(n7.a_2.s(low));
                    long lowBitsLong = lowBits;
                    offset = lowBitsLong & 4294967295L;
                }
                else {
                    // For 2^40, high is 256, so the high bits are shifted up 32 and a full
                    // unsigned int fills the low half.
                    if (high != 1) {
                        long highBits = nextBits(n7.a_2.s(high));
                        long lowValue = nextInt2();
                        int lowInt = (int)lowValue;
                        offset = (highBits << 32) + (long)((long)lowInt & 4294967295L);
                    }
                    else {
                        // Exactly 2^32: one unsigned int covers 0 to 2^32 - 1.
                        int value = nextInt2();
                        long valueLong = value;
                        offset = valueLong & 4294967295L;
                    }
                }
            }
            else {
                // Rejection sampling keeps the distribution uniform
                while (true) {
                    long candidate = nextLong2();
                    boolean accepted = true;
                    // candidate >>> 1 is a non-negative 63-bit value, and subtracting offset gives
                    // the start of its block of size range.
                    offset = (candidate >>> 1) % range;
                    // If that block would run past Long.MAX_VALUE the sum wraps negative and the
                    // draw is retried, since the final partial block would favour small offsets.
                    if ((range - 1) + ((candidate >>> 1) - offset) < 0) {
                        accepted = false;
                    }
                    if (accepted) {
                        break;
                    }
                }
            }
            return from + offset;
        }
        // The range overflowed a long, so draw until a value falls inside it
        while (true) {
            long candidate = nextLong2();
            // Ranges that reach this loop span more than half of all longs, so few draws are
            // expected.
            if (from <= candidate && candidate < until) {
                return candidate;
            }
        }
    }

    public long nextLongBounded(long until) {
        // until must be positive, otherwise the range check throws.
        return nextLongInRange(0, until);
    }

    public static final class SerializableRandom extends RandomGenerator implements Serializable {
        public SerializableRandom(DefaultConstructorMarker marker) {}

        @Override
        public int nextBits(int i) {
            // Every method forwards to DEFAULT, so this object holds no state of its own.
            return RandomGenerator.DEFAULT.nextBits(i);
        }

        @Override
        public int nextInt2() {
            return RandomGenerator.DEFAULT.nextInt2();
        }

        @Override
        public int nextIntBounded(int i) {
            return RandomGenerator.DEFAULT.nextIntBounded(i);
        }

        @Override
        public long nextLong2() {
            return RandomGenerator.DEFAULT.nextLong2();
        }

        @Override
        public long nextLongBounded(long until) {
            return RandomGenerator.DEFAULT.nextLongBounded(until);
        }

        @Override
        public long nextLongInRange(long from, long until) {
            return RandomGenerator.DEFAULT.nextLongInRange(from, until);
        }
    }
}
