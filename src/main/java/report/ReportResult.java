/*
 * Defines the results the report sheet renders: the singletons Started and Closed, an Error and a
 * Success that each carry an optional message, and Items with a list of report items. Error,
 * Success and Items compare by their single field, so equal payloads give equal objects. The
 * private constructor is reached only through the marker overload.
 */
package report;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.report.ReportItem;

import mvi.MviState;

public abstract class ReportResult implements MviState {

  public static final class Started extends ReportResult  {

    public static final Started INSTANCE = new Started();

    private Started() {
      super(null);
    }
  }

  public static final class Error extends ReportResult  {
    private final String error;

    public Error(String error) {
      super(null);
      this.error = error;
    }

    public final String getError() {
      return this.error;
    }

    /**
     * Default-argument handling: when bit 1 of mask is set, the argument is dropped and null is
     * used. For example, Error("x", 1, null) gives a null message, while mask 0 keeps "x".
     */
    public /* synthetic */ Error(String error, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : error);
    }

    /**
     * Equivalent to new Error(null), since the mask path above yields a null message.
     */
    public Error() {
      this((String) null, 1, (DefaultConstructorMarker) null);
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof Error)) {
        return false;
      }
      Error other = (Error) obj;
      if (!Intrinsics.areEqual(this.error, other.error)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // A null message hashes to 0, which matches equals treating two null messages as equal.
      if (error == null) {
        return 0;
      }
      return this.error.hashCode();
    }

    @Override
    public String toString() {
      return "OnError(error=" + this.error + ")";
    }
  }

  public static final class Success extends ReportResult {
    private final String message;

    public Success(String message) {
      super(null);
      this.message = message;
    }

    public final String getMessage() {
      return this.message;
    }

    public /* synthetic */ Success(String message, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : message);
    }

    /**
     * Takes the same default path as Error, so the message is null, and ReportFragment shows it as
     * the text "null" in its toast.
     */
    public Success() {
      this((String) null, 1, (DefaultConstructorMarker) null);
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof Success)) {
        return false;
      }
      Success other = (Success) obj;
      if (!Intrinsics.areEqual(this.message, other.message)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      if (message == null) {
        return 0;
      }
      return this.message.hashCode();
    }

    @Override
    public String toString() {
      return "ReportSuccess(message=" + this.message + ")";
    }
  }

  /**
   * Holds the given list without copying it. Two Items built on lists with equal contents are
   * equal.
   */
  public static final class Items extends ReportResult  {
    private final List<ReportItem> data;

    public Items(List<ReportItem> data) {
      super(null);
      Intrinsics.checkNotNullParameter(data, "data");
      this.data = data;
    }

    public final List<ReportItem> getData() {
      return this.data;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof Items)) {
        return false;
      }
      Items other = (Items) obj;
      if (!Intrinsics.areEqual(this.data, other.data)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return this.data.hashCode();
    }

    @Override
    public String toString() {
      return "ReportItems(data=" + this.data + ")";
    }
  }

  public static final class Closed extends ReportResult  {

    public static final Closed INSTANCE = new Closed();

    private Closed() {
      super(null);
    }
  }

  private ReportResult() {}

  public /* synthetic */ ReportResult(DefaultConstructorMarker defaultConstructorMarker) {
    this();
  }
}
