package app.shield.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dravirio.home.shield.ui.SafeScrollView

/**
 * Inflates `ScrollView` tags as [SafeScrollView]; all other views
 * are created by the activity's AppCompat delegate.
 */
class DelegatingInflaterFactory(
    val activity: DensityBaseActivity
) : LayoutInflater.Factory2 {

    /**
     * Only the exact tag "ScrollView" is replaced; a fully qualified "android.widget.ScrollView"
     * goes to the delegate.
     */
    override fun onCreateView(
        parent: View?, name: String, context: Context, attrs: AttributeSet
    ): View? {
        return when (name) {
            "ScrollView" -> SafeScrollView(context, attrs)
            else -> activity.delegate.createView(parent, name, context, attrs)
        }
    }

    /**
     * Forwards with a null parent.
     */
    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        return onCreateView(null, name, context, attrs)
    }
}
