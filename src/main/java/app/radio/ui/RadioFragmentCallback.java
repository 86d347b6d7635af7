/*
 * Single-method callback that receives a RadioFragment through onFragmentReady.
 */
package app.radio.ui;

import com.example.dabclient.fragment.RadioFragment;

public interface RadioFragmentCallback {
    void onFragmentReady(RadioFragment radioFragment);
}
