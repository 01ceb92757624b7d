package app.foryou.post;

import oe.d_2;

import pe.a_2;

public final class ViewModelKeyProvider implements a_2 {

    public static String getKey() {
        // The key set is passed through d_2.d before it is returned.
        return d_2.d(ViewModelKeys.getKeySet());
    }
}
