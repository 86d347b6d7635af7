/*
 * Click handler for the font button. Rather than opening the picker directly, it hands an action
 * to ViewUtils.throttleClick, together with the button and the arguments 0 and 2.
 */
package app.radio.ui;

import android.view.View;
import android.widget.ImageButton;

import app.font.FontPickerDialog;
import app.gradienttext.ViewUtils;
import app.radio.databinding.RadioBinding;
import com.example.dabclient.fragment.RadioFragment;

public final class FontClickListener implements View.OnClickListener {
    public final RadioFragment fragment;

    public FontClickListener(RadioFragment radioFragment) {
        this.fragment = radioFragment;
    }

    @Override
    public final void onClick(View view) {
        ImageButton imageButton = ((RadioBinding) this.fragment.getBinding()).fontBtn;
        u0.d_2.g(imageButton, "bd.fontBtn");
        // Zero-argument Kotlin lambda whose body opens a FontPickerDialog on the fragment's
        // context and returns Unit.
        final class ShowFontDialogAction extends kotlin.jvm.internal.Lambda implements m8.a_2 {
            @Override
            public Object h() {
                new FontPickerDialog(FontClickListener.this.fragment.requireContext(), null, 2).show();
                return kotlin.Unit.INSTANCE;
            }

            public ShowFontDialogAction() {
                super(0);
            }
        }
        ViewUtils.throttleClick(imageButton, new ShowFontDialogAction(), 0, 2);
    }
}
