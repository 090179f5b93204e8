package id;

import androidx.emoji2.text.v_2;

public final class SpanInfo {
    public long offset;
    public int length;
    public Object span;

    public SpanInfo(long _offset, int _length, v_2 _span) {
        offset = _offset;
        length = _length;
        span = _span;
    }

    /**
     * The fields stay at 0, 0 and null until they are assigned.
     */
    public SpanInfo() {}

    // The argument is ignored; fields keep their defaults.
    public SpanInfo(int ignored) {}
}
