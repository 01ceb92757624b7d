/*
 * Holds the image editor's UI state and passes image and style operations on to a repository. Four
 * mutable LiveData values come from property delegates, each looked up by index in a static array
 * of property references: video mode, editor state, selected colour and theme. Read-only views of
 * them are exposed to the UI. Style, tool and reset calls push EditorState values to observers. A
 * lazily built image load callback moves the state through Loading, Idle and Error and stores
 * loaded bitmaps in the repository's results. A second lazy value derives a Christmas-mode flag
 * from the theme.
 */
package ai.dalnefen.android.ui.editor;

import ai.dalnefen.android.R;
import ai.dalnefen.android.base.view.widgets.ImageLoadCallback;
import ai.dalnefen.android.base.viewmodel.BaseViewModel;
import ai.dalnefen.android.delegates.NullableLiveDataDelegate;
import ai.dalnefen.android.managers.Analytics;
import ai.dalnefen.android.model.ResultData;
import ai.dalnefen.android.model.ArtStyle;
import ai.dalnefen.android.model.ComparisonMode;
import ai.dalnefen.android.model.ThemeType;
import ai.dalnefen.android.utils.Logger;
import ai.dalnefen.android.repository.HintRepository;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class EditorViewModel extends BaseViewModel {
    /**
     * Indices 0 to 3 must match the order in which videoLiveData, editorStateLiveData,
     * colorLiveData and styleLiveData read their delegates; the static initializer fills the array
     * in that order.
     */
    static final KProperty[] delegates;
    private final HintRepository repository;
    private final Analytics analytics;

    private final ReadWriteProperty isVideo$delegate;

    private final ReadWriteProperty editorState$delegate;

    private final ReadWriteProperty currentColorInt$delegate;

    private final ReadWriteProperty frame$delegate;

    /**
     * Both lazies build their object on first access and return that same instance afterwards, so
     * the mediator's source is added only once and every image load shares one callback.
     */
    private final Lazy christmasModeDelegate;

    private final Lazy errorCallbackDelegate;

    private final MutableLiveData<Boolean> videoLiveData() {
        return (MutableLiveData<Boolean>) isVideo$delegate.getValue(this, delegates[0]);
    }

    private final MutableLiveData<EditorState> editorStateLiveData() {
        return (MutableLiveData<EditorState>) editorState$delegate.getValue(this, delegates[1]);
    }

    private final MutableLiveData<Integer> colorLiveData() {
        return (MutableLiveData<Integer>) currentColorInt$delegate.getValue(this, delegates[2]);
    }

    private final MutableLiveData<ThemeType> styleLiveData() {
        return (MutableLiveData<ThemeType>) frame$delegate.getValue(this, delegates[3]);
    }

    public final LiveData<Boolean> isVideoLiveData() {
        return videoLiveData();
    }

    public final void clearImage() {
        repository.clearImage();
    }

    public final void resetEditor() {
        // The default comparison mode is pushed as the selected tool before the repository is
        // reset, so each reset, including the one from the constructor, starts observers from a
        // fresh tool state.
        editorStateLiveData().setValue(new EditorState.ToolSelected(ComparisonMode.Companion.getDefault()));
        repository.reset();
    }

    public final void saveEncodedImage(byte[] encodeToBase64) {
        repository.saveEncodedImage(encodeToBase64);
    }

    public final void setStyle(ArtStyle style) {
        // The repository is updated before StyleChanged is emitted, so an observer that calls
        // getCurrentStyle while handling it already reads the new style.
        repository.setStyle(style);
        editorStateLiveData().setValue(new EditorState.StyleChanged(style));
    }

    public final void selectTool(ComparisonMode tool) {
        editorStateLiveData().setValue(new EditorState.ToolSelected(tool));
    }

    public final void setFlag(boolean flag) {
        repository.setFlag(flag);
    }

    public final void setVideoMode(boolean flag) {
        videoLiveData().setValue(flag);
        repository.setVideoMode(flag);
    }

    public final void setChristmasStyle(boolean flag) {
        // Any value other than true selects DEFAULT, which the Christmas mediator maps to false.
        if (flag) {
            styleLiveData().setValue(ThemeType.CHRISTMAS);
        } else {
            styleLiveData().setValue(ThemeType.DEFAULT);
        }
    }

    public final android.graphics.Bitmap getBitmap() {
        return repository.getBitmap();
    }

    public final LiveData<Integer> getColorLiveData() {
        return colorLiveData();
    }

    public final int getColor() {
        // A null LiveData value falls back to white, the same colour the delegate receives as its
        // starting value.
        Integer color = colorLiveData().getValue();
        return color != null ? color : Color.WHITE;
    }

    public final void setColor(int color) {
        colorLiveData().setValue(color);
    }

    /**
     * For the preset colour views, which carry their colour as a ColorDrawable background.
     */
    public final View.OnClickListener getColorClickListener() {
        // Reads the colour back from the clicked view's background. A background that is not a
        // ColorDrawable makes the cast throw ClassCastException, and a null background throws
        // NullPointerException on getColor.
        return view -> setColor(((ColorDrawable) view.getBackground()).getColor());
    }

    public final ArtStyle getCurrentStyle() {
        return repository.getCurrentStyle();
    }

    public final LiveData<EditorState> getEditorStateLiveDataPublic() {
        return editorStateLiveData();
    }

    public final LiveData<ThemeType> getStyleLiveDataPublic() {
        return styleLiveData();
    }

    public final boolean isFlagSet() {
        return repository.isFlagSet();
    }

    public final ThemeType getCurrentStyleValue() {
        ThemeType style = styleLiveData().getValue();
        // A theme that was never set reads as DEFAULT, matching setChristmasStyle(false).
        if (style == null) {
            style = ThemeType.DEFAULT;
        }
        return style;
    }

    public final boolean isReady() {
        return repository.isReady();
    }

    public final boolean isLoaded() {
        return repository.isLoaded();
    }

    public final boolean isProcessing() {
        return repository.isProcessing();
    }

    public final MediatorLiveData<Boolean> christmasModeLiveData() {
        return (MediatorLiveData<Boolean>) christmasModeDelegate.getValue();
    }

    public final ImageLoadCallback errorCallback() {
        return (ImageLoadCallback) errorCallbackDelegate.getValue();
    }

    public EditorViewModel(HintRepository _repository, Analytics _analytics) {
        super();
        repository = _repository;
        analytics = _analytics;
        // Only the colour delegate is given a starting value; the other three are given null.
        isVideo$delegate = new NullableLiveDataDelegate(null);
        editorState$delegate = new NullableLiveDataDelegate(null);
        currentColorInt$delegate = new NullableLiveDataDelegate(Integer.valueOf(Color.WHITE));
        frame$delegate = new NullableLiveDataDelegate(null);
        // Emits true while the Christmas theme is selected
        this.christmasModeDelegate = LazyKt.lazy(new Function0<MediatorLiveData<Boolean>>() {

            @Override
            public final MediatorLiveData<Boolean> invoke() {
                final MediatorLiveData<Boolean> christmasLiveData = new MediatorLiveData<>();
                christmasLiveData.addSource(getStyleLiveData(EditorViewModel.this), new Observer<ThemeType>() {

                    @Override
                    public final void onChanged(ThemeType theme) {
                        // Reads the theme back from the source instead of the argument; both hold
                        // the value just set, so CHRISTMAS gives true and DEFAULT or null gives
                        // false.
                        christmasLiveData.setValue((ThemeType) getStyleLiveData(EditorViewModel.this).getValue() == ThemeType.CHRISTMAS);
                    }
                });
                return christmasLiveData;
            }
        });
        this.errorCallbackDelegate = LazyKt.lazy(new Function0<ImageLoadCallback>() {

            @Override
            public final ImageLoadCallback invoke() {
                return new ImageLoadCallback() {
                    @Override
                    public void onError(String err) {
                        Logger.error(err);
                        Analytics.logEvent$default(analytics, "android_error", "Error loading image", null, null, null, 28, null);
                        // The style falls back to the default, which also emits StyleChanged, and
                        // then Idle and Error are set in turn. setValue delivers each value to
                        // active observers immediately, so they see Idle before the error with its
                        // string resource.
                        EditorViewModel.this.setStyle(ArtStyle.Companion.getDefault());
                        editorStateLiveData().setValue(EditorState.Idle.INSTANCE);
                        editorStateLiveData().setValue(new EditorState.Error(R.string.error_loading_image));
                    }

                    @Override
                    public void onLoadStarted(Drawable drawable) {
                        editorStateLiveData().setValue(EditorState.Loading.INSTANCE);
                    }

                    @Override
                    public void onBitmapLoaded(Bitmap bitmap) {
                        // A null bitmap, or a current style with no entry in the repository's
                        // results, leaves the results untouched. The state still returns to Idle
                        // so that loading ends.
                        if (bitmap != null) {
                            ResultData style = (ResultData) repository.getResults().get(EditorViewModel.this.getCurrentStyle());
                            if (style != null) {
                                style.setBmp(bitmap);
                            }
                        }

                        editorStateLiveData().setValue(EditorState.Idle.INSTANCE);
                    }
                };
            }
        });
        // Must stay after the delegates are assigned, because resetEditor reads the editor state
        // delegate and the repository; it gives every new model an initial ToolSelected state.
        resetEditor();
    }

    /**
     * These static accessors let code outside the instance methods, such as the lazily built
     * mediator, reach private state; getStyleLiveData returns the mutable LiveData itself.
     */
    public static final Analytics getAnalytics(EditorViewModel model) {
        return model.analytics;
    }

    public static final MutableLiveData getEditorStateLiveData(EditorViewModel model) {
        return model.editorStateLiveData();
    }

    public static final MutableLiveData getStyleLiveData(EditorViewModel model) {
        return model.styleLiveData();
    }

    public static final HintRepository getRepository(EditorViewModel model) {
        return model.repository;
    }

    // Property references for the delegated LiveData fields
    static {
        // Each reference names a property and its getter signature, and every delegate receives
        // the matching reference in getValue, so the array order is what ties each field to its
        // LiveData.
        KProperty[] properties = new KProperty[4];
        MutablePropertyReference1Impl isVideoProperty = new MutablePropertyReference1Impl(EditorViewModel.class, "_isVideo", "get_isVideo()Landroidx/lifecycle/MutableLiveData;", 0);
        Reflection.mutableProperty1(isVideoProperty);
        properties[0] = isVideoProperty;
        MutablePropertyReference1Impl editorStateProperty = new MutablePropertyReference1Impl(EditorViewModel.class, "_editorState", "get_editorState()Landroidx/lifecycle/MutableLiveData;", 0);
        Reflection.mutableProperty1(editorStateProperty);
        properties[1] = editorStateProperty;
        MutablePropertyReference1Impl colorProperty = new MutablePropertyReference1Impl(EditorViewModel.class, "_currentColorInt", "get_currentColorInt()Landroidx/lifecycle/MutableLiveData;", 0);
        Reflection.mutableProperty1(colorProperty);
        properties[2] = colorProperty;
        MutablePropertyReference1Impl frameProperty = new MutablePropertyReference1Impl(EditorViewModel.class, "_frame", "get_frame()Landroidx/lifecycle/MutableLiveData;", 0);
        Reflection.mutableProperty1(frameProperty);
        properties[3] = frameProperty;
        delegates = properties;
    }


}
