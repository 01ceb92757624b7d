/*
 * Wraps the inflated report sheet with plain view binding rather than data binding. inflate builds
 * the layout without a parent, and the constructor looks up each named view once by id and keeps
 * the results in public fields.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Report sheet (bottom_sheet_report): the report prompt, then the list of reasons.
 */
public final class ReportBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final View closeButton;
    @NonNull
    public final View reportButton;
    @NonNull
    public final View reportLayout;
    @NonNull
    public final View reportItemsLayout;
    @NonNull
    public final RecyclerView reportList;

    /**
     * Each lookup searches the whole inflated tree under rootView for that id.
     */
    private ReportBottomSheetBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.closeButton = rootView.findViewById(R.id.closeButton);
        this.reportButton = rootView.findViewById(R.id.reportButton);
        this.reportLayout = rootView.findViewById(R.id.reportLayout);
        this.reportItemsLayout = rootView.findViewById(R.id.reportItemsLayout);
        this.reportList = rootView.findViewById(R.id.reportList);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater creates no layout parameters for the root, so the root's
        // layout_ attributes from the XML have no effect.
        return new ReportBottomSheetBinding((LinearLayout) inflater.inflate(R.layout.bottom_sheet_report, null, false));
    }
}
