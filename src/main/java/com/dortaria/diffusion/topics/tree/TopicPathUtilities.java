package com.dortaria.diffusion.topics.tree;

/**
 * Utility methods for working with topic paths.
 * 
 */
public final class TopicPathUtilities {

  /**
   * The topic path separator character, {@code /}.
   */
  public static final char PATH_SEPARATOR = '/';

  /**
   * The topic path separator as a {@link String}, {@code /}.
   */
  public static final String PATH_SEPARATOR_STRING =
      Character.toString(PATH_SEPARATOR);

  /**
   * The constructor is private so this class cannot be instantiated; it is only a holder for
   * static helpers.
   */
  private TopicPathUtilities() {
  }

  /*
   * Topic paths are commonly treated interchangeably with and without a
   * leading path separator character, even if this is frowned upon. This
   * function canonicalises the path by stripping a leading and trailing '/'
   * character if either are found.
   */
  /**
   * Canonicalises the path string to the implicit format.
   * 
   * Note that the root topic, "/", is canonicalised to the empty string.
   * 
   * @param path
   *          a valid topic {@link String} path string
   * @return a topic path string in the canonical format
   */
  public static String canonicalisePath(String path) {
    // The input must not be null. The root "/" has length 1, so only the leading strip applies and
    // the result is the empty string.
    final int len = path.length();

    // The trailing strip needs len > 1 so that "/" is not stripped twice into a negative range.
    // For example, "/a/b/" becomes "a/b" and "a" stays "a". At most one separator is removed at
    // each end, so "//a" becomes "/a".
    return path.substring(
        len > 0 && path.charAt(0) == PATH_SEPARATOR ? 1 : 0, len
            - (len > 1 && path.charAt(len - 1) == PATH_SEPARATOR ? 1 : 0));
  }

  /**
   * Determine if the passed string represents a valid topic path.
   * 
   * @param path
   *          to be checked
   * @return true if the path represents a valid topic path
   */
  public static boolean isValidPath(String path) {
    // This rejects an empty path, a leading or trailing separator, and empty middle parts such as
    // "a//b". Canonicalised, non-root paths therefore pass.
    return !path.isEmpty()
          && path.charAt(0) != PATH_SEPARATOR
          && path.charAt(path.length() - 1) != PATH_SEPARATOR
          && !path.contains("//");
  }

  /**
   * Performs a test of equality for the start of two strings, similar to
   * {@link String#startsWith(String)}, but using no new objects or a
   * {@code Pattern}. It is assumed prefix is known to be no longer than path.
   * <br>
   * 
   * @param path
   *          a canonicalised path string
   * @param prefix
   *          a prefix for the path
   * @return {@code true} if the prefix matches the start of the path,
   *         {@code false} otherwise
   */
  public static boolean startsWith(String path, String prefix) {
    // The comparison runs from the end of prefix back to the start. If prefix is longer than path,
    // this throws StringIndexOutOfBoundsException instead of returning false.
    int count = prefix.length() - 1;

    while (count >= 0) {
      if (path.charAt(count) != prefix.charAt(count)) {
        return false;
      }

      count--;
    }

    // An empty prefix never enters the loop, so it matches any path.
    return true;
  }

  /**
   * Counts the parts within the remaining path given the starting part index.
   * 
   * This could be accomplished by a common called {@link String#split(String)}
   * to produce  a list of Strings, although this depends upon compiling a
   * pattern, creating an array of String and an ArrayList of those, so the
   * results is only used having performed the count of the elements. Knowing
   * the string has already been canonicalised, we can more quickly determine
   * the number of parts without creating unnecessary objects.
   * <br>
   * <br>
   * 
   * If the index is further or equal to the path length there are no parts,
   * otherwise no separator implies one part, and every separator
   * after that is another part.
   * 
   * @param path
   *          a canonicalised path string
   * @param parent 
   * 			parent topic path index
   * @return a integer count of the parts in the path string
   */
  public static int countParts(String path, int parent) {
    // Here parent is a character index into path, not a part count.
    if (parent >= path.length()) {
      return 0;
    }

    // Only separators at or after parent are counted. For example, countParts("a/b/c", 0) is 3 and
    // countParts("a/b/c", 2) is 2.
    int index = path.indexOf(PATH_SEPARATOR, parent);
    int count = 1;

    while (index >= 0) {
      count++;
      index++;

      index = path.indexOf(PATH_SEPARATOR, index);
    }

    return count;
  }
}
