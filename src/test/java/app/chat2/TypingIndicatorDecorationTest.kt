/*
 * Tests TypingIndicatorDecoration on a RecyclerView laid out at 400 by 800 with a
 * LinearLayoutManager. The decoration's bubble view only gets a height once onDraw has run.
 * getItemOffsets then adds bottom space under the last child, and only while isTyping is true.
 * Before any draw, no space is reserved even when typing.
 */
package app.chat2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TypingIndicatorDecorationTest {

    @Test
    fun whileTheAgentTypesTheBubbleTakesSpaceUnderTheLastRowOnly() {
        val context = RuntimeEnvironment.getApplication()
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply { minimumHeight = 40 }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 3
        }
        // Measuring and laying out by hand creates the children that getChildAt returns.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 800)
        val decoration = TypingIndicatorDecoration()
        decoration.isTyping = true
        // Drawing once while typing measures the bubble view; the canvas draws into a bitmap the
        // size of the list.
        decoration.onDraw(Canvas(Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888)), list, RecyclerView.State())

        val bubbleHeight = decoration.typingIndicatorView!!.height
        assertTrue(bubbleHeight > 0)
        val last = Rect()
        decoration.getItemOffsets(last, list.getChildAt(2), list, RecyclerView.State())
        // The last row's bottom offset is the bubble height plus 2, so a bubble of 30 would give
        // 32.
        assertEquals(bubbleHeight + 2, last.bottom)
        val first = Rect()
        decoration.getItemOffsets(first, list.getChildAt(0), list, RecyclerView.State())
        // Rows other than the last get no bottom offset.
        assertEquals(0, first.bottom)

        decoration.isTyping = false
        // The same Rect is reused, so reading 0 here shows that getItemOffsets writes the bottom,
        // not just leaves it as it was.
        decoration.getItemOffsets(last, list.getChildAt(2), list, RecyclerView.State())
        assertEquals(0, last.bottom)
    }

    @Test
    fun anAgentTypingBeforeTheListsFirstDrawReservesNoSpaceYet() {
        val context = RuntimeEnvironment.getApplication()
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 1
        }
        val decoration = TypingIndicatorDecoration()
        decoration.isTyping = true
        // This time the decoration is added to the list, yet measuring and layout alone, with no
        // draw, leave the bubble unmeasured.
        list.addItemDecoration(decoration)
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 800)

        val offsets = Rect()
        decoration.getItemOffsets(offsets, list.getChildAt(0), list, RecyclerView.State())
        // The only row gets no space until a draw has measured the bubble.
        assertEquals(0, offsets.bottom)
    }
}
