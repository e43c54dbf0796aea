package animation

/** The home screen's scroll animation as the animation settings list shows it: by its name. */
interface AnimationSettings {
    fun getAnimationName(): String
}
