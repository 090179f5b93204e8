package com.dortaria.diffusion.datatype.json.impl;

import java.util.Arrays;
import java.util.List;

import net.jcip.annotations.Immutable;

/**
 * An RFC 6901-compliant JSON Pointer.
 */
@Immutable
public final class JSONPointer {

  /**
   * A pointer to the root JSON value.
   */
  public static final JSONPointer ROOT = new JSONPointer(new Segment[0]);

  /**
   * Parses an RFC 6901-compliant JSON pointer.
   *
   * @param expression the expression
   *
   * @return a JSONPointer representing the expression
   *
   * @throws IllegalArgumentException if the expression is not a valid JSON
   *                                  pointer.
   */
  public static JSONPointer parse(String expression) {
    // Parsing starts from the root, so "" yields ROOT and "/" yields one empty-key segment.
    JSONPointer pointer = JSONPointer.ROOT;
    Parser parser = new Parser(expression);

    Segment segment;
    while ((segment = parser.next()) != null) {
      pointer = pointer.withSegment(segment);
    }

    return pointer;
  }

  private final Segment[] segments;

  private JSONPointer(Segment[] segments) {
    this.segments = segments;
  }

  /**
   * @param  key a String
   *
   * @return a JSONPointer pointing to a key of an object.
   */
  public JSONPointer withKey(String key) {
    return withSegment(new KeySegment(key));
  }

  /**
   * @param  index an index
   *
   * @return a JSONPointer pointing to an index in an array.
   */
  public JSONPointer withIndex(int index) {
    return withSegment(new IndexSegment(index));
  }

  /**
   * Returns a new JSONPointer for the current JSONPointer
   * appended with the given segment.
   *
   * @param segment the segment to add. Must not be null.
   * @return a JSONPointer that is the current pointer
   *         appended with segment. Never null.
   */
  JSONPointer withSegment(Segment segment) {
    int len = segments.length;
    // Appending copies the whole array, which keeps every pointer immutable and shareable; a
    // pointer with n segments costs n copies to build.
    Segment[] newPtr = Arrays.copyOf(segments, len + 1);
    newPtr[len] = segment;
    return new JSONPointer(newPtr);
  }

  /**
   * @return a list view of the segments (backed by the internal array).
   */
  List<Segment> segments() {
    // Arrays.asList has the advantage that it is "array-backed" rather than
    // just copied.
    return Arrays.asList(segments);
  }

