package app.foryou.post;

/**
 * Hilt entry point for injecting the fragment.
 */
public interface FragmentInjector {
    /**
     * The component returned by generatedComponent implements this method.
     */
    void inject(ForYouSinglePostFragment fragment);
}
