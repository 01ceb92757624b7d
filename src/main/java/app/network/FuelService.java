package app.network;

import com.github.kittinunf.fuel.core.FuelManager;

/**
 * Base network operations contract
 */
public interface FuelService {
    /**
     * Sets new api access token to be used for new requests
     *
     * @param model access token model
     */
    void setAccessToken(String model);

    /**
     * @return internal client instance
     */
    FuelManager getClient();

}
