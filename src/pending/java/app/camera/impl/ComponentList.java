/*
 * Holds a private copy of a Component list and finds entries by class, so later changes to the
 * caller's list do not reach it.
 */
package app.camera.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ComponentList {
    private final List<Component> components;

    public ComponentList(List<Component> list) {
        this.components = new ArrayList<>(list);
    }

    public boolean hasComponent(Class<? extends Component> cls) {
        Iterator<Component> it = this.components.iterator();
        while (it.hasNext()) {
            // Matches subclasses too, while getComponent needs the exact class, so hasComponent
            // can be true where getComponent returns null.
            if (cls.isAssignableFrom(it.next().getClass())) {
                return true;
            }
        }
        return false;
    }

    public <T extends Component> T getComponent(Class<T> cls) {
        Iterator<Component> it = this.components.iterator();
        while (it.hasNext()) {
            T t = (T) it.next();
            // Returns the first element whose runtime class is exactly cls; if none matches, the
            // result is null.
            if (t.getClass() == cls) {
                return t;
            }
        }
        return null;
    }
}
