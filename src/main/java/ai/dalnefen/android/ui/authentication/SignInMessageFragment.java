/*
 * Shows a one-off sign-in message screen. onCreateView inflates the layout binding and keeps it in
 * a field, and onViewCreated then uses that binding to wire the action button, so onCreateView
 * must run first. Tapping the button closes the screen and stores in the preferences that the
 * message was shown.
 */
package ai.dalnefen.android.ui.authentication;

import ai.dalnefen.android.k.SignInMessageBinding;
import app.ui.FragmentUtils;
import app.share.AppPreferences;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class SignInMessageFragment extends AuthenticationBaseFragment {

    public AppPreferences localDataRepository;

    public SignInMessageBinding binding;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.actionButton.setOnClickListener(v -> {
            FragmentUtils.navigateUp(this);
            // The flag is written only on this tap, so leaving the screen any other way does not
            // mark the message as shown.
            getLocalDataRepository().setSignInMessageShown(true);
        });
    }

    public final AppPreferences getLocalDataRepository() {
        return this.localDataRepository;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        SignInMessageBinding binding = SignInMessageBinding.inflate(inflater, container, false);
        this.binding = binding;
        return binding.getRoot();
    }
}
