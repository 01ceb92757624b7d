package profilehome

import mvi.MviState
import profile.UserProfileModel

/** Profile home states: a loaded profile (local or from the server), or a load failure's message. */
sealed class ListState : MviState {
    /**
     * Carries a profile, either the stored one or the server's.
     */
    data class Loading(val profile: UserProfileModel) : ListState()
    /**
     * Holds only the failure text; no profile comes with it.
     */
    data class Idle(val message: String) : ListState()
}
