/*
 * Lays out launcher items as cell-based children of a custom ViewGroup, using
 * CellLayout.LayoutParams for each child's position and size. Callers first store a cell origin
 * and span with setCellGeometry. measureChild and setupLp then feed those stored values into
 * LayoutParams.setup, so every child that does not fill the container gets the same stored
 * geometry. onMeasure sizes the container from its specs before measuring children, and onLayout
 * places each visible child at lp.x and lp.y. onLayout also sends a one-shot wallpaper drop
 * command for children flagged as dropped.
 */
package com.dravirio.home

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import app.remoteconfig2.LauncherRemoteConfig
import timber.log.Timber

class CellContainer(context: Context?) : ViewGroup(context) {
    var lastX: Int = 0
    var lastY: Int = 0
    var lastSpan: Int = 0
    @JvmField
    var invertIfRtl: Boolean = false
    val screenLocation: IntArray = IntArray(2)
    var hotseat: Boolean = false
    val wallpaperManager: WallpaperManager = WallpaperManager.getInstance(context)
    val launcher: com.dravirio.home.Launcher = com.dravirio.home.Launcher.fromContext(context)
    val deviceInfo: LauncherRemoteConfig = AppBootstrap.getInstance().remoteConfig

    /**
     * Cell ranges are half-open: a child with cellX 1 and cellHSpan 2 covers columns 1 and 2 but
     * not 3. The first match in child order wins, and null means no child covers the cell.
     */
    fun findChildAt(x: Int, y: Int): View? {
        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            val lp = child.layoutParams as CellLayout.LayoutParams
            if (lp.cellX <= x && x < (lp.cellX + lp.cellHSpan) && lp.cellY <= y && y < (lp.cellY + lp.cellVSpan)) {
                return child
            }
        }
        return null
    }

    fun isRtlInverted(): Boolean {
        return this.invertIfRtl && SearchUtils.isRtl(getResources())
    }

    /**
     * Children that fill the container take its full measured size at the origin, which depends on
     * onMeasure having set that size before this call. Other children get the stored geometry, and
     * any child that is not a LauncherItemView is padded so that cellContentHeight sits at the
     * bottom of lp.height. For example, with a height of 200 and a content height of 150, the top
     * padding is 25. The top padding is clamped at 0.
     */
    fun measureChild(child: View) {
        val invertRtl: Boolean
        val spanWidth: Int
        val spanHeight: Int
        var spec_w: Int
        val spec_h: Int
        val prefs = launcher.cellMetrics
        val left = lastX
        val top = lastY
        val parent2 = child.getLayoutParams() as CellLayout.LayoutParams
        if (!parent2.fillsContainer) {
            invertRtl = isRtlInverted()
            parent2.setup(left, top, lastSpan, invertRtl)
            if (child !is LauncherItemView) {
                spanWidth = this.cellContentHeight
                spanHeight = Math.max(0.0f, (parent2.height - spanWidth) / 2.0f).toInt()
                spec_w = (prefs.cellHorizontalPadding / 2.0f).toInt()
                child.setPadding(spec_w, spanHeight, spec_w, 0)
            }
        } else {
            parent2.x = 0
            parent2.y = 0
            parent2.width = this.getMeasuredWidth()
            parent2.height = this.getMeasuredHeight()
        }
        spec_w = View.MeasureSpec.makeMeasureSpec(parent2.width, View.MeasureSpec.EXACTLY)
        spec_h = View.MeasureSpec.makeMeasureSpec(parent2.height, View.MeasureSpec.EXACTLY)
        // A child with no parent that is not attached to a window gets its LayoutParams updated
        // but is not measured.
        if (child.getParent() != null || child.isAttachedToWindow()) {
            child.measure(spec_w, spec_h)
        }
    }

    override fun cancelLongPress() {
        super.cancelLongPress()
        val childCount = getChildCount()
        for (i in 0 until childCount) {
            // The cancel is passed to every child so that none of them still fires a long press
            // the container has cancelled.
            getChildAt(i)!!.cancelLongPress()
        }
    }

    /**
     * Stores the origin and span read by measureChild and setupLp, so it must be called before
     * them. y is shifted for some device brands: 15 less on oneplus or lge, and on motorola 27
     * less when the model name contains "g" in any case, so y 100 becomes 73.
     */
    fun setCellGeometry(x: Int, y: Int, spx: Int) {
        val t = y
        this.lastX = x
        if (LauncherRemoteConfig.isMatchingDeviceBrand("oneplus") || LauncherRemoteConfig.isMatchingDeviceBrand("lge")) {
            lastY = t - 15
        }
        else if (LauncherRemoteConfig.isMatchingDeviceBrand("motorola")) {
            val model = Build.MODEL
            if (model.contains("g", true)) {
                lastY = t - 27
            } else {
                lastY = t
            }
        }
        else {
            lastY = t
        }

        this.lastSpan = spx
    }

    val cellContentHeight: Int
        get() {
            val prefs = launcher.cellMetrics
            val measuredHeight = this.getMeasuredHeight()
            // Outside the hotseat the height is capped at the configured cell height. In the
            // hotseat the full measured height is used.
            return if (!this.hotseat) Math.min(measuredHeight, prefs.cellHeight) else measuredHeight
        }

    val cellContentWidth: Int
        get() {
            val prefs = launcher.cellMetrics
            // The configured width, hotseat or regular, is capped by the container's measured
            // height, not its width.
            val min = Math.min(this.getMeasuredHeight(), if (this.hotseat) prefs.hotseatCellWidth else prefs.cellWidth)
            return min
        }

    public override fun onLayout(
        changed: Boolean,
        l1: Int,
        t: Int,
        r: Int,
        b: Int
    ) {
        val count = getChildCount()
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child.getVisibility() != View.GONE) {
                val lp = child.getLayoutParams() as CellLayout.LayoutParams
                val childLeft = lp.x
                val childTop = lp.y
                // A failure here is caught and logged so that the remaining children are still
                // laid out.
                try {
                    child.layout(
                        childLeft,
                        childTop,
                        childLeft + lp.width,
                        childTop + lp.height
                    )
                } catch (e: Exception) {
                    Timber.j(e, "child.layout failed")
                }
                if (lp.dropped) {
                    // The flag is cleared before sending, so each drop produces one command. The
                    // point is the child's centre on screen: a screen origin of (0, 100),
                    // childLeft 50, width 100, childTop 20 and height 80 give (100, 160).
                    lp.dropped = false
                    getLocationOnScreen(screenLocation)
                    wallpaperManager.sendWallpaperCommand(
                        getWindowToken(),
                        "android.home.drop", screenLocation[0] + childLeft + lp.width / 2,
                        screenLocation[1] + childTop + lp.height / 2,
                        0,
                        null
                    )
                }
            }
        }
    }

    public override fun onMeasure(
        widthSpec: Int,
        heightSpec: Int
    ) {
        val count = getChildCount()
        // The container takes the spec sizes whatever their mode, and it sets them before the
        // children are measured so that measureChild can read getMeasuredWidth and
        // getMeasuredHeight.
        setMeasuredDimension(
            MeasureSpec.getSize(widthSpec),
            MeasureSpec.getSize(heightSpec)
        )
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child.getVisibility() != View.GONE) {
                try {
                    measureChild(child)
                } catch (e: Exception) {
                    Timber.j(e, "measureChild failed")
                }
            }
        }
    }

    override fun requestChildFocus(
        child: View?,
        focused: View?
    ) {
        super.requestChildFocus(child, focused)
        if (child != null) {
            val r = Rect()
            child.getDrawingRect(r)
            requestRectangleOnScreen(r)
        }
    }

    override fun setChildrenDrawingCacheEnabled(enabled: Boolean) {
        val count = getChildCount()
        for (i in 0 until count) {
            val view = getChildAt(i)
            view.setDrawingCacheEnabled(enabled)
            // When caching is enabled, the cache is built eagerly only for children that are not
            // hardware accelerated.
            if (!view.isHardwareAccelerated() && enabled) {
                view.buildDrawingCache(true)
            }
        }
    }

    override fun setChildrenDrawnWithCacheEnabled(enabled: Boolean) {
        super.setChildrenDrawnWithCacheEnabled(enabled)
    }

    fun setInvertIfRtl(invertIfRtl: Boolean) {
        this.invertIfRtl = invertIfRtl
    }

    fun setIsHotseat(hotseat: Boolean) {
        this.hotseat = hotseat
    }

    override fun setLayerType(
        layerType: Int,
        paint: Paint?
    ) {
        var layerType = layerType
        // While children are allowed to draw outside their bounds, any requested layer type is
        // replaced with LAYER_TYPE_NONE.
        if (!getClipChildren()) {
            layerType = View.LAYER_TYPE_NONE
        }
        super.setLayerType(layerType, paint)
    }

    /**
     * Applies the stored geometry to the given params the same way measureChild does, but without
     * padding or measuring.
     */
    fun setupLp(lp: CellLayout.LayoutParams) {
        val x = lastX
        val y = lastY
        val invertRtl = isRtlInverted()
        lp.setup(x, y, lastSpan, invertRtl)
    }

    override fun shouldDelayChildPressedState(): Boolean {
        return false
    }
}
