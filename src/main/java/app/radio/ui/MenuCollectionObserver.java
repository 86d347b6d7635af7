/*
 * Receives a Boolean and copies it onto the selected state of radioMenuCollection, so the menu
 * entry follows the reported value in both directions, including a reset to false.
 */
package app.radio.ui;

import android.view.ViewGroup;

import app.radio.databinding.RadioBinding;
import com.example.dabclient.fragment.RadioFragment;

public final class MenuCollectionObserver<T> implements v1.p_2 {
    public final RadioFragment fragment;

    public MenuCollectionObserver(RadioFragment radioFragment) {
        this.fragment = radioFragment;
    }

    @Override
    public void a(Object o) {
        Boolean bool = (Boolean) o;
        ViewGroup viewGroup = ((RadioBinding) this.fragment.getBinding()).radioMenuCollection;
        u0.d_2.g(viewGroup, "bd.radioMenuCollection");
        u0.d_2.g(bool, "it");
        viewGroup.setSelected(bool.booleanValue());
    }
}
