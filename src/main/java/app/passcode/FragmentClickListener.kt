/*
 * Code 0 posts FragmentAction code 0 to the UI thread, which shows the biometric prompt unless
 * mainActivity is null; any other code goes home.
 */
package app.passcode

import android.view.View
import com.v9.app.ui.autolock.BiometricAutoLockFragment
import com.selvenia.v9.R

class FragmentClickListener(val f : BiometricAutoLockFragment, val t : Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (t) {
            0 -> {
                f.mainActivity()?.runOnUiThread(FragmentAction(f, 0))
            }
            else -> {
                f.navigateTo(R.id.homeFragment)
            }
        }
    }
}
