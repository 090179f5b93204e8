/*
 * Enumerates three theme modes as data-free constants told apart only by name and ordinal.
 */
package com.v9.app.domain.type;

public enum ThemeType {
   Automatic,
   Dark,
   Light
}
