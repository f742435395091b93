package android.databinding;

/**
 * The data binding compiler's component interface. The app's layouts use only static binding
 * adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