  /**
   * @param other a JSONPointer
   *
   * @return whether the other JSONPointer is equivalent to this one, but
   * treating array elements as wildcards.
   */
  public boolean equalIgnoringIndexes(JSONPointer other) {
    if (other == this) {
      return true;
    }
    int n = this.segments.length;
    if (n != other.segments.length) {
      return false;
    }
    for (int i = 0; i < n; ++i) {
      Segment s1 = this.segments[i];
      Segment s2 = other.segments[i];
      // An index matches any index but never a key. A key never equals an index either, because
      // segment equality compares classes.
      if (s1 instanceof IndexSegment) {
        if (s2 instanceof KeySegment) {
          return false;
        }
        // .. regardless of its index value.
      } else {
        if (!s1.equals(s2)) {
          return false;
        }
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(segments);
  }

  @Override
  public boolean equals(Object obj) {
    // Two pointers are equal when their segments are equal in order. A key "0" and an index 0 both
    // print "/0" but are not equal.
    return obj == this ||
        (obj != null && obj.getClass() == getClass() &&
            Arrays.deepEquals(this.segments, ((JSONPointer)obj).segments)
        );
  }

  @Override
  public String toString() {
    // The capacity is only a sizing guess of about ten characters per segment.
    StringBuilder builder = new StringBuilder(segments.length * 10);
    for (Segment segment : segments) {
      builder.append(segment);
    }
    return builder.toString();
  }

  /** Parses a JSON Pointer expression into its segments. */
  private static final class Parser {
    private final String expression;
    private int p;

    Parser(String expression) {
      // Only "" or text starting with '/' is accepted, so every segment after that begins just
      // past a '/'.
      if (!(expression.isEmpty() || expression.charAt(0) == '/')) {
        throw new IllegalArgumentException(
            "JSON Pointer expression be empty or start with '/': \"" +
            expression + '"'
        );
      }
      this.expression = expression;
      p = 0;
    }

    /** Parses and returns the next segment. */
    public Segment next() {
      // The end of the input ends parsing. A trailing '/' is not the end, so "/a/" yields "a" and
      // then an empty key.
      if (p == expression.length()) {
        return null;
      }
      // This steps over the '/' that nextSegmentString stopped on, or over the leading '/'.
      ++p;

      // Extract the segment argument in its unescaped form.
      String arg = nextSegmentString();

      // See if it's an array index.
      IndexSegment index = maybeIndex(arg);
      if (index != null) {
        return index;
      }

      return new KeySegment(arg);
    }

    /**
     * Helper to decide whether the given key segment argument can be used
     * as an array index.
     *
     * @param arg segment argument (explicitly not decoded)
     *
     * @return nonnull when the given argument is "0" or a decimal number
     * without a leading zero that fits in an int.
     */
    private static IndexSegment maybeIndex(String arg) {
      int len = arg.length();
      // Only "0" or "[1-9][0-9]*" are array indices.
      // Also bail out on large array indices.
      if (len == 0 || len > 10) {
        return null;
      }

      // Loop over the digits in the argument to check they are
      // all valid.
      for (int i = 0; i < len; ++i) {
        char c = arg.charAt(i);
        if (c < '0' || c > '9') {
          return null;
        }
        if (c == '0') {
          // A zero-prefixed number indicates a string rather
          // than an array index.
          if (i == 0) {
            // "0" maps to the shared INDEX0, while "01" or "007" stay keys.
            return len == 1 ? IndexSegment.INDEX0 : null;
          }
        }
      }

      try {
        return new IndexSegment(Integer.parseInt(arg));
      } catch (NumberFormatException e) {
        // Too large for an int.
        return null;
      }
    }

    /**
     * Extracts a segment argument and unescapes it, leaving the
     * segment's index pointing just past the end of the argument.
     *
     * @return the next segment argument from the expression.
     */
    private String nextSegmentString() {
      int start = p;
      int len = expression.length();
      while (p < len) {
        char c = expression.charAt(p);
        if (c == '/') {
          break;
        }
        // This is the fast path: with no '~', the segment is a plain substring and no builder is
        // needed.
        if (c != '~') {
          ++p;
          continue;
        }

        // Complex case - escapes.
        StringBuilder build = new StringBuilder();
        build.append(expression.substring(start, p));
        for (; p < len; ++p) {
          c = expression.charAt(p);
          if (c == '/') {
            break;
          }
          // A '~' as the last character has nothing to escape and is kept literally.
          if (c != '~' || p == len-1) {
            build.append(c);
            continue;
          }
          // Apply RFC 6901's escaping rules.
          c = expression.charAt(++p);
          if (c == '0') {
            build.append('~');
          } else if (c == '1') {
            build.append('/');
          } else {
            // Any other escape, such as "~2", is kept unchanged as "~2".
            build.append('~').append(c);
          }
        }
        return build.toString();
      }
      // p is left on the next '/' or at the end of the input.
      return expression.substring(start, p);
    }
  }

  public interface Segment {
    @Override String toString();
  }

  private static final class KeySegment implements Segment {
    private final String expression;

    private KeySegment(String key) {
      // The escaped form plus a leading '/' is stored, so toString is the pointer text. The
      // escaping maps distinct keys to distinct strings, so comparing it is the same as comparing
      // keys.
      this.expression = "/" + escape(key);
    }

    @Override
    public int hashCode() {
      return expression.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
      return obj == this ||
             obj != null &&
             obj.getClass() == getClass() &&
             this.expression.equals(((KeySegment)obj).expression);
    }

    @Override
    public String toString() {
      return expression;
    }
  }

  private static final class IndexSegment implements Segment {
    /** Singleton for the special case of index 0. */
    static final IndexSegment INDEX0 = new IndexSegment(0);

    private final int index;

    private IndexSegment(int index) {
      this.index = index;
    }

    @Override
    public int hashCode() {
      return index;
    }

    @Override
    public boolean equals(Object obj) {
      return obj == this ||
             obj != null &&
             obj.getClass() == getClass() &&
             this.index == ((IndexSegment)obj).index;
    }

    @Override
    public String toString() {
      return '/' + Integer.toString(index);
    }
  }

  /**
   * Applies the special JSON Pointer escaping rule to a given string. From
   * RFC 6901, section 5: "Evaluation of each reference token begins by
   * decoding any URI-escaped characters in the token and then applying ...
   * transformation ...  '~' needs to be encoded as '~0' and '/' needs to be
   * encoded as '~1'..."
   */
  private static String escape(String token) {
    // The first scan finds the first '/' or '~'. The common case with neither returns the token
    // itself, with no allocation.
    int n = token.length();
    int p = 0;
    while (p < n) {
      char c = token.charAt(p);
      if (c == '/' || c == '~') {
        break;
      }
      ++p;
    }

    if (p == n) {
      // There are no chars that need escaping.
      return token;
    }

    // Escape the remaining '/' and '~' characters.
    StringBuilder out = new StringBuilder(n+16);
    out.append(token.substring(0, p));
    while (p < n) {
      char c = token.charAt(p);
      if (c == '/') {
        out.append("~1");
      } else if (c == '~') {
        out.append("~0");
      } else {
        out.append(c);
      }
      ++p;
    }
    return out.toString();
  }

}
