/*
 * Defines the closed set of actions the settings menu sends: a request to load the menu items for
 * an activity, and a request to open a social network using a context. Each action is an immutable
 * value whose equality and hash come from its fields. Null arguments are rejected at construction.
 */
package settings.menu;

import ai.dalnefen.android.ui.settings.home.SocialNetwork;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import mvi.MviAction;

public abstract sealed class MenuAction implements MviAction {
    /**
     * Private, so only the nested classes can extend the sealed type; they reach it through the
     * marker constructor below.
     */
    private MenuAction() {
    }

    public MenuAction(DefaultConstructorMarker marker) {
        this();
    }

    public static final class GetMenuItems extends MenuAction {
        private final AppCompatActivity activity;

        public GetMenuItems(AppCompatActivity activity) {
            super((DefaultConstructorMarker) null);
            // The activity is required, and hashCode depends on it being non-null.
            Intrinsics.checkNotNullParameter(activity, "activity");
            this.activity = activity;
        }

        public final AppCompatActivity getActivity() {
            return this.activity;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof GetMenuItems) {
                    GetMenuItems that = (GetMenuItems) other;
                    // Activities compare with their own equals, so two requests for the same
                    // activity instance are equal.
                    if (!Intrinsics.areEqual(this.activity, that.activity)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }

            return true;
        }

        public int hashCode() {
            return this.activity.hashCode();
        }

        public String toString() {
            AppCompatActivity activity = this.activity;
            return "GetMenuItems(activity=" + activity + ')';
        }
    }

    public static final class OpenSocial extends MenuAction {
        private final Context ctx;
        private final SocialNetwork socialApp;

        public OpenSocial(Context ctx, SocialNetwork socialApp) {
            super((DefaultConstructorMarker) null);
            // Both arguments are required; hashCode calls hashCode on each without a null check.
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            Intrinsics.checkNotNullParameter(socialApp, "socialApp");
            this.ctx = ctx;
            this.socialApp = socialApp;
        }

        public final Context getCtx() {
            return this.ctx;
        }

        public final SocialNetwork getSocialApp() {
            return this.socialApp;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof OpenSocial) {
                    OpenSocial that = (OpenSocial) other;
                    if (!Intrinsics.areEqual(this.ctx, that.ctx)) {
                        return false;
                    }

                    // socialApp is compared by reference.
                    if (this.socialApp != that.socialApp) {
                        return false;
                    }
                } else {
                    return false;
                }
            }

            return true;
        }

        public int hashCode() {
            // Context hash times 31 plus the social network's hash.
            return this.ctx.hashCode() * 31 + this.socialApp.hashCode();
        }

        public String toString() {
            Context ctx = this.ctx;
            SocialNetwork socialApp = this.socialApp;
            return "OpenSocial(ctx=" + ctx + ", socialApp=" + socialApp + ')';
        }
    }
}
