package androidx.databinding;

/**
 * The component that data binding passes to the bindings of this app. The app declares no binding
 * adapters with instance methods, so the component has no getters.
 */
public interface DataBindingComponent {
}
