package auth;

import mvi.MviAction;

/** The auth home view model's Action type: it handles none yet. */
public interface Action extends MviAction {
}
