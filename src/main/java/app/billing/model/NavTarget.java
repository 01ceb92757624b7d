/*
 * Navigation targets mapped to ids: LOGIN and REGISTER give their fragment resource ids,
 * GOOGLE_LOGIN gives its own ordinal (3), and HOME and NO_DIRECTION both give NO_DIRECTION's
 * ordinal (0).
 */
package app.billing.model;

import ai.dalnefen.android.R;

import kotlin.NoWhenBranchMatchedException;

public enum NavTarget {
    NO_DIRECTION, LOGIN, REGISTER, GOOGLE_LOGIN, HOME;

    public final int getNavId() {
        switch (this) {
            case LOGIN: {
                return R.id.signInFragment;
            }
            case REGISTER: {
                return R.id.registerFragment;
            }
            case GOOGLE_LOGIN: {
                return GOOGLE_LOGIN.ordinal();
            }
            case HOME:
            case NO_DIRECTION: {
                return NO_DIRECTION.ordinal();
            }
        }
        throw new NoWhenBranchMatchedException();
    }
}
