/*
 * Callback that receives a single selected integer index.
 */
package app.velderio.ui;

public interface IndexCallback {
   void onIndexSelected(int index);
}
