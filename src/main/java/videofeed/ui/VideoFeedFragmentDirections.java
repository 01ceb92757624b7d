/*
 * Builds the navigation action from the video feed to the video activity, carrying one int style
 * id in the argument bundle. Callers obtain it through `Companion.actionToVideoActivity`, because
 * the action class itself is private.
 */
package videofeed.ui;

import ai.dalnefen.android.R;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class VideoFeedFragmentDirections {
  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    @NotNull
    public final NavDirections actionToVideoActivity(final int styleId) {
      return new ActionToVideoActivity(styleId);
    }
  }

  private static final class ActionToVideoActivity implements NavDirections {

    private final int styleId;

    public ActionToVideoActivity(final int styleId) {
      this.styleId = styleId;
    }

    public ActionToVideoActivity(int styleId, int mask, DefaultConstructorMarker marker) {
      // When bit 0 of the mask is set, the style id defaults to -1; the no-arg constructor uses
      // this, so it yields -1.
      this((mask & 1) != 0 ? -1 : styleId);
    }

    public ActionToVideoActivity() {
      this(0, 1, null);
    }

    @Override
    public int getActionId() {
      return R.id.action_videoFeedFragment_to_videoActivity;
    }

    @NotNull
    @Override
    public Bundle getArguments() {
      Bundle result = new Bundle();
      // Stored under the key "styleId" as an int; the same id alone decides `equals` and
      // `hashCode`.
      result.putInt("styleId", this.styleId);
      return result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (!(object instanceof ActionToVideoActivity)) {
        return false;
      }
      ActionToVideoActivity that = (ActionToVideoActivity) object;
      if (this.styleId != that.styleId) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // The id itself serves as the hash, which agrees with `equals` comparing only the id.
      return this.styleId;
    }

    @Override
    public String toString() {
      return "ActionVideoFeedFragmentToVideoActivity(styleId=" + styleId + ")";
    }
  }
}
