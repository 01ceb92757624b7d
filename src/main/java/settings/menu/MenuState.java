/*
 * States the settings menu view model can emit: the built list of menu rows with a flag for a pro
 * account, an integer result of an item action, or NoOp when there is nothing to render. MenuItems
 * and ItemAction compare by value. NoOp is a singleton without its own equals, so it is matched by
 * identity through INSTANCE.
 */
package settings.menu;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import mvi.MviState;

public abstract sealed class MenuState implements MviState {
    /**
     * Private, so only the nested classes can extend the sealed type, through the marker
     * constructor.
     */
    private MenuState() {
    }

    public MenuState(DefaultConstructorMarker marker) {
        this();
    }

    public static final class MenuItems extends MenuState {
        /**
         * Kept as given, so later changes the caller makes to the list show through this state and
         * change its hash.
         */
        private final ArrayList<MenuItem> items;
        private final boolean isProAccount;

        public MenuItems(ArrayList<MenuItem> items, boolean isProAccount) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(items, "items");
            this.items = items;
            this.isProAccount = isProAccount;
        }

        public final ArrayList<MenuItem> getItems() {
            return this.items;
        }

        public final boolean isProAccount() {
            return this.isProAccount;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof MenuItems) {
                    MenuItems that = (MenuItems) other;
                    // Compares the lists element by element with MenuItem.equals, so equal rows in
                    // the same order make equal states.
                    if (!Intrinsics.areEqual(this.items, that.items)) {
                        return false;
                    }

                    if (this.isProAccount != that.isProAccount) {
                        return false;
                    }
                } else {
                    return false;
                }
            }

            return true;
        }

        public int hashCode() {
            int result = this.items.hashCode() * 31;
            return result + (this.isProAccount ? 1 : 0);
        }

        public String toString() {
            ArrayList items = this.items;
            boolean isProAccount = this.isProAccount;
            return "MenuItems(items=" + items + ", isProAccount=" + isProAccount + ')';
        }
    }

    public static final class ItemAction extends MenuState {
        private final int value;

        public ItemAction(int value) {
            super((DefaultConstructorMarker) null);
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof ItemAction) {
                    ItemAction that = (ItemAction) other;
                    if (this.value != that.value) {
                        return false;
                    }
                } else {
                    return false;
                }
            }

            return true;
        }

        public int hashCode() {
            // The value itself is the hash, so ItemAction(3) hashes to 3.
            return this.value;
        }

        public String toString() {
            int value = this.value;
            return "ItemAction(value=" + value + ')';
        }
    }

    public static final class NoOp extends MenuState {
        /**
         * The only instance; the constructor is private and equality falls back to identity.
         */
        public static final NoOp INSTANCE = new NoOp();

        private NoOp() {
            super((DefaultConstructorMarker) null);
        }
    }
}
