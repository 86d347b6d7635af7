package app.viewbinding;

import androidx.viewbinding.ViewBinding;

/** androidx.viewbinding.ViewBinding under the renamed name that the DAB pages return their bindings as. */
public interface ViewBindingHolder extends ViewBinding {
}
