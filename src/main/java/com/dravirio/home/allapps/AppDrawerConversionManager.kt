/*
 * Drives the slide between the home screen and the all-apps panel from one progress value, where 1
 * leaves the panel slid away and 0 brings it fully up. Touches go to touchController, which
 * reports drag steps back to this object; subclasses implement onDragStart, onDrag and onDragEnd
 * and move the value through setProgress. setProgress moves and tints the panel, fades and shifts
 * the workspace, hotseat and page indicator, and tilts the caret. setSwipeActive must run before a
 * swipe so backgroundColor and insetTop are captured, and onLayoutChange reapplies the current
 * progress whenever slideDistance changes.
 */
package com.dravirio.home.allapps

import anim.AlphaGroup

import app.remoteconfig2.LauncherRemoteConfig

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.graphics.Color
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.core.graphics.ColorUtils
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.dravirio.home.Hotseat
import com.dravirio.home.Launcher
import com.dravirio.home.R
import com.dravirio.home.Workspace
import com.dravirio.home.views.RMSlidingDrawer

import util.TouchController

import notifpanel.NotifPanelHolder

import com.dravirio.home.AppBootstrap
import core.Direction

import com.dravirio.home.pageindicators.CaretDrawable

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

abstract class AppDrawerConversionManager(val launcher: Launcher) : TouchController, View.OnLayoutChangeListener {
    var allAppsView: AllAppsContainerView? = null
    var workspace: Workspace? = null
    var hotseat: Hotseat? = null
    /**
     * Pixels the panel travels between open and closed. It is 10 until the first layout change,
     * then the view's top, or its bottom in vertical bar layout.
     */
    var slideDistance: Float
    var backgroundColor: Int = 0
    var scrimController: CaretAnimator? = null
    var insetTop: Float = 0f
    /**
     * Last value passed to setProgress, starting at 1. It is kept so a layout change can reapply
     * it and the next call can measure how far the panel moved.
     */
    private var progress: Float
    val tracker: SwipeDragTracker = SwipeDragTracker()
    var lastProgress: Float = 0f
    var swipeVelocity: Float = 0f
    var animationDuration: Long = 0
    var pendingAnimator: AnimatorSet? = null
    var skipWorkspaceUpdate = false
    var isSwiping: Boolean = false
    var animatorSet: AnimatorSet? = null
    val accelerateInterpolator: AccelerateInterpolator = AccelerateInterpolator(2f)
    val decelerateInterpolator: DecelerateInterpolator = DecelerateInterpolator(3f)
    val fastOutSlowInInterpolator: FastOutSlowInInterpolator = FastOutSlowInInterpolator()
    /**
     * The tracker that onTouchEvent feeds; it starts idle, uses the system touch slop and sends
     * drag steps back to this object.
     */
    val touchController: SwipeDragTracker = SwipeDragTracker().apply {
        state = DragState.IDLE
        touchSlop = ViewConfiguration.get(launcher).scaledTouchSlop.toFloat()
        transitionController = this@AppDrawerConversionManager
    }
    val bezelSwipeHeight: Int = launcher.resources.getDimensionPixelSize(R.dimen.all_apps_bezel_swipe_height)
    val argbEvaluator = ArgbEvaluator()
    /**
     * Read once at construction, so later settings changes don't reach this instance.
     */
    val targetColor = AppBootstrap.getInstance().settings.getAllAppsBackgroundColor()

    init {
        slideDistance = 10.0f
        progress = 1f
    }

    /** The pull detector's steps: a drag starts (start: from rest), moves by displacement, ends. */
    abstract fun onDragStart(start: Boolean)

    abstract fun onDrag(displacement: Float, velocity: Float): Boolean

    abstract fun onDragEnd(velocity: Float, fling: Boolean)

    /**
     * Half the absolute velocity, floored at 2, divides 1200, which is then scaled by the share of
     * slideDistance still to go (floored at 0.2), with 100 as the minimum. For example, velocity 8
     * with half the distance left gives 1200/4*0.5 = 150, while velocity 0 over the full distance
     * gives 600.
     */
    fun calculateDuration(velocity: Float, distanceToTravel: Float) {
        var velocity = velocity
        velocity = abs(velocity * 0.5f)
        val distanceRatio = distanceToTravel / slideDistance
        animationDuration = max(100f, 1200f / max(2f, velocity) * max(0.2f, distanceRatio)).toLong()
    }

    /**
     * Returns to the closed state. The hotseat is hidden only while the notification drawer is
     * locked, and its visibility is left alone when there is no notifPanelHolder.
     */
    fun onAllAppsHidden() {
        allAppsView!!.visibility = View.INVISIBLE
        hotseat!!.setBackgroundTransparent(false)
        val drawerController: NotifPanelHolder? = launcher.notifPanelHolder
        if (drawerController != null) {
            val slidingDrawer: RMSlidingDrawer? = drawerController.drawer as RMSlidingDrawer?
            if (slidingDrawer!!.locked) {
                hotseat!!.visibility = View.INVISIBLE
            } else {
                hotseat!!.visibility = View.VISIBLE
            }
        }
        allAppsView!!.reset()
        setProgress(1f)
    }

