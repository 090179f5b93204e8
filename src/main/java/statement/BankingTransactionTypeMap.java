/*
 * Builds a table indexed by BankingTransactionType ordinal that gives Withdrawal 1, Deposit 2 and
 * Promotion 3, and 0 to every other constant.
 */
package statement;

import com.v9.app.domain.type.BankingTransactionType;

/** BankingTransactionType 的 switch 對照表 */
public abstract class BankingTransactionTypeMap {
	public static final int[] $SwitchMap$com$v9$app$domain$type$BankingTransactionType;

	static {
		int[] ordinals = new int[BankingTransactionType.values().length];
		// A constant missing from the enum at run time raises NoSuchFieldError, which is caught so
		// its slot stays 0.
		try {
			ordinals[BankingTransactionType.Withdrawal.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[BankingTransactionType.Deposit.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[BankingTransactionType.Promotion.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$com$v9$app$domain$type$BankingTransactionType = ordinals;
	}
}
