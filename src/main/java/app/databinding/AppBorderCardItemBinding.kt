/*
 * Binds a layout holding a bordered card to an App and an AppCardClickHandler, and sends taps on
 * the card to the handler's onAppClick callback. The secondary constructor maps the inflated views
 * into an 8-slot array, and the primary constructor takes the root layout from slot 0 and the card
 * from slot 1. setVariable stores the app or the handler, sets a dirty bit and requests a rebind.
 * executeBindings clears the bits under a lock and acts only on the full-invalidation bit, which
 * attaches the click listener.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.databinding.callback.OnClickBindingListener
import app.home.handlers.AppCardClickHandler
import app.home.ui.ClickHandler
import com.dravirio.home.ResourceIds
import com.dravirio.home.shield.data.models.App

class AppBorderCardItemBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : AbstractAppBorderCardItemBinding(bindingComponent, root, bindings[1] as CardView, bindings[0] as RelativeLayout), OnClickBindingListener {
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true until init's
     * invalidateAll replaces the value with 0x4.
     */
    @JvmField var dirtyFlags: Long = -1
    @JvmField val clickListener: ClickHandler

    init {
        (cardBorder as CardView).setTag(null)
        (rootLayout as RelativeLayout).setTag(null)
        setRootTag(root)
        // The listener is created before invalidateAll, so the rebind that invalidateAll requests
        // finds a listener ready to attach to the card.
        clickListener = ClickHandler(this)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean { synchronized(this) { return dirtyFlags != 0L } }
    // variable ids: 1 = app, 3 = handler
    override fun setVariable(variableId: Int, variable: Any?): Boolean { var variableSet = true
        // Bit 0x1 marks the app and bit 0x2 marks the handler. executeBindings never reads either
        // bit, so these calls only schedule a rebind. onClick reads the stored values when the tap
        // happens.
        if (1 == variableId) { app = variable as App?
            synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
            notifyPropertyChanged(1) ; super.requestRebind() }
        else if (3 == variableId) { handler = variable as AppCardClickHandler?
            synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
            notifyPropertyChanged(3) ; super.requestRebind() }
        else { variableSet = false }
        return variableSet
    }

    override fun invalidateAll() { synchronized(this) { dirtyFlags = 0x4L }
        requestRebind() } public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean { return false  }

    /**
     * A null handler turns the tap into a no-op, while a null app is still passed to onAppClick.
     */
    override fun onClick() { val handler = handler as AppCardClickHandler?; val appFlowie = app as App?; if (handler != null) { handler.onAppClick.invoke(appFlowie) }}
    /**
     * The flags are copied and zeroed in one locked step, so bits set during binding wait for the
     * next pass. For example, a stored value of 0x5 becomes a local 0x5 and a field value of 0,
     * and the listener is attached.
     */
    public override fun executeBindings() { var dirtyFlagsLocal: Long = 0; synchronized(this) { dirtyFlagsLocal = dirtyFlags
        dirtyFlags = 0 }; if ((dirtyFlagsLocal and 0x4L) != 0L) { (this.cardBorder as CardView).setOnClickListener(this.clickListener) } }
    companion object { @JvmField val sViewsWithIds = SparseIntArray()
        /**
         * Assigns layout ids to slots 2 through 7. Together with the root and the card in slots 0
         * and 1, these fill the 8 slots passed to mapBindings.
         */
        init { sViewsWithIds.put(ResourceIds.app_constraint_root, 2); sViewsWithIds.put(ResourceIds.img_border_card_view, 3); sViewsWithIds.put(ResourceIds.img_card_view, 4); sViewsWithIds.put(ResourceIds.app_icon, 5)
            sViewsWithIds.put(ResourceIds.app_icon_lock, 6); sViewsWithIds.put(ResourceIds.app_name, 7)
        } }
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds)) }
