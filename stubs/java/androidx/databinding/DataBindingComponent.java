// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, not served on Maven Central).
package androidx.databinding;

/** Holder of binding-adapter instances; the app's layouts use static adapters only, so it has no members. */
public interface DataBindingComponent {
}
