package ai.dalnefen.android.ui.menu;

import ai.dalnefen.android.base.view.BaseActivity;

import android.os.Bundle;

import androidx.lifecycle.h0;

import f.a.c.c_2;
import f.a.c.e_2;

public abstract class Hilt_LeftMenuActivity extends BaseActivity implements c_2 {

    /**
     * Volatile so the double-checked lock below publishes a fully built manager to other threads.
     */
    private volatile dagger.hilt.android.internal.managers.a componentManager;
    private final Object componentLock = new Object();

    /**
     * Creates the component manager at most once; the second null check stops two threads both
     * creating it.
     */
    public final dagger.hilt.android.internal.managers.a getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected dagger.hilt.android.internal.managers.a createComponentManager() {
        return new dagger.hilt.android.internal.managers.a(this);
    }

    protected void injectActivity() {
        // Cast holds only because this activity's component is built as a LeftMenuComponent.
        LeftMenuComponent appJetpackComponent = (LeftMenuComponent) this.f();
        e_2.a(this);
        // The cast means only LeftMenuActivity may extend this class.
        appJetpackComponent.injectLeftMenuActivity((LeftMenuActivity) this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dependencies must be injected before the activity's own setup runs.
        this.injectActivity();
        super.onCreate(savedInstanceState);
    }

    @Override
    public final Object f() {
        return this.getComponentManager().f();
    }

    @Override
    public h0.b z() {
        // Prefers the Hilt-aware factory so injected view models can be built; falls back to the
        // platform default.
        h0.b factory = f.a.b.c.c.a.a(this);
        return factory != null ? factory : super.z();
    }
}
