package androidx.databinding;

/**
 * The app's data-binding component. The app's layouts use no binding adapters, so it has nothing
 * to supply.
 */
public interface DataBindingComponent {
}
