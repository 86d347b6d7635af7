/*
 * Shows or hides the llRdsTv row on each Boolean update. Hiding uses INVISIBLE rather than GONE,
 * so the row keeps its space in the layout; a null value leaves the visibility unchanged.
 */
package app.radio.ui;

import android.view.View;
import android.view.ViewGroup;

import com.example.dabclient.fragment.RadioFragment;

import app.radio.databinding.RadioBinding;

public final class RdsVisibilityObserver<T> implements v1.p_2 {
    public final RadioFragment fragment;

    @Override
    public final void a(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool != null) {
            boolean booleanValue = bool.booleanValue();

            RadioBinding bd = (RadioBinding) fragment.getBinding();
            ViewGroup ll_tv = bd.llRdsTv;
            ll_tv.setVisibility(booleanValue ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public RdsVisibilityObserver(RadioFragment hd1) {
        this.fragment = hd1;
    }
}
