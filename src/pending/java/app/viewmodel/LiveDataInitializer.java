package app.viewmodel;

import androidx.lifecycle.x_2;

import cf.Function0;
import df.Lambda;

/**
 * Shared stateless factory; every call makes a new live data instance, so nothing is shared
 * between callers.
 */
public final class LiveDataInitializer extends Lambda implements Function0<x_2<Object>> {
    public static final LiveDataInitializer INSTANCE = new LiveDataInitializer();

    public final x_2<Object> invoke() {
        return new x_2<>();
    }

    public LiveDataInitializer() {
        super(0);
    }
}
