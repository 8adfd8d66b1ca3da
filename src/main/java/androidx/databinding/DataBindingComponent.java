package androidx.databinding;

/**
 * The app's binding component. The app's binding adapters (CustomClass.CustomBindingAdapter) are
 * all static, so no generated binding needs an adapter instance and the interface is empty.
 */
public interface DataBindingComponent {
}
