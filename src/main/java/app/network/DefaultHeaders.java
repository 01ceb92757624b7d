package app.network;

import df.m_2;

import java.util.Map;

import qe.r_2;

import re.f0_2;

import cf.a_2;

/**
 * default headers to be added for all requests
 */
final class DefaultHeaders extends m_2<Map<String, String>> implements a_2<Map<String, String>> {
    public static final DefaultHeaders INSTANCE = new DefaultHeaders();

    DefaultHeaders() {
        super(0);
    }

    @Override
    public final Map<String, String> c() {
        // Each call to c() builds a new map. These headers go out with every request, next to any
        // Authorization header.
        return f0_2.h(
                r_2.a("accept-language", "en"),
                r_2.a("TimeZone", "4"),
                r_2.a("device", "Android"),
                r_2.a("Accept", "application/json"),
                r_2.a("Access-Token", "YOUR_ACCESS_TOKEN")
        );
    }

}
