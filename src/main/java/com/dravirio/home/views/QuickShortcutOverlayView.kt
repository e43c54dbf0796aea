/*
 * A floating overlay with a tab that shows or hides a vertical list of app shortcuts and moves its
 * host window to one screen side. Construction inflates the layout, binds a ShortcutAdapter over
 * mApps, and sends tab touches through a gesture detector built from TapListener. applyGravity
 * records the side and mirrors the tab and the list direction. toggle then reads that side to pick
 * the window's x position. The view must be the direct child of a view added through
 * WindowManager, since toggle rewrites its parent's window layout params.
 */
package com.dravirio.home.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.shortcuts2.ShortcutAdapter
import app.shortcuts2.TapListener
import app.shortcuts2.TouchDispatcher

import com.dravirio.home.AppInfo
import com.dravirio.home.LayoutIds
import com.dravirio.home.ResourceIds
import com.dravirio.home.windowalert.AlertItem
import com.dravirio.home.windowalert.AlertListener

/**
 * Overlay with a side tab that opens and closes a list of app shortcuts.
 */
class QuickShortcutOverlayView : FrameLayout, AlertListener {

    /**
     * The side the overlay sits on; it starts at END and changes only in applyGravity.
     */
    var currentGravity: Int = Gravity.END
    lateinit var adapter: ShortcutAdapter
    /**
     * Whether the shortcut list is shown; it is flipped only at the end of toggle.
     */
    var opened = false
    /**
     * This map is handed to the adapter as its data when the views are set up.
     */
    var mApps: LinkedHashMap<String, AppInfo> = LinkedHashMap()
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(context)
    }

    fun initViews(context: Context) {
        LayoutInflater.from(context).inflate(LayoutIds.layout_quick_shortcut_overlay, this)

        val recyclerView = findViewById<RecyclerView>(ResourceIds.shortcutOverlayRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = ShortcutAdapter(this, mApps as LinkedHashMap<Any?, Any?>)
        recyclerView.adapter = adapter

        val gestureDetector = TapListener(this, context)
        val gd = context?.let { GestureDetectorCompat(it, gestureDetector) }

        findViewById<FrameLayout>(ResourceIds.shortcutOverlayTab).setOnTouchListener(
            TouchDispatcher(gd, 0)
        )
        // opened is still false during construction, so the list always starts hidden.
        if (!opened) {
            findViewById<LinearLayout>(ResourceIds.shortcutOverlayContainer).visibility =
                View.GONE
        }

        // currentGravity is always END at construction, so the tab icon turns -180 degrees over
        // 250 ms.
        if (currentGravity == Gravity.END) {
            findViewById<ImageView>(ResourceIds.shortcutOverlayTabIcon).animate()
                .rotationBy(-180f).setDuration(250).start()
        }
    }


    // ALert Listener Methods
    override fun applyGravity(alertItem: AlertItem, gravity: Int) {
        val tab: View = findViewById(ResourceIds.shortcutOverlayTab)
        val container = findViewById<LinearLayout>(ResourceIds.shortcutRoot)
        // Gravity values other than END and START leave the tab and the direction unchanged, but
        // they are still stored.
        when (gravity) {
            Gravity.END -> {
                tab.rotation = 0f
                container.layoutDirection = LAYOUT_DIRECTION_RTL
            }
            Gravity.START -> {
                tab.rotation = 180f
                container.layoutDirection = LAYOUT_DIRECTION_LTR
            }
        }
        currentGravity = gravity
    }
    override fun dismiss(alertItem: AlertItem) {

    }


    // interactions
    fun toggle(context: Context) {
        // START puts the window at x 0; any other gravity uses 3000.
        val updatedX: Int = when (currentGravity) {
            Gravity.START -> 0
            else -> {
                3000
            }
        }

        if (opened) {
            findViewById<LinearLayout>(ResourceIds.shortcutOverlayContainer).visibility =
                View.GONE
        } else {
            findViewById<LinearLayout>(ResourceIds.shortcutOverlayContainer).visibility =
                View.VISIBLE
        }
        // Both casts throw if the parent is not a view carrying WindowManager.LayoutParams.
        val window = parent as View
        val params = window.layoutParams as WindowManager.LayoutParams
        params.x = updatedX
        window.layoutParams = params
        window.requestLayout()
        val mWindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        mWindowManager?.updateViewLayout(window, params)
        // opened is flipped only after the visibility change, which reads the old state.
        opened = !opened
        // Each toggle turns the icon a further -180 degrees on top of any earlier rotation.
        findViewById<ImageView>(ResourceIds.shortcutOverlayTabIcon).animate().rotationBy(-180f)
            .setDuration(250).start()

    }
}
