/*
 * Supplies the shared request screen with the API request type, title and hint string resources
 * fixed in the constructor, and the order API URL read from string resources. Each view teardown
 * ends with a cache clear.
 */
package ai.dalnefen.android.application.request;

import ai.dalnefen.android.R;
import ai.dalnefen.android.model.RequestType;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class RequestApiFragment extends BaseRequestFragment {
    private HashMap cache;
    private final int hintResId;
    private final int titleResId;

    @Override
    public int getHintResId() {
        return this.hintResId;
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.API;
    }

    @Override
    public int getTitleResId() {
        return this.titleResId;
    }

    @Override
    public String getUrl() {
        String string = getString(R.string.order_api_url);
        // Throws a NullPointerException if the lookup yields null, so callers of getUrl never
        // receive null.
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.order_api_url)");
        return string;
    }

    @Override
    public void clearCache() {
        HashMap hashMap = this.cache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the super call so the base class finishes its own view teardown before the
        // cache is emptied.
        clearCache();
    }

    public RequestApiFragment() {
        this.titleResId = R.string.write_api_title;
        this.hintResId = R.string.hint_text_message;
    }
}
