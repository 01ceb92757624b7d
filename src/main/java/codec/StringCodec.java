package codec;

import dagger.internal.Preconditions;

/**
 * The null check the DI factories run on what a provider method returns.
 */
public final class StringCodec {
    private StringCodec() {
    }

    /**
     * Throws NullPointerException on null; otherwise returns value itself.
     */
    public static <T> T requireNonNull(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }
}
