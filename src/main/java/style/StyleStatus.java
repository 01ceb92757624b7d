package style;

/**
 * Publication state of a style; a feed item whose style is PUBLISHED can be tried.
 */
public enum StyleStatus {
    /**
     * The only constant, so valueOf with any other name throws IllegalArgumentException.
     */
    PUBLISHED
}
