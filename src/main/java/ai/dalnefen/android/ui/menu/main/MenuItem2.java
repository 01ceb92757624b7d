package ai.dalnefen.android.ui.menu.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import settings.menu.MenuItem;

/**
 * A row of the left menu: its title and action, shown by menu.MenuAdapter; a row with neither is a
 * gap.
 */
public final class MenuItem2 extends MenuItem {

    public MenuItem2(int title, Function0<Unit> action) {
        // The remaining flags stay false and the other field null; only the title and action vary
        // per row.
        super(title, false, false, action, null, false);
    }

    // Applies the default (no title, no action) to each parameter whose bit is set in mask.
    public MenuItem2(int title, Function0<Unit> action, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : title, (mask & 2) != 0 ? null : action);
    }
}
