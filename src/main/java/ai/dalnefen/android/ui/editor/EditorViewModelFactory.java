/*
 * Creates the editor view model for whatever class is asked for, each time with a new
 * HintRepository and an Analytics built on the application context.
 */
package ai.dalnefen.android.ui.editor;

import ai.dalnefen.android.managers.Analytics;
import ai.dalnefen.android.repository.HintRepository;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Builds the older editor's view model, with its own editor state and the app's analytics.
 */
public final class EditorViewModelFactory implements ViewModelProvider.Factory {

    private final Context appContext;

    public EditorViewModelFactory(Context context) {
        // Keeping the application context means neither the factory nor its Analytics holds an
        // activity.
        this.appContext = context.getApplicationContext();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new EditorViewModel(new HintRepository(), new Analytics(appContext));
    }
}
