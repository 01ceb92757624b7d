/*
 * Builds a new ContactUsRepository on each call from the stored preferences and the network
 * service.
 */
package di;

import app.network.FuelService;
import app.repository.ContactUsRepository;
import app.share.AppPreferences;

public final class ProvideHelperFactory {

    public static ContactUsRepository provideHelper(AppPreferences preferences, FuelService fuelService) {
        return new ContactUsRepository(preferences, fuelService);
    }
}
