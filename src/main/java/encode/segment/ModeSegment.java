/*
 * Links one mode segment of the input to the segment before it and stores the total bit cost of
 * the whole chain up to this point. The cost of any chain can then be read from its last segment.
 * Context2's kind-0 constructor walks such a chain backward to build chunks.
 */
package encode.segment;

public final class ModeSegment {
  public final xd.b_2 mode;
  public final int start;
  public final int charsetIndex;
  public final int length;
  public final ModeSegment previous;
  // Bits needed for the whole chain ending with this segment
  public final int totalBits;

  public ModeSegment(n3.c_2 input, xd.b_2 mode, int start, int charsetIndex, int length, ModeSegment previous, xd.c_2 version) {
    this.mode = mode;
    this.start = start;
    // Only a byte segment, or a first segment, keeps its own charset index; every other segment
    // inherits its predecessor's. A charset change can therefore only occur at a byte segment.
    this.charsetIndex = mode == xd.b_2.BYTE || previous == null ? charsetIndex : previous.charsetIndex;
    this.length = length;
    this.previous = previous;
    int bits = previous != null ? previous.totalBits : 0;
    boolean eciChanged = mode == xd.b_2.BYTE && previous == null && this.charsetIndex != 0
        || (previous != null && this.charsetIndex != previous.charsetIndex);
    // The 4 + mode.a(version) header is paid only when a new run starts.
    if (previous == null || mode != previous.mode || eciChanged) {
      bits += 4 + mode.a(version);
    }

    switch (mode.ordinal()) {
      case 1:
        // This counts only this segment, e.g. 4, 7 or 10 bits for 1, 2 or 3 or more characters.
        bits += length == 1 ? 4 : (length == 2 ? 7 : 10);
        break;

      case 2:
        bits += length == 1 ? 6 : 11;
        break;

      case 4: {
        sd.d_2 encoders = (sd.d_2) input.d;
        int byteCount = ((String) input.c)
            .substring(start, start + length)
            .getBytes(encoders.a[charsetIndex].charset())
            .length;
        bits += 8 * byteCount;
        if (eciChanged) {
          bits += 4 + 8;
        }
        break;
      }

      case 6:
        bits += 13;
        break;

      default:
        break;
    }

    this.totalBits = bits;
  }
}
