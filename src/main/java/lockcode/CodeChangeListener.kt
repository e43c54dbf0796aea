package lockcode

/**
 * Told by LockscreenCodeView about every change of the entered code.
 */
interface CodeChangeListener {
    /** All digits are entered. */
    fun onCodeCompleted(code: String)

    /** A digit was added or removed, or the code was cleared, and the code is not complete. */
    fun onCodeNotCompleted(code: String)
}
