/*
 * Wraps the given FuelService in a new FirebaseRepository on each call.
 */
package di;

import app.network.FuelService;
import app.repository.FirebaseRepository;

public final class ProvideApiServiceFactory {

    public static FirebaseRepository provideApiService(FuelService fuelService) {
        return new FirebaseRepository(fuelService);
    }
}
