/*
 * Describes one row of the settings menu: a title value, whether it is a footer, a tap action,
 * and, for rows with a switch, the switch's initial checked state and the callback to run when it
 * changes. Instances are immutable; copy and copy$default make changed versions. The mask
 * constructor and the no-argument constructor fill skipped parameters with zero, false or null.
 * Equality compares the function objects with their own equals, so rows built with different
 * lambda instances may compare unequal.
 */
package settings.menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Not final, unlike the other value classes here, so it can be subclassed.
 */
public class MenuItem {
    private final int title;
    private final boolean hasSwitch;
    private final boolean isFooter;
    /**
     * May be null when the row has no tap behaviour; callers must check before invoking.
     */
    private final Function0<Unit> action;
    /**
     * Receives the new checked state; null for rows without a switch.
     */
    private final Function1<Boolean, Unit> switchCheckedFunc;
    private final boolean switchHasChecked;

    public MenuItem(int title, boolean hasSwitch, boolean isFooter, Function0<Unit> action,
                    Function1<? super Boolean, Unit> switchCheckedFunc, boolean switchHasChecked) {
        this.title = title;
        this.hasSwitch = hasSwitch;
        this.isFooter = isFooter;
        this.action = action;
        // Narrows the wildcard type for storage; safe to read back as a Boolean consumer because
        // the stored function accepts any Boolean.
        this.switchCheckedFunc = (Function1<Boolean, Unit>) switchCheckedFunc;
        this.switchHasChecked = switchHasChecked;
    }

    public final Function0<Unit> getAction() {
        return this.action;
    }

    public final boolean hasSwitch() {
        return this.hasSwitch;
    }

    public final Function1<Boolean, Unit> getSwitchCheckedFunc() {
        return this.switchCheckedFunc;
    }

    public final boolean getSwitchHasChecked() {
        return this.switchHasChecked;
    }

    public final int getTitle() {
        return this.title;
    }

    public final boolean isFooter() {
        return this.isFooter;
    }

    // Applies the default value to every parameter whose bit is set in mask.
    public MenuItem(int title, boolean hasSwitch, boolean isFooter, Function0 action, Function1 switchCheckedFunc, boolean switchHasChecked, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is title, 2 hasSwitch, 4 isFooter, 8 action, 16 switchCheckedFunc and 32
        // switchHasChecked; a set bit replaces the argument with 0, false or null.
        this((mask & 1) != 0 ? 0 : title,
                (mask & 2) != 0 ? false : hasSwitch,
                (mask & 4) != 0 ? false : isFooter,
                (mask & 8) != 0 ? null : action,
                (mask & 16) != 0 ? null : switchCheckedFunc,
                (mask & 32) != 0 ? false : switchHasChecked);
    }

    public MenuItem() {
        // Mask 63 sets all six bits, so the result has title 0, no switch, not a footer and no
        // callbacks.
        this(0, false, false, (Function0) null, (Function1) null, false, 63, (DefaultConstructorMarker) null);
    }

    // Copies the item, taking the current value for every parameter whose bit is set in mask.
    public static MenuItem copy$default(MenuItem item, int title, boolean hasSwitch, boolean isFooter, Function0 action, Function1 switchCheckedFunc, boolean switchHasChecked, int mask, Object unused) {
        // A set bit keeps the item's current value, in the same bit order as the mask constructor.
        // For example mask 62 changes only the title.
        if ((mask & 1) != 0) {
            title = item.title;
        }

        if ((mask & 2) != 0) {
            hasSwitch = item.hasSwitch;
        }

        if ((mask & 4) != 0) {
            isFooter = item.isFooter;
        }

        if ((mask & 8) != 0) {
            action = item.action;
        }

        if ((mask & 16) != 0) {
            switchCheckedFunc = item.switchCheckedFunc;
        }

        if ((mask & 32) != 0) {
            switchHasChecked = item.switchHasChecked;
        }

        return item.copy(title, hasSwitch, isFooter, (Function0<Unit>) action, switchCheckedFunc, switchHasChecked);
    }

    public final MenuItem copy(int title, boolean hasSwitch, boolean isFooter, Function0<Unit> action,
                               Function1<? super Boolean, Unit> switchCheckedFunc, boolean switchHasChecked) {
        return new MenuItem(title, hasSwitch, isFooter, action, switchCheckedFunc, switchHasChecked);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MenuItem) {
                MenuItem that = (MenuItem) other;
                if (this.title != that.title) {
                    return false;
                }

                if (this.hasSwitch != that.hasSwitch) {
                    return false;
                }

                if (this.isFooter != that.isFooter) {
                    return false;
                }

                // Function objects compare with their own equals, so a null action equals only
                // another null action.
                if (!Intrinsics.areEqual(this.action, that.action)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.switchCheckedFunc, that.switchCheckedFunc)) {
                    return false;
                }

                if (this.switchHasChecked != that.switchHasChecked) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    public int hashCode() {
        int result = this.title * 31;
        result = (result + (this.hasSwitch ? 1 : 0)) * 31;
        result = (result + (this.isFooter ? 1 : 0)) * 31;
        // Null callbacks add 0; booleans add 1 or 0, in the same order as equals checks them.
        result = (result + (this.action == null ? 0 : this.action.hashCode())) * 31;
        result = (result + (this.switchCheckedFunc != null ? this.switchCheckedFunc.hashCode() : 0)) * 31;
        return result + (this.switchHasChecked ? 1 : 0);
    }

    public String toString() {
        return "MenuItem(title=" + this.title + ", hasSwitch=" + this.hasSwitch + ", isFooter=" + this.isFooter
                + ", action=" + this.action + ", switchCheckedFunc=" + this.switchCheckedFunc
                + ", switchHasChecked=" + this.switchHasChecked + ")";
    }
}
