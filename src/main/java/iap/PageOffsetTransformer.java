package iap;

/**
 * Gives WalkthroughPageCallback (kind 1) the distance, in pixels, one page of scroll offset moves a
 * page sideways.
 */
public abstract class PageOffsetTransformer {
    public float offset;
}
