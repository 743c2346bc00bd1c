package android.databinding;

/**
 * Stand-in for the interface the data binding compiler generates per app. The app's layouts use
 * static binding adapters only, so it declares no adapter getters.
 */
public interface DataBindingComponent {
}
