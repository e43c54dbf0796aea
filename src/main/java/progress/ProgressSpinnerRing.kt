package progress

/**
 * The arc of a ProgressSpinner: its trim start and end, rotation, the values saved at the start of
 * a cycle, the colours it cycles through and whether the arrow head shows.
 */
class ProgressSpinnerRing(val colors: IntArray) {
    var start = 0f
    var end = 0f
    var rotation = 0f
    var savedStart = 0f
    var savedEnd = 0f
    var savedRotation = 0f
    var showArrow = false
    private var currentColor = 0

    val colorIndex: Int
        get() = currentColor

    fun setColorIndex(index: Int) {
        currentColor = index
    }
}
