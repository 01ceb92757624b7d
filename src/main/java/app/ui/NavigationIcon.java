/*
 * Lists the navigation icon kinds: menu, close, back or custom.
 */
package app.ui;

public enum NavigationIcon {
    MENU,
    CLOSE,
    BACK,
    CUSTOM
}
