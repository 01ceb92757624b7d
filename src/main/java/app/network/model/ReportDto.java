/*
 * Report submission pointing at an item by reference_id, with the report text and a numeric type.
 * The constructor requires a non-null report string; the two ints have no range check, so any
 * value is sent as given.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ReportDto {
    @SerializedName("reference_id")
    private final int referenceId;
    @SerializedName("report")
    private final String report;
    @SerializedName("type")
    private final int type;

    public ReportDto(int referenceId, String report, int type) {
        // Throws before assignment when report is null, so no instance is made.
        Intrinsics.checkNotNullParameter(report, "report");
        this.referenceId = referenceId;
        this.report = report;
        this.type = type;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReportDto)) {
            return false;
        }
        ReportDto reportDto = (ReportDto) other;
        if (this.referenceId != reportDto.referenceId || !Intrinsics.areEqual(this.report, reportDto.report) || this.type != reportDto.type) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: referenceId 1, report "a" and type 2 give (31+97)*31+2 = 3970.
        return (((this.referenceId * 31) + this.report.hashCode()) * 31) + this.type;
    }

    public String toString() {
        return "ReportDto(referenceId=" + this.referenceId + ", report=" + this.report + ", type=" + this.type + ")";
    }
}
