package auth;

import mvi.MviIntent;

/** The auth home view model's Intent2 type: it handles none yet. */
public interface Intent2 extends MviIntent {
}
