/*
 * Abstract base for the main activity layout binding. Its constructor receives the root content
 * frame, nav host and snackbar layout from a subclass such as MainNavBinding. It passes the root
 * and slot count to ViewDataBinding and exposes contentFrame as a public field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

abstract public class MainActivityBinding extends ViewDataBinding {
    
    // Views
    public final FrameLayout contentFrame;
    
    /**
     * This Constructor creates the binding
     */
    protected MainActivityBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout contentFrame, FragmentContainerView mainNavHost, CoordinatorLayout snackbarMessageLayout) {
        super(bindingComponent, root, localFieldCount);
        // views
        this.contentFrame = contentFrame;
        
    }
    
}
