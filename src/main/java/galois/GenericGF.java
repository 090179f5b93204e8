/*
 * Provides arithmetic in the finite field GF(size) of characteristic 2, defined by a primitive
 * polynomial, with preset instances from size 16 to 4096. The constructor builds the exponent and
 * logarithm tables once. multiply and GenericGFPoly.toString read these tables, so each product is
 * two lookups plus an addition modulo size-1.
 */
package galois;

import app.dialog.EnumHelper;

public final class GenericGF {
  public static final GenericGF FIELD_4096 = new GenericGF(0x1069, 4096, 1);
  public static final GenericGF FIELD_1024 = new GenericGF(0x409, 1024, 1);
  public static final GenericGF FIELD_64 = new GenericGF(0x43, 64, 1);
  public static final GenericGF FIELD_16 = new GenericGF(0x13, 16, 1);
  public static final GenericGF FIELD_256_GEN0 = new GenericGF(0x11D, 256, 0);
  public static final GenericGF FIELD_256_GEN1 = new GenericGF(0x12D, 256, 1);
  public final int[] expTable;
  public final int generatorBase;
  public final int[] logTable;
  public final int primitive;
  public final int size;
  public final GenericGFPoly zero;

  public GenericGF(int primitive, int size, int generatorBase) {
    this.primitive = primitive;
    this.size = size;
    this.generatorBase = generatorBase;
    this.expTable = new int[size];
    this.logTable = new int[size];
    int x = 1;
    // Each step doubles x, and on overflow XORs in the primitive and masks. Example for FIELD_16:
    // 8*2=16 becomes (16^0x13)&15 = 3.
    for (int i = 0; i < size; i++) {
      this.expTable[i] = x;
      x *= 2;
      if (x >= size) {
        x = (x ^ primitive) & (size - 1);
      }
    }
    // The loop stops before size-1, since for a primitive polynomial that exponent wraps to 1 and
    // would overwrite logTable[1] with a wrong value. logTable[0] is never valid, so multiply
    // handles zero separately.
    for (int i = 0; i < size - 1; i++) {
      this.logTable[this.expTable[i]] = i;
    }
    int[] coeffs = {0};
    this.zero = new GenericGFPoly(this, coeffs);
    int[] coeffs2 = {1};
    new GenericGFPoly(this, coeffs2);
  }

  public final int multiply(int a, int b) {
    if (a != 0 && b != 0) {
      return this.expTable[(this.logTable[a] + this.logTable[b]) % (this.size - 1)];
    }
    return 0;
  }

  public final String toString() {
    StringBuilder sb = new StringBuilder("GF(0x");
    sb.append(Integer.toHexString(this.primitive));
    sb.append(',');
    return EnumHelper.appendIntAndChar(sb, this.size, ')');
  }
}
