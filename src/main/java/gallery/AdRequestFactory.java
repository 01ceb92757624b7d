/*
 * Supplies AdRequest objects through one shared no-argument function instance, which MediaAdapter
 * passes to LazyKt.lazy so each request is built on first use.
 */
package gallery;

import com.google.android.gms.ads.AdRequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Builds the ad request that MediaAdapter.AdViewHolder creates lazily.
final class AdRequestFactory
        extends Lambda<AdRequest>
        implements Function0<AdRequest> {

    public static final AdRequestFactory INSTANCE =
            new AdRequestFactory();

    AdRequestFactory() {
        // The 0 is the function's argument count.
        super(0);
    }

    @Override
    public final AdRequest invoke() {
        return new AdRequest.Builder().build();
    }
}
