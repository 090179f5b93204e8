package com.dortaria.diffusion.utils;

/**
 * Utils supporting conversion and parsing of common human-readable scaled time and byte number units (e.g. '5s', '3h',
 * '3M', '5K')
 */
public final class ConfigurationUtils {
    private static final int KILOBYTE = 1024;
    private static final int MEGABYTE = KILOBYTE * KILOBYTE;
    /**
     * 1,073,741,824 still fits in an int; doubling it would not.
     */
    private static final int GIGABYTE = KILOBYTE * MEGABYTE;

    private ConfigurationUtils() {}

    /**
     * Generate number of milliseconds represented by a human-readable time string
     *
     * @param value A time string, optionally suffixed by a units character s,m,h,d
     * @return The equivalent number of milliseconds
     * @throws IllegalArgumentException Parsing error or invalid unit suffix
     */
    public static long millisNumberConverter(final String value) throws IllegalArgumentException {
        // An empty string throws StringIndexOutOfBoundsException here, before any parsing.
        final char last = value.charAt(value.length() - 1);
        if (Character.isLetter(last)) {
            long number = Long.parseLong(value.substring(0, value.length() - 1));
            final long output;
            // The suffix is case-insensitive. Example: "2h" gives 7,200,000 and "1d" gives
            // 86,400,000.
            switch (Character.toLowerCase(last)) {
                case 's':
                    output = number * 1000;
                    break;
                case 'm':
                    output = number * 1000 * 60;
                    break;
                case 'h':
                    output = number * 1000 * 60 * 60;
                    break;
                case 'd':
                    number *= 24;
                    output = number * 1000 * 60 * 60;
                    break;
                default:
                    throw new IllegalArgumentException("Invalid time " + value);
            }
            return output;
        }
        // No suffix means the value is already milliseconds; non-numeric text throws
        // NumberFormatException, an IllegalArgumentException.
        return Long.parseLong(value);
    }

    /**
     * Generate number of bytes represented by a human-readable byte size string
     *
     * @param value A 'byte number' (e.g. '24000', '64K', '3M', '2G')
     * @return The equivalent number of bytes
     * @throws IllegalArgumentException Parsing error, value too large or invalid unit suffix
     */
    public static int byteNumberConverter(final String value) {
        final long output = longByteNumberConverter(value);
        // "2G" is 2,147,483,648, one more than Integer.MAX_VALUE, so it is rejected here while
        // "1G" passes.
        if (output > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("Can't represent " + value + " as an int");
        }
        return (int) output;
    }

    /**
     * Generate long number of bytes represented by a human-readable byte size string
     *
     * @param value A 'byte number' (e.g. '24000', '64K', '3M', '2G')
     * @return The equivalent number of bytes as a long
     * @throws IllegalArgumentException Parsing error, value too large or invalid unit suffix
     */
    public static long longByteNumberConverter(final String value) {
        final char last = value.charAt(value.length() - 1);
        if (Character.isLetter(last)) {
            final long number = Long.parseLong(value.substring(0, value.length() - 1), 10);
            final long multiplier;
            switch (Character.toLowerCase(last)) {
                case 'k':
                    multiplier = KILOBYTE;
                    break;
                case 'm':
                    multiplier = MEGABYTE;
                    break;
                case 'g':
                    multiplier = GIGABYTE;
                    break;
                default:
                    throw new IllegalArgumentException("Invalid suffix " + value);
            }

            final long result = number * multiplier;
            // Negative products, such as from "-1K", are rejected here.
            if (result < 0) {
                throw new IllegalArgumentException("Invalid number out of range" + " " + value);
            }
            return result;
        }
        return Long.parseLong(value, 10);
    }

    /**
     * Converts a number of bytes into the closest size units
     *
     * @param numberOfBytes The number of bytes as a long
     * @return the specified number of bytes as a string using the units 'byte(s)','K','M','G'
     */
    public static String byteNumberToSizeConverter(long numberOfBytes) {
        if (numberOfBytes < 0) {
            throw new IllegalArgumentException("Number of bytes must be positive");
        }

        // Only exactly one byte is singular; zero is reported as "0 bytes".
        if (numberOfBytes == 1) {
            return "1 byte";
        }

        // Count of significant bits, e.g. 1024 has 11 and falls in the K range, and 0 has 0 and
        // gives "0 bytes".
        final int bits = 64 - Long.numberOfLeadingZeros(numberOfBytes);

        // More than 30 significant bits means at least 2^30 bytes. Adding half a unit before the
        // shift rounds to the nearest unit, e.g. 1,610,612,736 bytes (1.5G) gives "2G".
        if (bits > 10 + 20) {
            return numberWithUnit(((numberOfBytes + (GIGABYTE / 2)) >> 30), 'G');
        }

        if (bits > 10 + 10) {
            return numberWithUnit(((numberOfBytes + (MEGABYTE / 2)) >> 20), 'M');
        }

        if (bits > 10) {
            // Example: 1536 rounds up to "2K" but 1535 gives "1K". Rounding can also give 1024 of
            // the smaller unit: 1,048,575 bytes gives "1024K".
            return numberWithUnit(((numberOfBytes + KILOBYTE / 2) >> 10), 'K');
        }

        return numberOfBytes + " bytes";
    }

    private static String numberWithUnit(long number, char unit) {
        return Long.toString(number) + unit;
    }
}
