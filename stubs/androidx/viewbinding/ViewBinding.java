package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx.databinding:viewbinding, which Maven Central does not serve: the interface
 * that every view binding implements.
 */
public interface ViewBinding {
    View getRoot();
}
