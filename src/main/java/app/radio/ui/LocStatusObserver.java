/*
 * Sets the local or remote status text on the radio screen from each Boolean: true shows radio_loc
 * and false shows radio_remotely. A null value fails before any text is set.
 */
package app.radio.ui;

import com.example.dabclient.R;
import com.example.dabclient.fragment.RadioFragment;

import app.radio.databinding.RadioBinding;

import kotlin.NoWhenBranchMatchedException;

public final class LocStatusObserver<T> implements v1.p_2 {
    public final RadioFragment fragment;

    @Override
    public final void a(Object obj) {
        Boolean bool = (Boolean) obj;
        RadioFragment hd1 = fragment;
        u0.d_2.g(bool, "it");
        boolean booleanValue = bool.booleanValue();
        int i = RadioFragment.DEFAULT_STATE;
        int textRes;
        if (booleanValue) {
            textRes = R.string.radio_loc;
        } else if (!booleanValue) {
            textRes = R.string.radio_remotely;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        ((RadioBinding) hd1.getBinding()).tvLocStatus.setText(hd1.getResources().getString(textRes));
    }

    public LocStatusObserver(RadioFragment hd1) {
        this.fragment = hd1;
    }

}
