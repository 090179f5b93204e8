/*
 * Describes one run of the input in a single mode, either a slice of the input string given by
 * start and length, or an ECI marker that carries only a charset index. Each chunk points back to
 * the kind-0 Context2 that owns the input. That owner's third field supplies the text and the
 * charset list, which characterCount and toString read on demand rather than copying.
 */
package encode.segment;

public final class Chunk {
  public final Context2 owner;
  public final xd.b_2 mode;
  public final int start;
  public final int charsetIndex;
  public final int length;

  // Encoded byte count for byte mode, otherwise the character length
  public final int characterCount() {
    if (this.mode == xd.b_2.BYTE) {
      // The charset comes from the input's encoder list at charsetIndex, so one non-ASCII
      // character can count as two or more bytes.
      n3.c_2 input = (n3.c_2) this.owner.third;
      sd.d_2 encoders = (sd.d_2) input.d;
      return (((String) input.c).substring(this.start, this.start + this.length))
          .getBytes(encoders.a[this.charsetIndex].charset()).length;
    } else {
      return this.length;
    }
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(this.mode).append('(');
    String s;
    if (this.mode == xd.b_2.ECI) {
      s = ((sd.d_2) ((n3.c_2) this.owner.third).d).a[this.charsetIndex].charset().displayName();
    } else {
      String str = ((String) ((n3.c_2) this.owner.third).c).substring(this.start, this.start + this.length);
      StringBuilder sb2 = new StringBuilder();
      for (int i = 0; i < str.length(); i++) {
        char c = str.charAt(i);
        // Anything outside printable ASCII 32 to 126 prints as '.', so "a\nb" shows as a.b.
        sb2.append((c >= 32 && c <= 126) ? c : '.');
      }
      s = sb2.toString();
    }
    return sb.append(s).append(')').toString();
  }

  public Chunk(Context2 owner, xd.b_2 mode, int start, int charsetIndex, int length) {
    this.owner = owner;
    this.mode = mode;
    this.start = start;
    this.charsetIndex = charsetIndex;
    this.length = length;
  }
}
