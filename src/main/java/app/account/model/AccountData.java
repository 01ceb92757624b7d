/*
 * Holds an optional local data store together with an optional sign-in error message as an
 * immutable pair. Equality, hashing and text form are all value-based, and either field may be
 * null.
 */
package app.account.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.store.LocalDataStore;

public final class AccountData {
    private final LocalDataStore account;
    private final String signInErrorMessage;

    public final LocalDataStore getAccount() {
        return this.account;
    }

    public final String getSignInErrorMessage() {
        return this.signInErrorMessage;
    }

    public AccountData(LocalDataStore account, String signInErrorMessage) {
        this.account = account;
        this.signInErrorMessage = signInErrorMessage;
    }

    /**
     * Each mask bit replaces one argument with null: bit 1 clears account and bit 2 clears the
     * message, so a mask of 2 keeps the store and drops the message.
     */
    public AccountData(LocalDataStore account, String signInErrorMessage, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : account, (mask & 2) != 0 ? null : signInErrorMessage);
    }

    /**
     * Passes mask 3, so both fields start as null.
     */
    public AccountData() {
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AccountData)) {
            return false;
        }
        AccountData other = (AccountData)object;
        if (!Intrinsics.areEqual(this.account, other.account)) return false;
        if (!Intrinsics.areEqual(this.signInErrorMessage, other.signInErrorMessage)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        LocalDataStore account = this.account;
        // Combines the fields as account hash times 31 plus message hash, with null counting as 0;
        // two empty instances therefore both hash to 0.
        int result = (account == null ? 0 : account.hashCode()) * 31;
        String signInErrorMessage = this.signInErrorMessage;
        return result + (signInErrorMessage == null ? 0 : signInErrorMessage.hashCode());
    }

    @Override
    public String toString() {
        LocalDataStore localDataStore = this.account;
        String signInErrorMessage = this.signInErrorMessage;
        return "AccountData(account=" + localDataStore + ", signInErrorMessage=" + signInErrorMessage + ")";
    }
}
