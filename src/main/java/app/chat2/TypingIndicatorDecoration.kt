/*
 * Draws a "typing" bubble below the last adapter item of a RecyclerView, without adding it to the
 * adapter. On the first onDraw it inflates the layout once, then measures and lays it out
 * off-screen. While isTyping is set, each draw paints it onto the canvas under the last item and
 * invalidates the parent to ask for the next draw. getItemOffsets reserves room for the bubble
 * under that item. The ellipsis animation is stepped by hand from the AnimationDrawable's
 * per-frame durations, so frameIndex and lastFrameTime persist between draws.
 */
package app.chat2

import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import androidx.core.content.ContextCompat

import com.selvenia.v9.R

import app.chat.bubble.CircleAvatarTransformation

import com.squareup.picasso.Picasso

class TypingIndicatorDecoration : RecyclerView.ItemDecoration() {
    lateinit var avatarView  : ImageView
    lateinit var ellipsisView: ImageView

    lateinit var ellipsisDrawable: AnimationDrawable
    /**
     * Stays null until the first onDraw with an adapter, and getItemOffsets reserves no space
     * while it is null.
     */
    var typingIndicatorView   : View? = null
    var isTyping              = false
    /**
     * Read only when the view is first inflated, so setting it afterwards does not reload the
     * avatar.
     */
    var agentAvatarUrl        = ""
    var frameIndex            = 0
    var lastFrameTime         = 0L

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val adapter = parent.adapter ?: return

        // Inflation, view lookup, measure and layout happen once, and the same laid-out view is
        // reused on every later draw.
        if (typingIndicatorView == null) {
            typingIndicatorView = LayoutInflater.from(parent.context).inflate(R.layout.lpmessaging_ui_chat_bubble_agent_is_typing, parent, false)
            typingIndicatorView!!.findViewById<ImageView>(R.id.lpui_agent_bubbleAvatar).also {
                avatarView = it
                if (agentAvatarUrl.isNotEmpty()) loadAvatar(avatarView, agentAvatarUrl)
            }
            typingIndicatorView!!.findViewById<ImageView>(R.id.lpui_agent_is_typing_animated_indicator).also {
                ellipsisView = it
                ellipsisDrawable = ellipsisView.drawable as AnimationDrawable
            }

            // These params supply the child specs below when the inflated view has none.
            if (typingIndicatorView!!.layoutParams == null) typingIndicatorView!!.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The width spec is based on the parent width less horizontal padding, and the height
            // is left unspecified so the bubble takes its natural height.
            typingIndicatorView!!.measure(
                ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY), parent.paddingLeft + parent.paddingRight, typingIndicatorView!!.layoutParams.width),
                ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED), parent.paddingTop + parent.paddingBottom, typingIndicatorView!!.layoutParams.height)
            )
            // Laid out at the origin, so where it appears depends only on the canvas translation
            // done before draw.
            typingIndicatorView!!.layout(0, 0, typingIndicatorView!!.measuredWidth, typingIndicatorView!!.measuredHeight)
        }

        // Returning here also skips parent.invalidate(), which ends the redraw loop until
        // something else triggers a draw.
        if (!isTyping) {
            ellipsisView.visibility = View.GONE
            return
        } else {
            ellipsisView.visibility = View.VISIBLE
        }

        (parent.layoutManager?.findViewByPosition(adapter.itemCount - 1))?.also { lastChild ->
            c.save()
            // Moves the origin to the last item's bottom edge, into the gap that getItemOffsets
            // adds below that item.
            c.translate(0f, lastChild.bottom.toFloat())

            val now = SystemClock.uptimeMillis()
            // Steps to the next frame once the current frame's duration has passed; e.g. 200 ms
            // frame, lastFrameTime 1000, now 1250 gives 1200 < 1250, so it advances and stores
            // 1250.
            if (lastFrameTime + ellipsisDrawable.getDuration(frameIndex) < now) {
                lastFrameTime = now
                val frameCount = ellipsisDrawable.numberOfFrames
                frameIndex = (frameIndex + 1) % frameCount
                // Swaps a single frame into the view, while ellipsisDrawable keeps the full set of
                // frames for later steps.
                ellipsisView.setImageDrawable(ellipsisDrawable.getFrame(frameIndex % frameCount))
            }

            typingIndicatorView!!.draw(c)
            c.restore()
        }

        // Asks for another draw right away, which keeps the ellipsis animating while typing.
        parent.invalidate()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter ?: return

        val position = parent.getChildAdapterPosition(view)
        // RecyclerView asks for offsets during layout, so a change to isTyping only affects
        // spacing after a relayout; e.g. a 120 px bubble gives the last item a 122 px bottom gap.
        val height   = if (isTyping && typingIndicatorView != null && (position == adapter.itemCount - 1)) (typingIndicatorView!!.height + 2) else 0
        outRect.bottom = height
    }

    companion object {
        /**
         * Sets the default icon first, so it shows while loading and stays if no URL is given; an
         * empty URL tints it with MULTIPLY, and any other URL clears the tint and has Picasso load
         * a circle-cropped image with no placeholder.
         */
        fun loadAvatar(avatarView: ImageView, agentAvatarUrl: String) {
            val noAvatar = TextUtils.isEmpty(agentAvatarUrl)
            avatarView.setImageResource(R.drawable.lp_messaging_ui_ic_agent_avatar)

            if (noAvatar) {
                val color = ContextCompat.getColor(avatarView.context, R.color.agent_avatar_icon_color)
                avatarView.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
            } else {
                avatarView.colorFilter = null
                avatarView.context
                val requestCreator = Picasso.get().load(agentAvatarUrl)
                requestCreator.noPlaceholder()
                requestCreator.transform(CircleAvatarTransformation())
                requestCreator.into(avatarView, null)
            }
        }
    }
}
