/*
 * Binds an app tile layout to an App and an AppCardClickHandler, and forwards taps on its card to
 * the handler's onAppClick. The secondary constructor maps the views into a 7-slot array, and the
 * primary constructor passes the icons, the name text, the card and the container from that array
 * to AppTileBinding. The setApp and setModel setters store a value, set a dirty bit, notify the
 * matching property id and request a rebind. executeBindings clears the bits under a lock and
 * attaches the click listener only when the full-invalidation bit 0x4 is set.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.databinding.callback.OnClickBindingListener
import app.home.handlers.AppCardClickHandler
import app.home.ui.ClickHandler
import com.dravirio.home.ResourceIds
import com.dravirio.home.shield.data.models.App

class AppCardItemBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : AppTileBinding(bindingComponent, root, bindings[6] as ImageView, bindings[4] as ImageView, bindings[5] as TextView, bindings[1] as CardView, bindings[0] as FrameLayout), OnClickBindingListener {
    /**
     * Starts at -1, so bindings count as pending until invalidateAll sets the value to exactly
     * 0x4.
     */
    @JvmField var dirtyFlags: Long = -1
    @JvmField val clickListener: ClickHandler

    init {
        card.setTag(null)
        container.setTag(null)
        setRootTag(root)
        // The listener must exist before invalidateAll requests the first rebind, because that
        // rebind attaches it to the card.
        clickListener = ClickHandler(this)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean { synchronized(this) { return dirtyFlags != 0L } }
    // variable ids: 1 = app, 3 = handler
    override fun setVariable(variableId: Int, variable: Any?): Boolean {  var variableSet = true
        // Id 1 goes to setApp and id 3 goes to setModel. Any other id returns false, so the caller
        // learns that this binding has no such variable.
        if (1 == variableId) {  setApp(variable as App?) }
        else if (3 == variableId) { setModel(variable as AppCardClickHandler?) }
        else { variableSet = false  }
        return variableSet
    }
    /**
     * Sets bit 0x1 and notifies property id 1. No view reads the app here; onClick reads it later.
     */
    override fun setApp(app: App?) { this.mApp = app
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        notifyPropertyChanged(1) ; super.requestRebind()
    }
    /**
     * Sets bit 0x2 but notifies id 3, which is the same id setVariable uses for this handler.
     */
    override fun setModel(model: AppCardClickHandler?) {
        this.mModel = model
        synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
        notifyPropertyChanged(3) ; super.requestRebind() }

    /**
     * Assigning the value replaces any pending 0x1 or 0x2 bits. This is harmless because
     * executeBindings checks only 0x4.
     */
    override fun invalidateAll() { synchronized(this) { dirtyFlags = 0x4L }
        requestRebind() }
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean { return false  }

    /**
     * Reads mModel and mApp at tap time, so later setter calls take effect without a rebind. A
     * null model drops the tap.
     */
    override fun onClick() { val handler = mModel; val appFlowie = mApp; if (handler != null) { handler.onAppClick.invoke(appFlowie) } }
    /**
     * The copy and reset happen under the same lock that the setters use, so a concurrent setter
     * bit is either consumed now or kept for the next pass.
     */
    public override fun executeBindings() { var dirtyFlagsLocal: Long = 0; synchronized(this) { dirtyFlagsLocal = dirtyFlags; dirtyFlags = 0 }
        if ((dirtyFlagsLocal and 0x4L) != 0L) {
            this.card.setOnClickListener(this.clickListener)
        }
    }
    companion object { @JvmField val sViewsWithIds = SparseIntArray()
        /**
         * Slots 2 to 6 come from these ids. The constructor reads slot 6 and slot 4 as the two
         * ImageViews and slot 5 as the TextView.
         */
        init { sViewsWithIds.put(ResourceIds.app_constraint_root, 2); sViewsWithIds.put(ResourceIds.img_card_view, 3); sViewsWithIds.put(ResourceIds.app_icon, 4); sViewsWithIds.put(ResourceIds.app_name, 5); sViewsWithIds.put(ResourceIds.app_icon_lock, 6)
        } }
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds)) }
