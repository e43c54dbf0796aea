/*
 * Kinds of image rendering failure; the unspecified case has ordinal zero.
 */
package app.feature;

public enum ImageErrorType {
    UNSPECIFIED_RENDER_ERROR,
    IMAGE_FETCH_ERROR,
    IMAGE_DISPLAY_ERROR,
    IMAGE_UNSUPPORTED_FORMAT,
}
