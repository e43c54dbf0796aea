package app.ratings.listeners

/** Told the answer of the rate-us dialog: rate in the store, or feedback text. */
interface ExpandableLayout {
    fun onRateClicked()

    fun onFeedbackSent(feedback: String)
}
