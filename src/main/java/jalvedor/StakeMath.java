package jalvedor;

import java.math.BigDecimal;

/**
 * Stake and payout arithmetic of the bet slips in decimal, so that amounts like 0.1 + 0.2 add up exactly. The
 * operation is an unboxed enum: 1 subtracts, 2 adds, 3 multiplies.
 */
public final class StakeMath {
    private StakeMath() {
    }

    public static double calculate(double left, int operation, double right) {
        BigDecimal a = BigDecimal.valueOf(left);
        BigDecimal b = BigDecimal.valueOf(right);
        switch (operation) {
            case 1:
                return a.subtract(b).doubleValue();
            case 2:
                return a.add(b).doubleValue();
            case 3:
                return a.multiply(b).doubleValue();
            default:
                throw new IllegalArgumentException("operation " + operation);
        }
    }
}
