package app.network;

import d8.p_2;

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
    p_2 getClient();

}
