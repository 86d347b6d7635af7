/*
 * Checks the four-character password buffer against today's date; on a match it marks the owner
 * unlocked, hides the panel and makes the slots focusable, otherwise it shows an error and clears
 * the buffer.
 */
package app.dab.ui;

import android.view.View;
import android.widget.TextView;

import app.storage.Logger;

import com.example.dabclient.R;

import java.util.Calendar;
import java.util.Locale;

/** Click listener for "Verify" action to check the password */
public final class VerifyClickListener implements View.OnClickListener {

    public final AfParamDialog owner;

    public VerifyClickListener(AfParamDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {

        String input = owner.passwordInput.toString();

        // Any other length skips the date check and falls straight to the error path.
        if (input.length() == 4) {
            // MONTH is zero-based, hence the +1; on the 5th of March this gives "0305". Locale.US
            // keeps the digits ASCII.
            Calendar calendar = Calendar.getInstance();

            // The expected password is today's date as MMdd
            String today = String.format(
                    Locale.US,
                    "%02d%02d",
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH)
            );

            if (input.equals(today)) {
                this.owner.unlocked = true;
                this.owner.hidePasswordPanel();
                this.owner.setSlotsFocusable(true);
                Logger.logInfo(owner, "verifyPassword() success");
                return;
            }
        }

        // if error
        TextView tvPasswordError = this.owner.getBinding().tvPasswordError;
        u0.d_2.g(tvPasswordError, "bind.tvPasswordError");
        tvPasswordError.setText(this.owner.getContext().getString(R.string.password_error));

        // Then clear the input and refresh the display.
        kotlin.text.StringsKt.clear(this.owner.passwordInput);
        // The buffer is emptied after the error text is set, so the next accepted digit press
        // blanks the message again through DigitClickListener.
        this.owner.refreshPasswordSlots();
        Logger.logInfo(owner, "verifyPassword() failed");
    }
}
