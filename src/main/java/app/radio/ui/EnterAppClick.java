/*
 * Click handler that asks the fragment's car manager to enter the app, passing a fixed code and
 * the tag radio_dab.
 */
package app.radio.ui;

import android.car.base.CarBaseManager2;
import android.view.View;

import com.example.dabclient.fragment.RadioFragment;

public final class EnterAppClick implements View.OnClickListener {
    public final RadioFragment fragment;

    public EnterAppClick(RadioFragment radioFragment) {
        this.fragment = radioFragment;
    }

    @Override
    public final void onClick(View view) {
        CarBaseManager2 carBaseManager2 = this.fragment.radioManager;
        // A null manager leads to the else branch, which ends in throw null, so the click fails
        // with a NullPointerException.
        if (carBaseManager2 != null) {
            carBaseManager2.requestEnterApp(131075, "radio_dab");
        } else {
            u0.d_2.m("manager");
            throw null;
        }
    }
}
