package app.mail

import android.view.View
import app.compose.ComposeMailFragmentArgs
import com.selvenia.v9.R
import androidx.lifecycle.viewModelScope

/**
 * Code 0 opens a new empty compose screen; other codes delete messages in a coroutine launched
 * from the view model.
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
                com.bumptech.glide.e_2.I(viewModel.viewModelScope, null, DeleteMessagesTask(viewModel, null), 3)
            }
        }
    }
}
