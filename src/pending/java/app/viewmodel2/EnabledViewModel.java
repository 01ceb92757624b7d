/*
 * Component whose isEnabled always returns true, so ViewModelFactories always includes it.
 */
package app.viewmodel2;

import app.camera.impl.Component;

public class EnabledViewModel implements Component {
    static boolean isEnabled() {
        return true;
    }
}
