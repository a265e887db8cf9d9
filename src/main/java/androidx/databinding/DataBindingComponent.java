package androidx.databinding;

/** Empty, as the data binding compiler generates it for an app without binding adapters. */
public interface DataBindingComponent {
}
