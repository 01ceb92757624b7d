package app.contact;

import codec.StringCodec;

import provider.KeyProvider;

public final class ContactUsViewModelKeyHolder implements KeyProvider {
    /**
     * Returns the key-set class name after passing it through StringCodec.encode.
     */
    public static String getViewModelKey() {
        return StringCodec.encode(ContactUsViewModelKeys.getViewModelClassName());
    }
}
