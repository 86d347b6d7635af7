package app.radio.ui;

import androidx.fragment.app.Fragment;
public abstract class BaseRadioFragment extends Fragment {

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
