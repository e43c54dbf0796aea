/*
 * Enumerates the properties, timing and layer settings an animation can be given.
 */
package com.dravirio.home;

public enum AnimationProperty {
    TRANSLATION_X,
    TRANSLATION_Y,
    SCALE_X,
    SCALE_Y,
    ROTATION_Y,
    ALPHA,
    START_DELAY,
    DURATION,
    INTERPOLATOR,
    WITH_LAYER
}
