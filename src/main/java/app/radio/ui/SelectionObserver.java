/*
 * Passes each emitted Integer straight to RadioViewModel.changeWorkMode.
 */
package app.radio.ui;

import com.example.dabclient.fragment.RadioFragment;

import app.dab.viewmodel.RadioViewModel;
public final class SelectionObserver<T> implements v1.p_2 {
    public final RadioFragment fragment;

    @Override
    public final void a(Object value) {
        Integer type = (Integer) value;
        RadioViewModel presenter = fragment.getViewModel();
        u0.d_2.g(type, "it");
        presenter.changeWorkMode(type);
    }

    public SelectionObserver(RadioFragment hd1) {
        this.fragment = hd1;
    }
}
