package com.dravirio.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import animation.AnimationSettings
import app.home.ui.PrefsHelper
import core.Direction

/**
 * The home screen's animation: the style and duration picked in the animation settings, and the
 * state transitions of the launcher it is attached to (the drawer slides up over the workspace by
 * the pull-up, an overlay is revealed out of its button). Each transition plays one AnimatorSet,
 * held in [currentAnimation] until it ends; a start posted for a set that is no longer current is
 * dropped.
 */
class AnimationController {
    /** The style and duration are kept in the launcher's settings, so a restart keeps them. */
    private val prefs = PrefsHelper.getInstance(AppBootstrap.context).preferences
    var animation: AnimationSettings = AnimationSettings.valueOf(prefs.getString("pref_launcher_animation", null) ?: "NONE")
        set(value) {
            field = value
            prefs.edit().putString("pref_launcher_animation", value.name).apply()
        }
    var duration: Long = prefs.getLong("pref_launcher_animation_duration", 250L)
        set(value) {
            field = value
            prefs.edit().putLong("pref_launcher_animation_duration", value).apply()
        }

    /** The launcher whose states this moves between, set when its views are built. */
    @JvmField
    var launcher: Launcher? = null

    @JvmField
    var currentAnimation: AnimatorSet? = null

    /** Each step of a transition redraws the view at its new progress. */
    fun dispatchTransitionStep(view: View, progress: Float) {
        view.invalidate()
    }

    /** view is about to take part in a transition: the workspace takes no clicks meanwhile. */
    fun dispatchOnTransitionPrepare(view: View?, animated: Boolean, toWorkspace: Boolean) {
        if (view is Workspace) view.isSwitchingState = true
    }

    /** The view the transition goes to shows from its start. */
    fun dispatchOnTransitionStart(view: View?, animated: Boolean, toWorkspace: Boolean) {
        if (view != null && (view is Workspace) == toWorkspace) view.visibility = View.VISIBLE
    }

    fun dispatchOnTransitionEnd(view: View?, animated: Boolean, toWorkspace: Boolean) {
        if (view is Workspace) view.isSwitchingState = false
    }

    fun cancelAnimation() {
        val running = currentAnimation
        currentAnimation = null
        running?.cancel()
    }

    /** From the workspace to the drawer through the pull-up; focusSearch puts the cursor in its search box. */
    fun startAnimationToAllApps(animated: Boolean, focusSearch: Boolean) {
        val l = launcher!!
        val toView = l.appsView
        val fromView: View = l.workspace
        val cb = AllAppsStateTransition(this, focusSearch, toView)
        cancelAnimation()
        if (!animated) {
            l.allAppsController.finishPullUp()
            dispatchAll(fromView, toView, false, false)
            cb.onStart()
            return
        }
        val set = AnimatorSet()
        val layerViews = HashMap<View, Int>()
        layerViews[toView.contentView] = BUILD_AND_SET_LAYER
        set.addListener(endListener(fromView, toView, false, cb))
        val shouldPost = l.allAppsController.animateToAllApps(set, duration)
        dispatchOnTransitionPrepare(fromView, true, false)
        dispatchOnTransitionPrepare(toView, true, false)
        play(set, toView, shouldPost, AnimatorStartRunnable(set, fromView, toView, this, layerViews, true))
    }

    /** From the drawer back to the workspace through the pull-up. */
    fun startAnimationToWorkspaceFromAllApps(animated: Boolean, onComplete: Runnable?) {
        val l = launcher!!
        val fromView = l.appsView
        val toView: View = l.workspace
        val cb = HomeTransitionStrategy(this)
        cancelAnimation()
        if (!animated) {
            dispatchAll(fromView, toView, false, true)
            l.allAppsController.onAllAppsHidden()
            cb.onStart()
            onComplete?.run()
            return
        }
        val set = AnimatorSet()
        val layerViews = HashMap<View, Int>()
        layerViews[fromView.contentView] = BUILD_AND_SET_LAYER
        set.addListener(endListener(fromView, toView, true, cb, onComplete))
        val shouldPost = l.allAppsController.animateToWorkspace(set, duration)
        dispatchOnTransitionPrepare(fromView, true, true)
        dispatchOnTransitionPrepare(toView, true, true)
        play(set, fromView, shouldPost, ContainerAnimationStarter(set, toView, fromView, this, layerViews, true))
    }

    /** From the workspace to an overlay revealed out of buttonView, such as a widget list. */
    fun startAnimationToOverlay(toView: BaseContainerView, buttonView: View?, animated: Boolean) {
        val l = launcher!!
        val fromView: View = l.workspace
        val cb = UptimeSampler(this)
        cancelAnimation()
        toView.visibility = View.VISIBLE
        toView.bringToFront()
        if (!animated) {
            l.workspace.setAnimationProgress(0f, 2)
            dispatchAll(fromView, toView, false, false)
            cb.onStart()
            return
        }
        val set = revealSet(toView, buttonView, cb, true)
        val layerViews = HashMap<View, Int>()
        layerViews[toView.getRevealView()] = BUILD_AND_SET_LAYER
        set.addListener(endListener(fromView, toView, false, cb))
        dispatchOnTransitionPrepare(fromView, true, false)
        dispatchOnTransitionPrepare(toView, true, false)
        play(set, toView, true, DeferredReveal(set, fromView, toView, this, layerViews, true))
    }

