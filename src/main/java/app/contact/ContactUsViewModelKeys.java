/*
 * Supplies the fully qualified ContactUsViewModel class name that Hilt's ViewModel map uses as the
 * key for that ViewModel.
 */
package app.contact;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class ContactUsViewModelKeys {

    @HiltViewModelMap.KeySet
    public static String getViewModelClassName() {
        return "ai.dalnefen.android.ui.settings.sections.contact.ContactUsViewModel";
    }
}
