package androidx.databinding;

/**
 * The component interface that the data-binding plugin generates per app. This app uses no
 * binding adapters of its own, so it declares nothing.
 */
public interface DataBindingComponent {
}
