/*
 * Appends one fixed digit to the owner's password buffer per click, up to four characters,
 * clearing any shown password error.
 */
package app.dab.ui;

import android.view.View;
import android.widget.TextView;

public final class DigitClickListener implements View.OnClickListener {
    public final char digit;
    public final AfParamDialog owner;

    public DigitClickListener(char digit, AfParamDialog owner) {
        this.digit = digit;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // The cap of four matches the length VerifyClickListener accepts; a fifth press is ignored
        // and leaves the error text as it was.
        if (this.owner.passwordInput.length() < 4) {
            this.owner.passwordInput.append(this.digit);
            TextView tvPasswordError = this.owner.getBinding().tvPasswordError;
            u0.d_2.g(tvPasswordError, "bind.tvPasswordError");
            tvPasswordError.setText("");
            this.owner.refreshPasswordSlots();
        }
    }
}
