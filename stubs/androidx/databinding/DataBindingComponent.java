// Stand-in for androidx.databinding's runtime (databinding-runtime is not on Maven Central): DataBindingComponent.
package androidx.databinding;

/**
 * Holder of binding adapters that a layout's bindings may ask for. The generated bindings of this
 * app use no instance adapters, so the interface has no members; it is passed around as given.
 */
public interface DataBindingComponent {
}
