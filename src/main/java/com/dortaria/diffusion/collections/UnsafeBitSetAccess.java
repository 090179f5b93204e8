package com.dortaria.diffusion.collections;

import java.util.BitSet;

import java8.util.function.IntConsumer;

/**
 * Iterates over the set bits of a {@link BitSet}.
 */
public final class UnsafeBitSetAccess {

    /**
     * Visits set bits in ascending order. The increment steps past the bit just reported.
     */
    public static void forEach(BitSet set, IntConsumer c) {
        for (int i = 0; (i = set.nextSetBit(i)) >= 0; i++) {
            c.accept(i);
        }
    }

}
