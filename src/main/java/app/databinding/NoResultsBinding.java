/*
 * Declares the data-binding holder for the no-results layout, exposing its message text view and
 * an empty flag. Screens that include this layout get the binding from an existing view through
 * bind, not by inflating it.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class NoResultsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView textMessage;

  /**
   * getEmpty reads this value, and setEmpty is abstract, so the concrete subclass decides how the
   * value is stored and applied to the views.
   */
  protected boolean mEmpty;

  protected NoResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView textMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textMessage = textMessage;
  }

  public abstract void setEmpty(boolean Empty);

  public boolean getEmpty() {
    return mEmpty;
  }

  @NonNull
  public static NoResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static NoResultsBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for layout_no_results on an existing view; the cast relies on that
    // layout's binding being a NoResultsBinding.
    return (NoResultsBinding)bind(component, view, R.layout.layout_no_results);
  }
}
