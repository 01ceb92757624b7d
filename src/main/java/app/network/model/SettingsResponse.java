/*
 * App settings delivered by the server: a list of report texts, a text settings key and the
 * Android app version number. Gson writes the non-final fields directly, since no constructor sets
 * them. Getters expose the version and the report texts but not the key, and equals compares all
 * three, the list through its own equals.
 */
package app.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SettingsResponse {
    @Expose
    @SerializedName("report_texts")
    private List<String> reportTexts;
    @Expose
    @SerializedName("text_settings_key")
    private String textSettingsKey;
    @Expose
    @SerializedName("app_version_android")
    private int appVersionAndroid;

    public final int getAppVersionAndroid() {
        return appVersionAndroid;
    }

    public final List<String> getReportTexts() {
        return reportTexts;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingsResponse)) {
            return false;
        }
        SettingsResponse settingsResponse = (SettingsResponse) other;
        if (!Intrinsics.areEqual(this.reportTexts, settingsResponse.reportTexts) || !Intrinsics.areEqual(this.textSettingsKey, settingsResponse.textSettingsKey) || this.appVersionAndroid != settingsResponse.appVersionAndroid) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds reportTexts, textSettingsKey and appVersionAndroid as (a*31 + b)*31 + c, over the
        // same three fields that equals checks.
        return (((this.reportTexts.hashCode() * 31) + this.textSettingsKey.hashCode()) * 31) + this.appVersionAndroid;
    }

    public String toString() {
        return "SettingsResponse(reportTexts=" + this.reportTexts + ", textSettingsKey=" + this.textSettingsKey + ", appVersionAndroid=" + this.appVersionAndroid + ")";
    }
}
