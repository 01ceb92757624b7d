/*
 * Injection entry point that fills in a DraftsFragment's dependencies.
 */
package app.ui.drafts;

public interface DraftsFragmentInjector {
    void inject(DraftsFragment draftsFragment);
}
