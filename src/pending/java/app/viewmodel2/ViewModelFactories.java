/*
 * Builds the default component list, adding ForceCompatQuirk and then EnabledViewModel, each only
 * when its static isEnabled returns true. Every call returns a new mutable list.
 */
package app.viewmodel2;

import java.util.ArrayList;
import java.util.List;

import app.camera.impl.Component;

public class ViewModelFactories {
    static List<Component> createDefaultFactories() {
        List<Component> list = new ArrayList<>();
        if (ForceCompatQuirk.isEnabled()) {
            list.add(new ForceCompatQuirk());
        }
        if (EnabledViewModel.isEnabled()) {
            list.add(new EnabledViewModel());
        }
        return list;
    }
}
