/*
 * Pads both sides of every RecyclerView item by one resource gap, so neighbouring items sit two
 * gaps apart.
 */
package iap

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

internal class HorizontalSpaceDecoration(
    context: Context,
    @DimenRes dimen: Int
) : RecyclerView.ItemDecoration() {
    /**
     * The pixel size is truncated, so 7.8 becomes 7.
     */
    private val spacing: Int = context.resources.getDimension(dimen).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.left = spacing
        outRect.right = spacing
    }
}
