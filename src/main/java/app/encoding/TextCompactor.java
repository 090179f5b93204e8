/*
 * Turns ECI-aware character input into base-900 codewords, appended as chars to a StringBuilder
 * that the caller passes through, so the order of calls is the order of codewords. encodeBytes
 * splits a range into runs between ECI markers, writes each marker through appendEci and hands
 * each run to encodeByteCompaction. encodeText maps characters to codes 0..29, switching sub-mode
 * as characters need, then packs code pairs. encodeNumeric packs digit strings. The static lookup
 * tables are filled once at class load and are read by encodeText.
 */
package app.encoding;

import com.google.zxing.WriterException;
import com.google.zxing.common.ECIInput;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public abstract class TextCompactor {

    public static final byte[] upperChars = {};
    public static final byte[] lowerChars = {};

    public static final Charset latin1 = StandardCharsets.ISO_8859_1;
    /**
     * Reverse lookups from a 7-bit character value to its position in upperChars or lowerChars; -1
     * marks a character with no position.
     */
    public static final byte[] upperIndexes = new byte[128];
    public static final byte[] lowerIndexes = new byte[128];

    static {
        Arrays.fill(upperIndexes, (byte) -1);
        // Entries of zero or below are skipped, so they never claim a slot; a character listed
        // twice keeps its last position.
        for (int i = 0; i < upperChars.length; i++) {
            if (upperChars[i] > 0)
                upperIndexes[upperChars[i]] = (byte) i;
        }

        Arrays.fill(lowerIndexes, (byte) -1);
        for (int i = 0; i < lowerChars.length; i++) {
            if (lowerChars[i] > 0)
                lowerIndexes[lowerChars[i]] = (byte) i;
        }
    }

    public static void encodeBytes(int startIndex, int length, int minTextMode, ECIInput text, StringBuilder out) throws WriterException {
        // The end is clamped to the input length, so a length running past the text is cut short
        // instead of failing.
        int textEnd = Math.min(startIndex + length, text.length());
        int i = startIndex;
        int textMode = minTextMode;

        while (i < textEnd) {
            while (i < textEnd && text.isECI(i)) {
                appendEci(text.getECIValue(i), out);
                i++;
            }
            // Scans ahead to the next ECI marker; the characters in between form one run that is
            // encoded together.
            int eciStart = i;
            while (eciStart < textEnd && !text.isECI(eciStart))
                eciStart++;

            int byteCount = eciStart - i;
            // Reached when the range ends with ECI markers: those markers are already written and
            // no bytes remain.
            if (byteCount <= 0)
                return;

            byte[] bytes = new byte[byteCount];
            for (int j = i; j < eciStart; j++) {
                // Only the low 8 bits of each char are kept, so characters above 255 lose their
                // high bits.
                bytes[j - i] = (byte) (text.charAt(j) & 0xFF);
            }

            // Only the first run keeps the caller's mode
            encodeByteCompaction(bytes, byteCount, (i == startIndex) ? textMode : 1, out);
            i = eciStart;
        }
    }

    /**
     * Consumes outLength input positions from startIndex, ECI positions included, and returns the
     * sub-mode in force at the end so a later call can carry on from it. ECI codewords go straight
     * to out, ahead of this call's packed text codes.
     */
    public static int encodeText(int startIndex, int outLength, int startMode, ECIInput part, StringBuilder out) throws WriterException {
        StringBuilder textCodes = new StringBuilder(outLength);
        int i = 0;
        // Sub-modes: 0 upper case, 1 lower case, 2 looks up upperIndexes, 3 looks up lowerIndexes
        int textMode = startMode;

        // A branch that switches sub-mode uses continue without advancing i, so the same character
        // is retried under the new mode; only a written code moves on.
        while (true) {
            int index = startIndex + i;
            if (part.isECI(index)) {
                appendEci(part.getECIValue(index), out);
                i++;
                continue;
            }

            int codePoint = part.charAt(index);
            char code;
            switch (textMode) {
                case 0 -> {
                    if (isUpperOrSpace((char) codePoint)) {
                        code = (codePoint == 32) ? (char) 26 : (char) (codePoint - 65);
                    } else if (isLowerOrSpace((char) codePoint)) {
                        // Example "Ab" from mode 0: 'A' gives 0, then 'b' writes 27, switches to
                        // mode 1 and is retried as 1, so the codes are 0, 27, 1.
                        textMode = 1;
                        textCodes.append((char) 27);
                        continue;
                    } else if (upperIndexes[codePoint] != -1) {
                        textMode = 2;
                        textCodes.append((char) 28);
                        continue;
                    } else {
                        textCodes.append((char) 29);
                        code = (char) lowerIndexes[codePoint];
                    }
                }
                case 1 -> {
                    if (isLowerOrSpace((char) codePoint)) {
                        code = (codePoint == 32) ? (char) 26 : (char) (codePoint - 97);
                    } else if (isUpperOrSpace((char) codePoint)) {
                        // An upper-case letter in mode 1 is written as 27 followed by its
                        // upper-case value, while the mode stays 1, so only this one character is
                        // affected.
                        textCodes.append((char) 27);
                        code = (char) (codePoint - 65);
                    } else if (upperIndexes[codePoint] != -1) {
                        textMode = 2;
                        textCodes.append((char) 28);
                        continue;
                    } else {
                        textCodes.append((char) 29);
                        code = (char) lowerIndexes[codePoint];
                    }
                }
                case 2 -> {
                    if (upperIndexes[codePoint] != -1) {
                        code = (char) upperIndexes[codePoint];
                    } else if (isUpperOrSpace((char) codePoint)) {
                        textMode = 0;
                        textCodes.append((char) 28);
                        continue;
                    } else if (isLowerOrSpace((char) codePoint)) {
                        textMode = 1;
                        textCodes.append((char) 27);
                        continue;
                    } else if ((++index < outLength) && !part.isECI(index) && lowerIndexes[part.charAt(index)] != -1) {
                        textMode = 3;
                        textCodes.append((char) 25);
                        continue;
                    } else {
                        textCodes.append((char) 29);
                        code = (char) lowerIndexes[codePoint];
                    }
                }
                default -> {
                    if (lowerIndexes[codePoint] != -1) {
                        code = (char) lowerIndexes[codePoint];
                    } else {
                        // A character missing from lowerIndexes writes 29 and returns to mode 0,
                        // where it is retried.
                        textCodes.append((char) 29);
                        textMode = 0;
                        continue;
                    }
                }
            }
            textCodes.append(code);
            i++;
            if (i >= outLength) {
                break;
            }
        }

        int codesLength = textCodes.length();
        char prev = 0;

        // Pairs of codes are packed into one codeword
        for (int k = 0; k < codesLength; ) {
            // Odd positions combine with the code before them as first * 30 + second; codes 0 and
            // 27 give 0 * 30 + 27 = 27.
            if ((k % 2) != 0) {
                char next = (char) (textCodes.charAt(k) + prev * 30);
                out.append(next);
                prev = next;
            } else {
                prev = textCodes.charAt(k);
            }
            k++;
        }

        // An odd count leaves the last code unpaired and pads it with 29, so codes 0, 27, 1 end as
        // 27 and then 1 * 30 + 29 = 59.
        if ((codesLength % 2) != 0)
            out.append((char) (prev * 30 + 29));

        return textMode;
    }

    /**
     * Writes an ECI number as a marker codeword followed by one or two value codewords. For
     * example, 3 gives 927, 3, and 1000 gives 926, 0, 100, since 1000 / 900 - 1 = 0 and 1000 % 900
     * = 100. Numbers from 811800 up throw WriterException.
     */
    public static void appendEci(int sourceEci, StringBuilder out) throws WriterException {
        char controlCode;
        if (sourceEci >= 0 && sourceEci < 900) {
            out.append((char) 927);
            controlCode = (char) sourceEci;
        } else if (sourceEci >= 810900) {
            if (sourceEci < 811800) {
                out.append((char) 925);
                controlCode = (char) (810900 - sourceEci);
            } else {
                throw new WriterException("ECI number not in valid range from 0..811799, but was " + sourceEci);
            }
        } else {
            out.append((char) 926);
            out.append((char) (sourceEci / 900 - 1));
            controlCode = (char) (sourceEci % 900);
        }

        out.append(controlCode);
    }

    /**
     * Writes a mode codeword and then the packed bytes. The mode codeword is 913 for a single byte
     * when startMode is 0, otherwise 924 when the length is a multiple of 6 and 901 when it is
     * not. For example, 13 bytes give 901, ten codewords for two groups of six, and one codeword
     * for the last byte.
     */
    public static void encodeByteCompaction(byte[] input, int inLength, int startMode, StringBuilder out) {
        if (inLength == 1 && startMode == 0) {
            out.append((char) 913);
        } else {
            out.append((inLength % 6 == 0) ? (char) 924 : (char) 901);
        }

        int i = 0;
        final int byteEnd = i + inLength;

        if (inLength >= 6) {
            long work;
            char[] chunk = new char[5];
            int value;
            int j;

            // Every 6 bytes become 5 base-900 codewords
            for (i = 0; byteEnd - i >= 6; i += 6) {
                // Six bytes fill at most 48 bits, which is below 900^5, so five base-900 digits
                // always hold the value and the long cannot overflow.
                work = 0L;
                for (j = 0; j < 6; j++) {
                    work = (work << 8) + (input[i + j] & 0xFF);
                }
                for (j = 0; j < 5; j++) {
                    value = (int) (work % 900L);
                    chunk[j] = (char) value;
                    work /= 900L;
                }
                // Digits come out least significant first and are written in reverse, most
                // significant first.
                for (j = 4; j >= 0; j--) {
                    out.append(chunk[j]);
                }
            }
        }

        // Leftover bytes, or every byte when there are fewer than six, become one codeword each,
        // holding the unsigned byte value.
        for (; i < byteEnd; i++) {
            out.append((char) (input[i] & 0xFF));
        }
    }

    public static boolean isUpperOrSpace(char ch) {
        return ch == ' ' || (ch >= 'A' && ch <= 'Z');
    }

    public static boolean isLowerOrSpace(char ch) {
        return ch == ' ' || (ch >= 'a' && ch <= 'z');
    }

    /**
     * Splits count digits into chunks of at most 44 and writes each chunk as base-900 codewords,
     * most significant first; for example, 100 digits give chunks of 44, 44 and 12.
     */
    public static void encodeNumeric(ECIInput text, int startIndex, int count, StringBuilder out) {
        StringBuilder temp = new StringBuilder(count / 3 + 1);
        BigInteger num900 = BigInteger.valueOf(900L);
        BigInteger zero = BigInteger.valueOf(0L);

        int length;
        int offset = 0;
        while (offset < count) {
            temp.setLength(0);
            length = Math.min(44, count - offset);
            int chunkStart = startIndex + offset;

            // A leading 1 is prefixed so that leading zeros survive the BigInteger conversion; for
            // example, "05" becomes 105, which is one codeword of 105. Characters that are not
            // digits make the constructor throw NumberFormatException.
            String valueText = "1" + text.subSequence(chunkStart, chunkStart + length);
            BigInteger value = new BigInteger(valueText);
            do {
                temp.append((char) value.mod(num900).intValue());
                value = value.divide(num900);
            } while (!value.equals(zero));

            int codeCount = temp.length();
            for (int i = codeCount - 1; i >= 0; --i) {
                out.append(temp.charAt(i));
            }
            offset += length;
        }
    }
}
