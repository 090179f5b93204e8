/*
 * Wraps a plain String as an ECIInput in which no position is an ECI marker, so ECI-aware encoders
 * see only ordinary characters; each character method delegates to the wrapped string.
 */
package app.encoding;

import com.google.zxing.common.ECIInput;

public final class PlainCharSequence implements ECIInput {

    public final String text;

    public PlainCharSequence(String text) {
        this.text = text;
    }

    @Override
    public final boolean isECI(int i) {
        return false;
    }

    @Override
    public final int getECIValue(int i) {
        return -1;
    }

    @Override
    public final boolean haveNCharacters(int index, int n) {
        // True when n characters starting at index still fit in the text; for example, length 5,
        // index 3 and n 2 gives 5 <= 5, so true.
        return index + n <= text.length();
    }

    @Override
    public final char charAt(int index) {
        return text.charAt(index);
    }

    @Override
    public final int length() {
        return text.length();
    }

    @Override
    public final CharSequence subSequence(int start, int end) {
        return text.subSequence(start, end);
    }

    @Override
    public final String toString() {
        return text;
    }
}
