/*
 * Two product categories, BB and IM, with codes 0 and 1.
 */
package app.util;

public enum ProductCategory {
  BB(0),
  IM(1);

  public final int code;

  ProductCategory(int code) {
    this.code = code;
  }
}
