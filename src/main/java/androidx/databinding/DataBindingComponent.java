package androidx.databinding;

/**
 * The component type that the data binding generator would write; the layouts here use no
 * binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
