package androidx.databinding;

/**
 * The app's binding component, the type the binding classes and ViewDataBinding take. The app
 * declares no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
