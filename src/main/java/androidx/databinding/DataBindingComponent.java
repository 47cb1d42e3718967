package androidx.databinding;

/**
 * The component that a Gradle build generates for binding adapters. This app declares none, so it
 * is empty; DataBindingUtil and ViewDataBinding refer to it.
 */
public interface DataBindingComponent {
}
