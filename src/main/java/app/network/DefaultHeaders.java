package app.network;

import kotlin.jvm.internal.Lambda;

import java.util.Map;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import kotlin.jvm.functions.Function0;

/**
 * default headers to be added for all requests
 */
final class DefaultHeaders extends Lambda<Map<String, String>> implements Function0<Map<String, String>> {
    public static final DefaultHeaders INSTANCE = new DefaultHeaders();

    DefaultHeaders() {
        super(0);
    }

    @Override
    public final Map<String, String> invoke() {
        // Each call to invoke() builds a new map. These headers go out with every request, next to any
        // Authorization header.
        return MapsKt.mutableMapOf(
                TuplesKt.to("accept-language", "en"),
                TuplesKt.to("TimeZone", "4"),
                TuplesKt.to("device", "Android"),
                TuplesKt.to("Accept", "application/json"),
                TuplesKt.to("Access-Token", "YOUR_ACCESS_TOKEN")
        );
    }

}
