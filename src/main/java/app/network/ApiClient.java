package app.network;

import com.github.kittinunf.fuel.core.FuelManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import kotlin.text.StringsKt;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

/**
 * fuel client for api calls
 */
public final class ApiClient implements FuelService {
    static {
        new Companion(null);
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

    }

    private final Lazy headers;
    private final Lazy client;
    private final String baseUrl;

    /**
     * Ctor
     *
     * @param baseUrl new api base url
     */
    public ApiClient(String baseUrl) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        this.baseUrl = baseUrl;
        headers = LazyKt.lazy(DefaultHeaders.INSTANCE);
        client = LazyKt.lazy(new Function0<FuelManager>() {

            @Override
            public final FuelManager invoke() {
                // The client is built from baseUrl and the header map as it is when invoke() runs.
                FuelManager instance = FuelManager.Companion.getInstance();
                instance.setBasePath(baseUrl);
                instance.setBaseHeaders(getHeaderMap());
                instance.setTimeoutInMillisecond(60000);
                instance.setTimeoutReadInMillisecond(60000);
                return instance;
            }

        });
    }

    /**
     * @return header map
     */
    private Map<String, String> getHeaderMap() {
        return (Map<String, String>) headers.getValue();
    }

    /**
     * @return the client, instantiate it first if it doesn't already exist
     */
    private FuelManager getOrCreateClient() {
        return (FuelManager) client.getValue();
    }

    /**
     * Attaches the access token to the header, or removes it when the token is blank
     *
     * @param token access token model to be set
     */
    private void updateAuthorization(String token) {
        FuelManager manager = FuelManager.Companion.getInstance();
        Map<String, String> headers = getHeaderMap();
        // A null, empty or blank token drops the header, so no bare "Bearer " value is
        // sent.
        if (token == null || token.length() == 0 || StringsKt.isBlank(token)) {
            headers.remove("Authorization");
        } else {
            // Sent as "Bearer " plus the token, e.g. token abc gives "Bearer abc".
            headers.put("Authorization", "Bearer " + token);
        }
        // The shared header map is changed in place, then handed back through setBaseHeaders.
        manager.setBaseHeaders(headers);
    }

    @Override
    public FuelManager getClient() {
        return getOrCreateClient();
    }

    @Override
    public void setAccessToken(String model) {
        updateAuthorization(model);
    }

}
