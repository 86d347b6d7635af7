/*
 * Adapts a java.util.Random supplied by the subclass to RandomGenerator, delegating each draw to
 * it.
 */
package app.random;

import java.util.Random;

public abstract class JavaRandom extends RandomGenerator {
    public abstract Random getRandom();

    @Override
    public int nextBits(int bitCount) {
        // The mask is all ones for positive bitCount and zero for 0, so 4 yields the top four bits
        // (0 to 15) and 0 yields 0.
        return (-bitCount >> 31) & (getRandom().nextInt() >>> (32 - bitCount));
    }

    @Override
    public int nextInt2() {
        return getRandom().nextInt();
    }

    @Override
    public int nextIntBounded(int until) {
        return getRandom().nextInt(until);
    }

    @Override
    public long nextLong2() {
        return getRandom().nextLong();
    }
}
