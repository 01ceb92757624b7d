package auth;

import mvi.MviState;

/** The auth home view model's State type: it handles none yet. */
public interface State extends MviState {
}
