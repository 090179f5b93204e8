/*
 * Single no-argument callback that the insufficient-amount dialog holds as its listener.
 */
package app.velderio.ui;

public interface AmountListener {
   void onAmountConfirmed();
}
