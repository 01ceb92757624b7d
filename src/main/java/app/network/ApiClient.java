package app.network;

import d8.p_2;

import df.l_2;

import java.util.Map;

import mf.k_2;

import qe.g_2;
import qe.h_2;

import cf.a_2;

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

        public Companion(df.g_2 marker) {
            this();
        }

    }

    private final g_2 headers;
    private final g_2 client;
    private final String baseUrl;

    /**
     * Ctor
     *
     * @param baseUrl new api base url
     */
    public ApiClient(String baseUrl) {
        l_2.e(baseUrl, "baseUrl");
        this.baseUrl = baseUrl;
        headers = h_2.a(DefaultHeaders.INSTANCE);
        client = h_2.a(new a_2<p_2>() {

            @Override
            public final p_2 c() {
                // The client is built from baseUrl and the header map as it is when c() runs.
                p_2 instance = p_2.t.a();
                instance.u(baseUrl);
                instance.t(getHeaderMap());
                instance.v(60000);
                instance.w(60000);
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
    private p_2 getOrCreateClient() {
        return (p_2) client.getValue();
    }

    /**
     * Attaches the access token to the header, or removes it when the token is blank
     *
     * @param token access token model to be set
     */
    private void updateAuthorization(String token) {
        p_2 manager = p_2.t.a();
        Map<String, String> headers = getHeaderMap();
        // A null, empty or k_2.r-matching token drops the header, so no bare "Bearer " value is
        // sent.
        if (token == null || token.length() == 0 || k_2.r(token)) {
            headers.remove("Authorization");
        } else {
            // Sent as "Bearer " plus the token, e.g. token abc gives "Bearer abc".
            headers.put("Authorization", "Bearer " + token);
        }
        // The shared header map is changed in place, then handed back through t.
        manager.t(headers);
    }

    @Override
    public p_2 getClient() {
        return getOrCreateClient();
    }

    @Override
    public void setAccessToken(String model) {
        updateAuthorization(model);
    }

}
