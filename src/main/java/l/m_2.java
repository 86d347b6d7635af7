package l;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * androidx.viewbinding.ViewBindings under the renamed name the hand-written bindings call, with
 * findChildViewById written as f().
 */
public final class m_2 {
    private m_2() {
    }

    public static <T extends View> T f(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
