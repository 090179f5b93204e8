/*
 * Three named environments; declaration order fixes each constant's ordinal.
 */
package environment;

public enum Environment2 {
  PRODUCTION,
  ALPHA,
  QA
}
