/*
 * Shows an optional system announcement as a card, with an icon, an HTML message and a
 * configurable background colour. A null announcement hides the root and shrinks it to a height of
 * 1 with no margins. A present one wraps its content inside 15dp margins. bind keeps the binding
 * so that bindAnnouncement can later swap the announcement in place; if it is called before any
 * bind, it only stores the value.
 */
package app.home.item

import android.graphics.Color
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import app.common.base.DataBindingItem
import image.loadImageWithPlaceholder
import app.databinding2.CardBinding
import com.v9.app.domain.entity.SystemAnnouncement
import com.selvenia.v9.R
import app.util.dpToPx
import org.koin.core.component.KoinComponent

class SystemAnnouncementItem(
    var announcement: SystemAnnouncement? = null,
    private val flushMargins: Boolean = false
) : KoinComponent, DataBindingItem<CardBinding>() {
    override fun getLayout(): Int = R.layout.item_system_announcement

    override fun bind(
        viewBinding: CardBinding,
        position: Int
    ) {
        binding = viewBinding
        bindAnnouncement(announcement)
    }

    fun bindAnnouncement(
        announcement: SystemAnnouncement?
    ) {
        this.announcement = announcement
        binding?.apply {
            root.isVisible = announcement != null
            // The cast-and-apply yields null when the parent gives no margin params, leaving the
            // root without layout params.
            root.layoutParams = (root.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                height = when (announcement) {
                    null -> 1
                    else -> ViewGroup.LayoutParams.WRAP_CONTENT
                }
                val size = if (announcement != null) 15.dpToPx() else 0
                setMargins(size, size, size, size)
            }
            cardView.apply {
                announcement?.let {
                    // 圖
                    imageView.loadImageWithPlaceholder(it.iconUrl.orEmpty(), R.drawable.bg_rounded_placeholder)
                    // 文字內容
                    textView.text = HtmlCompat.fromHtml(
                        it.message.orEmpty(),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                    // 背景色
                    setCardBackgroundColor(
                        runCatching { Color.parseColor(it.backgroundColor ?: "#FFFFFF") }.getOrDefault(Color.WHITE)
                    )
                }

                // Zeroes only the card's own margins inside the root; the root's margins set above
                // stay as they are.
                if (flushMargins) {
                    (layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, 0, 0)
                }
            }
        }
    }
}
