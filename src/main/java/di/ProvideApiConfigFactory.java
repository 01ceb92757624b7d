package di;

import ai.dalnefen.android.BuildConfig;

import app.network.ApiClient;
import app.network.FuelService;

public final class ProvideApiConfigFactory {

    /**
     * The backend's base URL is a build setting (BuildConfig.BASE_URL).
     */
    public static FuelService provideApiConfig() {
        // Returned as FuelService, so callers see only the interface.
        return new ApiClient(BuildConfig.BASE_URL);
    }
}
