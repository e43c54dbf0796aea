package core

import android.util.Property
import android.view.View

/** The axis a home-screen part moves along, with the view property that moves it. */
enum class Direction(@JvmField val property: Property<View, Float>) {
    X(View.TRANSLATION_X),
    Y(View.TRANSLATION_Y)
}
