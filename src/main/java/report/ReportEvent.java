/*
 * Defines the two intents the report sheet sends to its view model: a singleton Dismiss, and an
 * ItemClicked that carries the chosen report item.
 */
package report;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.report.ReportItem;

import mvi.MviIntent;

/**
 * The permits clause limits subclasses to the two nested classes, which reach the private
 * constructor through the marker overload.
 */
public abstract sealed class ReportEvent implements MviIntent permits ReportEvent.Dismiss, ReportEvent.ItemClicked {

  public static final class Dismiss extends ReportEvent {

    public static final Dismiss INSTANCE = new Dismiss();

    private Dismiss() {
      super(null);
    }
  }

  public static final class ItemClicked extends ReportEvent {
    private final ReportItem item;

    public ItemClicked(ReportItem data) {
      super(null);
      Intrinsics.checkNotNullParameter(data, "data");
      this.item = data;
    }

    public final ReportItem getItem() {
      return this.item;
    }

    /**
     * Two clicks are equal when their items are equal by equals, so the same item dispatched twice
     * compares equal.
     */
    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof ItemClicked)) {
        return false;
      }
      ItemClicked other = (ItemClicked) obj;
      if (!Intrinsics.areEqual(this.item, other.item)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return this.item.hashCode();
    }

    @Override
    public String toString() {
      return "Report(data=" + this.item + ")";
    }
  }

  private ReportEvent() {}

  public /* synthetic */ ReportEvent(DefaultConstructorMarker defaultConstructorMarker) {
    this();
  }
}
