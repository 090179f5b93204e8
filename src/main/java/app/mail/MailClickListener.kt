package app.mail

import android.view.View
import app.compose.ComposeMailFragmentArgs
import com.selvenia.v9.R
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Code 0 opens a new empty compose screen; other codes mark every mail read (MemberTokenSync) in a
 * coroutine launched from the view model.
 */
class MailClickListener(val f : InboxFragment, val t : Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (t) {
            0 -> {
                with(f) {
                    navigateTo(
                        R.id.composeMailFragment,
                        ComposeMailFragmentArgs("").toBundle()
                    )
                }
            }
            else -> {
                val viewModel = f.viewModel
                viewModel.viewModelScope.launch { MemberTokenSync(viewModel)() }
            }
        }
    }
}
