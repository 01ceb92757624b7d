package ai.dalnefen.android.ui.menu;

/**
 * Hilt entry interface that the activity component is cast to for member injection of the left
 * menu.
 */
public interface LeftMenuComponent {
    /**
     * Fills the activity's injected members from the activity component.
     */
    void injectLeftMenuActivity(LeftMenuActivity activity);
}
