/*
 * Supplies the shared request screen with the PRODUCT request type, a title and a hint fixed in
 * the constructor, and the product order URL read from string resources. Unlike the API and edit
 * screens, it turns options on during creation, and each view teardown ends with a cache clear.
 */
package ai.dalnefen.android.application.request;

import android.os.Bundle;

import ai.dalnefen.android.R;
import ai.dalnefen.android.model.RequestType;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class RequestProductFragment extends BaseRequestFragment {
    private HashMap cache;
    private final int hintResId;
    private final int titleResId;

    @Override
    public int getHintResId() {
        return this.hintResId;
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.PRODUCT;
    }

    @Override
    public int getTitleResId() {
        return this.titleResId;
    }

    @Override
    public String getUrl() {
        String string = getString(R.string.order_product_url);
        // Throws a NullPointerException if the lookup yields null, so getUrl never returns null.
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.order_product_url)");
        return string;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Called after the base onCreate has run, so the base class's creation setup comes first.
        setOptionsEnabled(true);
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

    public RequestProductFragment() {
        this.titleResId = R.string.write_products_title;
        this.hintResId = R.string.hint_text_message;
    }
}
