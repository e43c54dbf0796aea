/*
 * Layout inflater factory that builds ScrollView tags as SafeScrollView and leaves every other tag
 * to the inflater's own creation.
 */
package app.shield.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dravirio.home.shield.ui.SafeScrollView

class ScrollViewInflaterFactory : LayoutInflater.Factory2 {
    override fun onCreateView(
        name: String, context: Context, attrs: AttributeSet
    ): View? {
        return onCreateView(null, name, context, attrs)
    }

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        // Returning null makes LayoutInflater fall back to its default view creation for that tag.
        return when (name) {
            "ScrollView" -> SafeScrollView(context, attrs)
            else -> null
        }
    }
}
