package com.dortaria.diffusion.utils.math;

/**
 * Utility math operations.
 * 
 *
 */
public final class DiffusionMath {

    private DiffusionMath() {
        super();
    }
    
    /**
     * Find next power of two.
     * 
     * @param x
     * @return Smallest power of two not less than x.
     */
    public static int findNextPowerOfTwo(int x) {
        // 1 << 30 is the largest int power of two; anything bigger would need 1 << 31, which is
        // negative. For x = 0, highestBit(-1) is 32 and Java masks the shift to 0, giving 1.
        if(x <0 || x > 1 << 30) {
            throw new IllegalArgumentException(Integer.toString(x));
        }
        // Using x - 1 keeps exact powers unchanged: x = 8 gives highestBit(7) = 3, so 8. x = 5
        // gives highestBit(4) = 3, so 8.
        return 1 << highestBit(x - 1);
    }
    
    /**
     * Find next power of two.
     * 
     * @param x
     * @return Smallest power of two not less than x.
     */
    public static long findNextPowerOfTwo(long x) {
        // Long form of the same rule, capped at 1L << 62. For x = 0 the shift of 64 wraps to 0,
        // giving 1.
        if(x <0 || x > 1L << 62) {
            throw new IllegalArgumentException(Long.toString(x));
        }
        return 1L << highestBit(x - 1);
    }
    
    /**
     * @param x
     * @return The position of the highest bit set, counting from 1 for the
     * lowest bit; 0 if no bit is set.
     */
    public static int highestBit(int x) {
        // For example highestBit(5) = 3 and highestBit(0) = 0. A negative x gives 32.
        return Integer.SIZE - Integer.numberOfLeadingZeros(x);
    }
    
    /**
     * @param x
     * @return The position of the highest bit set, counting from 1 for the
     * lowest bit; 0 if no bit is set.
     */
    public static int highestBit(long x) {
        return Long.SIZE - Long.numberOfLeadingZeros(x);
    }

    /**
     * Finds an approximation of the square root of x that is guaranteed to be
     * a power of two.
     * 
     * @param x
     * @return An approximation to the square root.
     */
    public static int approximateSquareRoot(long x) {
        if(x < 0) {
            throw new IllegalArgumentException(Long.toString(x));
        }
        if( x  == 0 ) {
            return 0;
        }
        // The result is 2 to the power of half the bit count, rounded down. For x = 100:
        // highestBit is 7, 7 / 2 = 3, result 8 (true root 10).
        return 1 << (highestBit(x) / 2);
    }
    
    /**
     * Finds an approximation of the cube root of x that is guaranteed to be
     * a power of two.
     * 
     * @param x
     * @return An approximation to the cube root.
     */
    public static int approximateCubeRoot(long x) {
        if(x < 0) {
            throw new IllegalArgumentException(Long.toString(x));
        }
        if( x  == 0 ) {
            return 0;
        }
        // For x = 1000: highestBit is 10, 10 / 3 = 3, result 8 (true root 10).
        return 1 << (highestBit(x) / 3);
    }
    
    
}
