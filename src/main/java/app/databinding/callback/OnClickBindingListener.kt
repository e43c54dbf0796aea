package app.databinding.callback

/** Implemented by bindings whose layout has an onClick expression; their click listener calls it. */
interface OnClickBindingListener {
    fun onClick()
}
