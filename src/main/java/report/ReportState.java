/*
 * Defines two report actions: an Idle singleton, and Ready, which carries one report item and
 * equals another Ready that holds an equal item.
 */
package report;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.report.ReportItem;

import mvi.MviAction;

public abstract class ReportState implements MviAction {

  public static final class Idle extends ReportState  {

    public static final Idle INSTANCE = new Idle();

    private Idle() {
      super(null);
    }
  }

  public static final class Ready extends ReportState  {
    private final ReportItem data;

    public Ready(ReportItem data) {
      super(null);
      Intrinsics.checkNotNullParameter(data, "data");
      this.data = data;
    }

    public final ReportItem getData() {
      return this.data;
    }

      @Override
      public boolean equals(Object obj) {
        if (this == obj) {
          return true;
        }
        if (!(obj instanceof Ready)) {
          return false;
        }
        Ready other = (Ready) obj;
        if (!Intrinsics.areEqual(this.data, other.data)) {
          return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
      // Relies on data being non-null, which the constructor check ensures.
      return data.hashCode();
    }

    @Override
    public String toString() {
      // Prints as Report(data=...), the same form ReportEvent.ItemClicked uses, so the two look
      // alike in logs.
      return "Report(data=" + data + ")";
    }
  }

  private ReportState() {}

  public /* synthetic */ ReportState(DefaultConstructorMarker defaultConstructorMarker) {
    this();
  }
}
