/*
 * Polynomials over a GenericGF, with coefficients stored highest degree first. The constructor
 * strips leading zeros, so coefficients[0] is the leading term unless the polynomial is zero, and
 * isZero relies on that. Addition is a coefficient-wise XOR aligned at the constant term.
 * multiplyByMonomial scales by a field element and shifts up by a degree.
 */
package galois;

public final class GenericGFPoly {
  public final GenericGF field;
  public final int[] coefficients;

  public GenericGFPoly(GenericGF field, int[] coefficients) {
    if (coefficients.length != 0) {
      this.field = field;
      int coefficientsLength = coefficients.length;
      // A single coefficient, or an array whose leading coefficient is nonzero, is kept as given
      // without copying.
      if (coefficientsLength <= 1 || coefficients[0] != 0) {
        this.coefficients = coefficients;
        return;
      }
      int i = 1;
      while (i < coefficientsLength && coefficients[i] == 0) {
        i++;
      }
      // All-zero input such as {0,0,0} collapses to {0}, the only representation of zero.
      if (i == coefficientsLength) {
        this.coefficients = new int[]{0};
        return;
      }
      // Example: {0,0,5,1} stops at i=2 and keeps {5,1}.
      int[] temp = new int[coefficientsLength - i];
      this.coefficients = temp;
      System.arraycopy(coefficients, i, temp, 0, temp.length);
      return;
    }
    throw new IllegalArgumentException();
  }

  public final boolean isZero() {
    return this.coefficients[0] == 0;
  }

  public final GenericGFPoly addOrSubtract(GenericGFPoly other) {
    if (this.field.equals(other.field)) {
      if (isZero()) {
        return other;
      }
      if (other.isZero()) {
        return this;
      }
      int[] smallerCoefficients = this.coefficients;
      int[] largerCoefficients = other.coefficients;
      if (smallerCoefficients.length > largerCoefficients.length) {
        int[] temp = smallerCoefficients;
        smallerCoefficients = largerCoefficients;
        largerCoefficients = temp;
      }
      // Arrays are aligned at the constant term: the top lengthDiff coefficients of the longer
      // array are copied and the rest are XORed. Example: {1,2,3} + {4,5} gives lengthDiff 1 and
      // {1, 2^4, 3^5} = {1,6,6}.
      int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
      int[] sumDiff = new int[largerCoefficients.length];
      System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
      for (int i = lengthDiff; i < largerCoefficients.length; i++) {
        sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
      }
      return new GenericGFPoly(this.field, sumDiff);
    }
    throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
  }

  public final GenericGFPoly multiplyByMonomial(int degree, int coefficient) {
    if (degree < 0) {
      throw new IllegalArgumentException();
    }
    GenericGF field = this.field;
    if (coefficient == 0) {
      return field.zero;
    }
    int[] currentCoefficients = this.coefficients;
    int size = currentCoefficients.length;
    // The degree extra slots at the end stay 0, which shifts the polynomial up. Example: {3,1}
    // with degree 2 and coefficient 1 gives {3,1,0,0}.
    int[] product = new int[degree + size];
    for (int i = 0; i < size; i++) {
      product[i] = field.multiply(currentCoefficients[i], coefficient);
    }
    return new GenericGFPoly(field, product);
  }

  public final String toString() {
    if (isZero()) {
      return "0";
    }
    StringBuilder result = new StringBuilder(((this.coefficients.length - 1) * 8));
    for (int degree = this.coefficients.length; (degree -= 1) >= 0; ) {
      // degree counts down from the highest term, so the coefficients are read front to back.
      int coefficient = this.coefficients[(this.coefficients.length - 1) - degree];
      if (coefficient != 0) {
        if (coefficient < 0) {
          result.append(degree == this.coefficients.length - 1 ? "-" : " - ");
          coefficient = -coefficient;
        } else if (result.length() > 0) {
          result.append(" + ");
        }
        if (degree == 0 || coefficient != 1) {
          GenericGF field = this.field;
          if (coefficient == 0) {
            throw new IllegalArgumentException();
          }
          // Coefficient written as a power of the field's generator "a"
          int alphaPower = field.logTable[coefficient];
          // Example: a coefficient whose log is 3 prints as a^3, and one whose log is 1 prints as
          // a.
          if (alphaPower == 0) {
            result.append('1');
          } else if (alphaPower != 1) {
            result.append("a^");
            result.append(alphaPower);
          } else {
            result.append('a');
          }
        }
        if (degree != 0) {
          if (degree == 1) {
            result.append('x');
          } else {
            result.append("x^");
            result.append(degree);
          }
        }
      }
    }
    return result.toString();
  }
}
