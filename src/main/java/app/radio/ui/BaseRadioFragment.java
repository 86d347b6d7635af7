package app.radio.ui;

import androidx.fragment.app.Fragment;
public abstract class BaseRadioFragment extends Fragment {

    /**
     * The base view teardown runs before the hook, so subclasses see it done.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        onFragmentReady();
    }

    public void onFragmentReady() {

    }
}
