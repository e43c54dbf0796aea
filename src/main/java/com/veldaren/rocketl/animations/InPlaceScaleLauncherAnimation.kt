/*
 * Scales workspace pages during a scroll: the page under scrollX shrinks toward 0.65 as the scroll
 * passes its middle, and the page to its right grows back toward full size. onScroll recomputes
 * both scales on every call from scrollX and the portrait screen width. onPageFinishedMoving
 * animates the workspace back to scale 1, slides the hotseat in and resets both layer types to
 * none.
 */
package com.veldaren.rocketl.animations

import android.util.LongSparseArray
import android.view.View
import com.veldaren.rocketl.CellLayout
import com.veldaren.rocketl.Launcher
import com.veldaren.rocketl.LauncherAppState
import timber.log.Timber

class InPlaceScaleLauncherAnimation : LauncherAnimation() {

    override fun onScroll(launcher: Launcher, pxToScroll: Int) {
        val workspace = launcher.workspace
        val screens: LongSparseArray<CellLayout> = workspace.screens
        val screenWidth: Float =
                LauncherAppState.getInstance().invariantDeviceProfile.portraitProfile.widthPx.toFloat()
        val scrollX = workspace.scrollX.toFloat()
        val nearestPage = (scrollX / screenWidth).toInt()
        val pageLeft = nearestPage * screenWidth
        val page: CellLayout? = screens.get(workspace.getScreenIdForPageIndex(nearestPage))
        val middleOfPage = pageLeft + screenWidth / 2f
        // With a 1000 px screen and scrollX 1900, nearestPage is 1 and middleOfPage is 1500, so
        // the page scales to 1500/1900 ≈ 0.79. The floor of 1 on scrollX avoids dividing by zero
        // on the first page.
        val targetScaleAmount = Math.min(1f, Math.max(0.65f, middleOfPage / Math.max(scrollX, 1f)))
        // A right neighbour is scaled only when one exists at that index.
        if (nearestPage + 1 < screens.size()) {
            try {
                val nextPage: CellLayout? =
                        screens[workspace.getScreenIdForPageIndex(nearestPage + 1)]
                // In the same example the next page gets (1900+1000)/3000 ≈ 0.97, nearing 1 as
                // scrollX approaches 2000.
                nextPage!!.scaleX = Math.min(1F, Math.max(0.65F,
                        (scrollX + screenWidth) / ((nearestPage + 1) * screenWidth + screenWidth)))
                nextPage.scaleY = Math.min(1F, Math.max(0.65F,
                        (scrollX + screenWidth) / ((nearestPage + 1) * screenWidth + screenWidth)))
            } catch (e: IllegalStateException) {
                Timber.e(e)
            }
        }
        page?.scaleY = targetScaleAmount
        page?.scaleX = targetScaleAmount
    }

    override fun onPageBeganMoving(launcher: Launcher, velocity: Long) {
        // Do Nothing
    }

    override fun onPageFinishedMoving(launcher: Launcher, velocity: Long) {
        // Finish our only view animation:
        val workspace = launcher.workspace
        workspace.animate().scaleX(1f).scaleY(1f).setDuration(velocity).start()

        // Slide the hotseat back into view.
        val hotseat = launcher.hotseat
        hotseat.animate().setDuration(200).translationY(0f).start()

        // Change the layer type back to its default.
        workspace.setLayerType(View.LAYER_TYPE_NONE, null)
        hotseat.setLayerType(View.LAYER_TYPE_NONE, null)
    }

}
