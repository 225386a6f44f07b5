package android.databinding;

/**
 * Written by hand in place of the class the data-binding compiler generates per app; this app has
 * no instance binding adapters, so the component has no members.
 */
public interface DataBindingComponent {
}
