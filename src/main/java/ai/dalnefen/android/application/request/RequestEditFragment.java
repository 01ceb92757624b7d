/*
 * Supplies the shared request screen with the EDIT request type, a title and an order hint fixed
 * in the constructor, and the product order URL read from string resources. Each view teardown
 * ends with a cache clear.
 */
package ai.dalnefen.android.application.request;

import ai.dalnefen.android.R;
import ai.dalnefen.android.model.RequestType;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class RequestEditFragment extends BaseRequestFragment {
    private HashMap cache;
    private final int hintResId;
    private final int titleResId;

    @Override
    public int getHintResId() {
        return this.hintResId;
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.EDIT;
    }

    @Override
    public int getTitleResId() {
        return this.titleResId;
    }

    @Override
    public String getUrl() {
        // Same URL resource as RequestProductFragment, so the two screens differ only in the
        // request type, title and hint they report.
        String string = getString(R.string.order_product_url);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.order_product_url)");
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
        // Placed after the super call so the base teardown completes before the cache is emptied.
        clearCache();
    }

    public RequestEditFragment() {
        this.titleResId = R.string.write_edit_title;
        this.hintResId = R.string.hint_order;
    }
}
