package app.radio.ui;

import androidx.fragment.app.k_2;

public abstract class BaseRadioFragment extends k_2 {

    /**
     * G is set to true before the hook runs, so subclasses already see it set.
     */
    @Override
    public void P() {
        G = true;

        onFragmentReady();
    }

    public void onFragmentReady() {

    }
}