    /**
     * Does nothing for false. The hotseat color is read before the hotseat turns transparent, so
     * setProgress blends from the color it had; in sliding drawer mode the panel stays hidden.
     */
    fun setSwipeActive(active: Boolean) {
        if (active) {
            insetTop = launcher.dragLayer.insets.top.toFloat()
            hotseat!!.visibility = View.VISIBLE
            backgroundColor = hotseat!!.getBackgroundDrawableColor()
            hotseat!!.setBackgroundTransparent(true)
            if (!launcher.isSlidingDrawerMode()) {
                allAppsView!!.visibility = View.VISIBLE
                allAppsView!!.setRevealDrawableColor(backgroundColor)
            }
        }
    }

    final override fun onLayoutChange(view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        slideDistance = if (!launcher.deviceProfile.isVerticalBarLayout()) top.toFloat() else bottom.toFloat()
        setProgress(progress)
    }

    /**
     * Always consumes the event.
     */
    final override fun onTouchEvent(event: MotionEvent): Boolean {
        touchController.onTouchEvent(event)
        return true
    }

    /**
     * Only the colors and alphas use the clamped value; translation uses p as given, so overshoot
     * past 0 or 1 still moves the panel. At p = 0.5, content opacity is 0.5 and the workspace
     * alpha is 0.5^4 = 0.0625.
     */
    open fun setProgress(p: Float) {
        val previousProgress = progress
        val previousTranslation = slideDistance * previousProgress
        progress = p
        val translationY = slideDistance * p
        val clamped = max(0f, min(p, 1f))
        val opacity = 1f - clamped
        val other = accelerateInterpolator.getInterpolation(clamped)
        // The tint follows the decelerated opacity, while its alpha (next line) follows the linear
        // blend.
        val accel = argbEvaluator.evaluate(decelerateInterpolator.getInterpolation(opacity), backgroundColor, targetColor) as Int
        val a = Color.alpha(argbEvaluator.evaluate(opacity, backgroundColor, targetColor) as Int)
        allAppsView!!.setRevealDrawableColor(ColorUtils.setAlphaComponent(accel, a))
        allAppsView!!.contentView.setAlpha(opacity)
        allAppsView!!.translationY = translationY
        // The offset is 0 at p = 1 and -slideDistance at p = 0, so the hotseat rises with the
        // panel; vertical bar layout moves it only an eighth as far.
        var y = translationY + -slideDistance
        if (launcher.deviceProfile.isVerticalBarLayout()) y *= 0.125f
        workspace!!.setHotseatTranslationAndAlpha(Direction.Y, y, other)
        // When set, the workspace, page indicator, caret and status bar are all left as they are.
        if (skipWorkspaceUpdate) {
            return
        }
        // The workspace moves an eighth as far as the hotseat: with slideDistance 800 and p 0.5,
        // tempY is -50.
        val tempY = (-slideDistance + translationY) * 0.125f
        workspace!!.setWorkspaceTranslationAndAlpha(Direction.Y, tempY, other)
        val pageIndicator: View? = workspace!!.launcher.getPageIndicator()
        if (pageIndicator != null) {
            pageIndicator.translationY = tempY
            val pageIndicatorAlpha: AlphaGroup? = workspace!!.pageIndicatorAlpha
            if (pageIndicatorAlpha != null) {
                (pageIndicatorAlpha.values as FloatArray)[1] = other
                pageIndicatorAlpha.update()
            }
        }
        // Outside a drag, for example while settling, velocity is estimated from the movement
        // since the last call.
        if (touchController.state != DragState.DRAGGING) {
            val delta = translationY - previousTranslation
            swipeVelocity = touchController.updateVelocity(System.currentTimeMillis(), delta)
        }
        // Tilt the caret by the swipe velocity while between the thresholds, otherwise settle it
        val caretController = scrimController!!
        val dragging = touchController.state == DragState.DRAGGING
        // Strictly inside the caret band, the tilt follows velocity, clamped to -1..1 at ±0.7. For
        // example, swipeVelocity 0.35 gives 0.5.
        if (caretController.getCaretOffset() < p && p < 1f - caretController.getCaretOffset() &&
            !caretController.launcher.deviceProfile.isVerticalBarLayout()
        ) {
            caretController.isCompact = true
            val caretProgress = max(-1f, min(swipeVelocity / 0.7f, 1f))
            val caretDrawable: CaretDrawable = caretController.pageIndicator
            caretDrawable.caretProgress = caretProgress
            caretDrawable.invalidateSelf()
            caretController.caretProgress = caretProgress
            caretController.animateCaretTo(0f)
        } else if (!dragging) {
            if (p <= caretController.getCaretOffset()) {
                caretController.animateCaretTo(1f)
            } else if (p >= 1f - caretController.getCaretOffset()) {
                caretController.animateCaretTo(-1f)
            }
        }
        val settings: LauncherRemoteConfig = AppBootstrap.getInstance().settings
        // Status bar darkness is toggled here unless the remote flag is on and the SDK meets its
        // minimum. It turns dark once the panel is within half the top inset of the top.
        if (!settings.getBoolean("all_apps_dark_status_bar") || Build.VERSION.SDK_INT < settings.getDarkStatusBarMinSdk()) {
            if (!launcher.deviceProfile.isVerticalBarLayout()) {
                launcher.setDarkStatusBar(translationY <= insetTop / 2f)
            }
        }
    }
}
