/*
 * Hilt-injected MVI view model for the authentication screen. It fixes the base class's type
 * parameters to the auth Intent2, Action and State types. It also overrides the base's two hooks:
 * toAction, which turns an Intent2 into an Action, and handleAction, which receives that Action.
 */
package ai.dalnefen.android.ui.authentication.main;

import ai.dalnefen.android.base.viewmodel.BaseMviViewModel;

import auth.Action;
import auth.Intent2;
import auth.State;

import dagger.hilt.android.lifecycle.HiltViewModel;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

@HiltViewModel
public final class AuthenticationViewModel extends BaseMviViewModel<Intent2, Action, State> {
    @Override protected void handleAction(Action action) {
        Intrinsics.checkNotNullParameter(action, "action");
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override protected Action toAction(Intent2 event) {
        Intrinsics.checkNotNullParameter(event, "intent");
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }
}
