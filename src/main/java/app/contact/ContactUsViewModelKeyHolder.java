/*
 * KeyProvider that returns the ContactUs ViewModel key after passing it through
 * StringCodec.requireNonNull.
 */
package app.contact;

import codec.StringCodec;

import provision.KeyProvider;

public final class ContactUsViewModelKeyHolder implements KeyProvider {
    public static String provide() {
        return StringCodec.requireNonNull(ContactUsViewModelKeys.getViewModelClassName());
    }
}
