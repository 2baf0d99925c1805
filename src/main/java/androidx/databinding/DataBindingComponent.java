package androidx.databinding;

/**
 * The component that data binding hands to each binding. The app's layouts bind through static
 * adapters only, so it carries no adapter instances.
 */
public interface DataBindingComponent {
}