    /** From an overlay back into its button, then the workspace takes focus. */
    fun startAnimationToWorkspaceFromOverlay(fromView: BaseContainerView, buttonView: View?, animated: Boolean,
                                             onComplete: Runnable?) {
        val l = launcher!!
        val toView: View = l.workspace
        val cb = LauncherStateTransitionAnimation(this)
        cancelAnimation()
        if (!animated) {
            fromView.visibility = View.INVISIBLE
            l.workspace.setAnimationProgress(1f, 2)
            dispatchAll(fromView, toView, false, true)
            cb.onStart()
            onComplete?.run()
            return
        }
        val set = revealSet(fromView, buttonView, cb, false)
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                fromView.visibility = View.INVISIBLE
            }
        })
        set.addListener(endListener(fromView, toView, true, cb, onComplete))
        dispatchOnTransitionPrepare(fromView, true, true)
        dispatchOnTransitionPrepare(toView, true, true)
        play(set, toView, true, DeferredStateAnimationStarter(set, toView, fromView, this, HashMap(), true))
    }

    /** The workspace back to its resting place and look after a pull that left it moved. */
    fun startAnimationToNewWorkspaceState(animated: Boolean, onComplete: Runnable?) {
        val workspace = launcher!!.workspace
        cancelAnimation()
        val startTranslation = workspace.translationY
        val startAlpha = workspace.workspaceAlpha.values[Direction.Y.ordinal]
        val settle = ValueAnimator.ofFloat(0f, 1f)
        settle.addUpdateListener {
            val f = it.animatedFraction
            workspace.setWorkspaceTranslationAndAlpha(Direction.Y, startTranslation * (1 - f), startAlpha + (1 - startAlpha) * f)
        }
        if (!animated) {
            settle.setCurrentFraction(1f)
            dispatchAll(null, workspace, false, true)
            onComplete?.run()
            return
        }
        val set = AnimatorSet()
        set.play(settle)
        set.duration = duration
        set.addListener(endListener(null, workspace, true, null, onComplete))
        dispatchOnTransitionPrepare(workspace, true, true)
        play(set, workspace, true, ViewAnimationStarter(this, set, workspace, true, HashMap<View, Int>()))
    }

    /** The reveal of overlay out of buttonView (or back into it), with its listener and the drag layer's scrim. */
    private fun revealSet(overlay: BaseContainerView, buttonView: View?, cb: AbstractStateTransition, show: Boolean): AnimatorSet {
        val revealView = overlay.getRevealView()
        val set = AnimatorSet()
        val radius = cb.getRadius()
        val fullSize = Math.max(1, Math.max(revealView.width, revealView.height)).toFloat()
        val startScale = if (show) Math.min(1f, 2 * radius / fullSize) else 1f
        val endScale = if (show) 1f else Math.min(1f, 2 * radius / fullSize)
        if (buttonView != null) {
            val button = IntArray(2)
            val overlayAt = IntArray(2)
            buttonView.getLocationInWindow(button)
            revealView.getLocationInWindow(overlayAt)
            revealView.pivotX = (button[0] - overlayAt[0] + buttonView.width / 2).toFloat()
            revealView.pivotY = (button[1] - overlayAt[1] + buttonView.height / 2).toFloat()
        }
        val alpha = ObjectAnimator.ofFloat(revealView, View.ALPHA, if (show) 0f else 1f, if (show) 1f else cb.finalAlpha)
        val scale = ValueAnimator.ofFloat(startScale, endScale)
        scale.addUpdateListener {
            val s = it.animatedValue as Float
            revealView.scaleX = s
            revealView.scaleY = s
        }
        scale.addUpdateListener {
            launcher!!.dragLayer.overlayAlpha = if (show) it.animatedFraction else 1 - it.animatedFraction
        }
        scale.addUpdateListener(DragLayerInvalidator(this))
        // The workspace fades out under the overlay and back in as it goes (a listener kind past the
        // listed ones moves the workspace's state-animation alpha).
        val workspaceFade = ValueAnimator.ofFloat(if (show) 1f else 0f, if (show) 0f else 1f)
        workspaceFade.addUpdateListener(AnimationUpdateListener(launcher!!.workspace, 5))
        set.playTogether(alpha, scale, workspaceFade)
        set.duration = duration
        set.interpolator = DecelerateInterpolator()
        if (buttonView != null) {
            cb.createListener(revealView, buttonView)?.let { set.addListener(it) }
        }
        return set
    }

    private fun endListener(fromView: View?, toView: View, toWorkspace: Boolean, cb: AbstractStateTransition?,
                            onComplete: Runnable? = null) = object : AnimatorListenerAdapter() {
        var canceled = false

        override fun onAnimationCancel(animation: Animator) {
            canceled = true
        }

        override fun onAnimationEnd(animation: Animator) {
            if (currentAnimation == animation) currentAnimation = null
            dispatchOnTransitionEnd(fromView, true, toWorkspace)
            dispatchOnTransitionEnd(toView, true, toWorkspace)
            if (canceled) return
            cb?.onStart()
            onComplete?.run()
        }
    }

    private fun dispatchAll(fromView: View?, toView: View, animated: Boolean, toWorkspace: Boolean) {
        for (v in arrayOf(fromView, toView)) {
            dispatchOnTransitionPrepare(v, animated, toWorkspace)
            dispatchOnTransitionStart(v, animated, toWorkspace)
            dispatchOnTransitionEnd(v, animated, toWorkspace)
        }
    }

    /** Makes set current and starts it by start, at once or after the next layout of host. */
    private fun play(set: AnimatorSet, host: View, post: Boolean, start: Runnable) {
        currentAnimation = set
        if (post) host.post(start) else start.run()
    }

    companion object {
        /** A layerViews value: the view gets a hardware layer for the transition. */
        const val BUILD_AND_SET_LAYER = 1
    }
}
