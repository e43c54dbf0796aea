/*
 * Binds an app row that has a lock button to an App and an AppListCallback, and routes taps on the
 * card container to the callback's onAppClick. The secondary constructor maps the views into a
 * 6-slot array. The primary constructor reads the icon and the lock button from slots 3 and 5, the
 * name from slot 4, the card from slot 1 and the root from slot 0. setApp and setHandler mark
 * dirty bits and request rebinds. executeBindings consumes those bits under a lock and attaches
 * the click listener only on a full invalidation.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.databinding.callback.OnClickBindingListener
import app.home.handlers.AppListCallback
import app.home.ui.ClickHandler
import com.dravirio.home.ResourceIds
import com.dravirio.home.shield.data.models.App

/**
 * cardContainer is slot 1, a tagged view outside sViewsWithIds. Slot 0 is the root.
 */
class AppLockButtonItemBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : AppCardBinding(bindingComponent, root, bindings[3] as ImageView, bindings[5] as ImageView, bindings[4] as TextView, bindings[1] as CardView, bindings[0] as RelativeLayout), OnClickBindingListener {
    /**
     * Starting at -1 makes hasPendingBindings true until init calls invalidateAll, which sets the
     * value to 0x4.
     */
    @JvmField var dirtyFlags: Long = -1
    @JvmField val clickListener: ClickHandler

    init {
        cardContainer.setTag(null)
        rootLayout.setTag(null)
        setRootTag(root)
        // Created before invalidateAll, so the listener exists when the first rebind attaches it
        // to cardContainer.
        clickListener = ClickHandler(this)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean { synchronized(this) { return dirtyFlags != 0L } }
    // variable ids: 1 = app, 2 = handler
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Here the handler's variable id is 2, not the 3 used by the tile bindings, so a caller
        // must use the id that matches this layout.
        if (1 == variableId) { setApp(variable as App?) } else if (2 == variableId) {
            setHandler(variable as AppListCallback?)  } else { variableSet = false }
        return variableSet } override fun setApp(app: App?) { this.mApp = app
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        // Sets bit 0x2 and notifies id 2, matching setVariable. executeBindings ignores this bit,
        // so only onClick sees the new handler.
        notifyPropertyChanged(1); super.requestRebind() } override fun setHandler(handler: AppListCallback?) { this.mHandler = handler
        synchronized(this) {dirtyFlags = dirtyFlags or 0x2L }; notifyPropertyChanged(2) ; super.requestRebind() } override fun invalidateAll() { synchronized(this) { dirtyFlags = 0x4L
    }; requestRebind() } public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean { return false  }
    /**
     * Reads mHandler and mApp at tap time. Without a handler nothing happens, while a null app
     * still reaches onAppClick.
     */
    override fun onClick() { val handler = mHandler; val appFlowie = mApp; if (handler != null) { handler.onAppClick.invoke(appFlowie) } } public override fun executeBindings() { var dirtyFlagsLocal: Long = 0
        synchronized(this) { dirtyFlagsLocal = dirtyFlags; dirtyFlags = 0 }
        // Only the 0x4 bit, set by invalidateAll, attaches the listener. App or handler changes
        // alone leave the views untouched.
        if ((dirtyFlagsLocal and 0x4L) != 0L) { this.cardContainer.setOnClickListener(this.clickListener) } }
        companion object { @JvmField val sViewsWithIds = SparseIntArray()
        /**
         * The ids fill slots 2 to 5. With the root at 0 and cardContainer at 1, they account for
         * all 6 slots in mapBindings.
         */
        init { sViewsWithIds.put(ResourceIds.app_constraint_root, 2); sViewsWithIds.put(ResourceIds.app_icon, 3); sViewsWithIds.put(ResourceIds.app_name, 4); sViewsWithIds.put(ResourceIds.app_lock_btn, 5) } }
        constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds)) }
