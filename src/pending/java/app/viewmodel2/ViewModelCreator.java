/*
 * Looks up components by class in a single ComponentList, which is built from ViewModelFactories'
 * defaults when this class is first initialized.
 */
package app.viewmodel2;

import app.camera.impl.ComponentList;
import app.camera.impl.Component;

public class ViewModelCreator {
    private static final ComponentList factory = new ComponentList(ViewModelFactories.createDefaultFactories());

    public static <T extends Component> T create(Class<T> cls) {
        return factory.getComponent(cls);
    }
}
