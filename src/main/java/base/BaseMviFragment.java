/*
 * Fragment base for the MVI pattern. After the view is created, it observes the view model's state
 * for the view's lifetime and passes each non-null state to render, which subclasses implement.
 */
package base;

import ai.dalnefen.android.base.viewmodel.BaseMviViewModel;

import mvi.MviAction;
import mvi.MviIntent;
import mvi.MviState;
import mvi.StateRenderer;

import android.os.Bundle;
import android.view.View;

public abstract class BaseMviFragment<I extends MviIntent, A extends MviAction, S extends MviState, VM extends BaseMviViewModel<I, A, S>> extends BaseFragment implements StateRenderer<S> {

    public abstract VM getViewModel();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Observing with the view lifecycle owner stops updates once the view is destroyed and
        // avoids stacking observers when the view is recreated.
        getViewModel().getState().observe(getViewLifecycleOwner(), state -> {
            if (state != null) {
                render(state);
            }
        });
    }
}
