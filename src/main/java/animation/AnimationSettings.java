package animation;

/**
 * The home screen's scroll animations, each with the name the animation settings list shows.
 */
public enum AnimationSettings {
    NONE("None"),
    SCALE("Scale");

    private final String animationName;

    AnimationSettings(String animationName) {
        this.animationName = animationName;
    }

    public String getAnimationName() {
        return animationName;
    }
}
