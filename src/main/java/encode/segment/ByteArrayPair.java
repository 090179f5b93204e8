/*
 * Pairs two byte arrays in final fields so one value carries both.
 */
package encode.segment;

public final class ByteArrayPair {
  public final byte[] first;
  public final byte[] second;

  public ByteArrayPair(byte[] first, byte[] second) {
    this.first = first;
    this.second = second;
  }
}
