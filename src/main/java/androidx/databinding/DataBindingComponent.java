package androidx.databinding;

/**
 * Component handed to the binding classes. The app has no instance binding adapters, so it
 * declares nothing.
 */
public interface DataBindingComponent {
}
