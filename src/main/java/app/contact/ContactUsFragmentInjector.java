/*
 * Injection contract that HiltInjectableFragment calls on its generated component to fill a
 * ContactUsFragment's dependencies.
 */
package app.contact;

import ai.dalnefen.android.ui.settings.sections.contact.ContactUsFragment;

public interface ContactUsFragmentInjector {
    void injectContactUsFragment(ContactUsFragment fragment);
}
