package app.encoding;

import sd.EciAwareSequence;

public final class PlainCharSequence implements EciAwareSequence {

    public final String text;

    public PlainCharSequence(String text) {
        this.text = text;
    }

    @Override
    public final boolean isEci(int i) {
        return false;
    }

    @Override
    public final int getEciValue(int i) {
        return -1;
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
