/*
 * Static helpers that each call i() on the given config and forward their other arguments to one
 * method of the returned object, returning its result unchanged. They keep no state and add no
 * checks, so how absent options, nulls and priorities are handled is left to the forwarded
 * methods.
 */
package app.camera.impl;

import java.util.Set;

public final class ConfigExtensions {

    public static boolean containsOption(androidx.camera.core.impl.w_2 config, androidx.camera.core.impl.n_2.a_2 option) {
        return config.i().b(option);
    }

    /**
     * The only helper that takes a String tag, which it passes ahead of the option; it returns
     * nothing.
     */
    public static void insertOption(androidx.camera.core.impl.w_2 config, String tag, androidx.camera.core.impl.n_2.b option) {
        config.i().m(tag, option);
    }

    public static androidx.camera.core.impl.n_2.c_2 getOptionPriority(androidx.camera.core.impl.w_2 config,
            androidx.camera.core.impl.n_2.a_2 option) {
        return config.i().e(option);
    }

    public static Set getOptionValues(androidx.camera.core.impl.w_2 config, androidx.camera.core.impl.n_2.a_2 option) {
        return config.i().v(option);
    }

    public static Set listOptions(androidx.camera.core.impl.w_2 config) {
        return config.i().c();
    }

    public static Object getOption(androidx.camera.core.impl.w_2 config, androidx.camera.core.impl.n_2.a_2 option) {
        return config.i().a(option);
    }

    public static Object replaceOption(androidx.camera.core.impl.w_2 config, androidx.camera.core.impl.n_2.a_2 option, Object value) {
        return config.i().d(option, value);
    }

    public static Object retrieveOptionWithPriority(androidx.camera.core.impl.w_2 config, androidx.camera.core.impl.n_2.a_2 option,
            androidx.camera.core.impl.n_2.c_2 priority) {
        return config.i().n(option, priority);
    }
}
