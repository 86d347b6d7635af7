package m2;

import androidx.viewbinding.ViewBinding;

/** androidx.viewbinding.ViewBinding under the renamed name that LeftModuleFragment returns. */
public interface a_2 extends ViewBinding {
}
