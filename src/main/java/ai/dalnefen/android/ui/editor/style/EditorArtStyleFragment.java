/*
 * Shows the art styles from DefaultArtStyles in a RecyclerView and keeps the adapter's highlighted
 * style in step with the editor view model. The adapter is created lazily on first access and
 * reads the view model's bitmap and current style at that moment. A row click writes the chosen
 * style back to the view model, and each resume reads the current style into the adapter again.
 * onCreateView must run before onViewCreated, because the list is attached to the binding that
 * onCreateView stores. resetSelection puts the highlight back on the default style.
 */
package ai.dalnefen.android.ui.editor.style;

import ai.dalnefen.android.databinding.FragmentEditorArtStyleBinding;
import ai.dalnefen.android.model.ArtStyle;
import ai.dalnefen.android.ui.editor.base.BaseEditorFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Fragment that lists the available art styles for selection.
 */
public final class EditorArtStyleFragment extends BaseEditorFragment<FragmentEditorArtStyleBinding> {

    /**
     * Built from DefaultArtStyles on first read, once per fragment instance.
     */
    private final Lazy<List<? extends ArtStyleItem>> artStyles = LazyKt.lazy(DefaultArtStyles.INSTANCE);

    private final Lazy<ArtStyleAdapter> adapter = LazyKt.lazy(new Function0<ArtStyleAdapter>() {

        @Override
        public final ArtStyleAdapter invoke() {
            // The bitmap is taken from the view model once, when the adapter is first built.
            final ArtStyleAdapter artStyleAdapter = new ArtStyleAdapter(getArtStyles(), getEditorViewModel().getBitmap());
            artStyleAdapter.setClickListener(new ArtStyleClickListener() {
                @Override
                public void onArtStyleClick(ArtStyleItem clickedData, View itemView) {
                   Intrinsics.checkNotNullParameter(clickedData, "clickedData");
                   Intrinsics.checkNotNullParameter(itemView, "itemView");
                    // Only the view model's style is set here; the listener itself does not call
                    // setSelectedStyle on the adapter.
                    getEditorViewModel().setStyle(clickedData.getStyle());
                }
            });
            artStyleAdapter.setSelectedStyle(getEditorViewModel().getCurrentStyle());
            return artStyleAdapter;
        }
    });

    @Override
    public void onResume() {
        super.onResume();
        // Copies the view model's current style into the adapter again, so the highlight follows
        // any style set while the fragment was not resumed.
        getAdapter().setSelectedStyle(getEditorViewModel().getCurrentStyle());
        // Every row is redrawn, since the previous and new selection may be on any row.
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((FragmentEditorArtStyleBinding) getBinding()).recyclerView.setAdapter(getAdapter());
        ((FragmentEditorArtStyleBinding) getBinding()).recyclerView.setHasFixedSize(true);
    }

    public final void resetSelection() {
        final ArtStyleAdapter artStyleAdapter = getAdapter();
        // Unlike onResume, this uses the default style rather than the view model's current one,
        // and the view model is not updated.
        artStyleAdapter.setSelectedStyle(ArtStyle.Companion.getDefault());
        artStyleAdapter.setSelectionListener(null);
        artStyleAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        final FragmentEditorArtStyleBinding binding = FragmentEditorArtStyleBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "FragmentEditorArtStyleBi\u2026          false\n        )");
        setBinding(binding);
        ((FragmentEditorArtStyleBinding) getBinding()).setLifecycleOwner(this);
        View root = ((FragmentEditorArtStyleBinding) getBinding()).getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
    private final ArtStyleAdapter getAdapter() {
        return this.adapter.getValue();
    }

    private final List<ArtStyleItem> getArtStyles() {
        // The cast only narrows the wildcard type; the list is read, not modified, here.
        return (List) this.artStyles.getValue();
    }


}
