/*
 * Abstract base for a binding whose single exposed view is a MaterialButton, stored from the
 * subclass constructor as the public field button.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

abstract public class MaterialButtonBinding extends ViewDataBinding {
    
    // Views
    public final MaterialButton button;
    
    /**
     * This Constructor creates the binding
     */
    protected MaterialButtonBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton button) {
        super(bindingComponent, root, localFieldCount);
        // views
        this.button = button;
        
    }
    
}
