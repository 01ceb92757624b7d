/*
 * Base for MVI screens. In onCreate it inflates the data-binding layout named by getLayoutId, then
 * observes the view model's state LiveData, storing each emitted state and passing it to render.
 * Subclasses supply the layout id, the view model and the StateRenderer render method.
 * getViewModel must return a usable view model when onCreate runs.
 */
package ai.dalnefen.android.base.activity;

import ai.dalnefen.android.base.viewmodel.BaseMviViewModel;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.ui.ActivityUtils;

import mvi.MviAction;
import mvi.MviIntent;
import mvi.MviState;
import mvi.StateRenderer;

public abstract class BaseMviActivity<I extends MviIntent, A extends MviAction, S extends MviState,
        B extends ViewDataBinding, VM extends BaseMviViewModel<I, A, S>>
        extends BaseActivity implements StateRenderer<S> {

    protected B binding;

    private S state;

    protected final B getBinding() {
        return binding;
    }

    protected final void setBinding(final B binding) {
        this.binding = binding;
    }

    /**
     * The last state is cached before rendering, so the activity always holds the state it last
     * drew.
     */
    private static void onStateChanged(final BaseMviActivity activity,
                                       final MviState state) {
        activity.state = state;
        activity.render(state);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is set before observing, so render can already use it for the first
        // delivered state.
        setBinding(ActivityUtils.setContentViewBinding(this, getLayoutId()));
        getViewModel().getState().observe(this, state -> onStateChanged(this, state));
    }

    public abstract int getLayoutId();

    public abstract VM getViewModel();

}
