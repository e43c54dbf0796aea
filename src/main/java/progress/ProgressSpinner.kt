package progress

/**
 * State of a circular progress spinner: completed rotations, whether it is finishing, and the
 * rotation of the whole arc group. Its repeat listener is MultiAnimatorListener type 1.
 */
class ProgressSpinner {
    var rotationCount = 0f
    var finishing = false
    var groupRotation = 0f

    /** Turns [ring] [progress] (0 to 1) of one cycle past its saved rotation; 1 only on a last frame. */
    fun applyProgress(progress: Float, ring: ProgressSpinnerRing, lastFrame: Boolean) {
        if (progress != 1f || lastFrame) {
            ring.rotation = ring.savedRotation + 0.25f * progress
            groupRotation = 216f * (progress + rotationCount) / 5f
        }
    }
}
