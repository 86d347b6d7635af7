/*
 * Builds one row per AF parameter, each starting from the value saved in SharedPrefsStore (0 if
 * there is none), and a password panel with a digit keypad. The row, keypad and panel listeners
 * are each given this dialog, and the row listeners also get their ParamSlot. Stepping a value
 * while the dialog is locked opens the password panel instead. Once the dialog is unlocked, a step
 * or a typed number updates its slot, and sendParams sends all four values to
 * RadioViewModel.setFmAfParam.
 */
package app.dab.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import com.example.dabclient.R;

import app.band.adapter.CommonUtils;
import app.dab.viewmodel.RadioViewModel;
import app.databinding.AfParamDialogBinding;
import app.storage.SharedPrefsStore;

/**
 * Engineering dialog for the four FM AF parameters (level, usn, wam, offset). The values can be
 * edited only after the four-digit password is entered on its keypad; each change is sent to the
 * tuner as "[level,usn,wam,offset]".
 */
public final class AfParamDialog extends Dialog {
    public final RadioViewModel model;
    /**
     * Digits typed on the keypad so far. Only the first four are shown, as dots.
     */
    public final StringBuilder passwordInput = new StringBuilder();
    /**
     * Starts false. While it is false the value fields can't take focus and the unlock button is
     * visible.
     */
    public boolean unlocked;
    private AfParamDialogBinding binding;
    /**
     * Filled in onCreate in key order. sendParams reads all four slots, so it relies on onCreate
     * having run.
     */
    private final ParamSlot[] slots = new ParamSlot[4];

    public AfParamDialog(Context context, int themeResId, RadioViewModel model) {
        super(context, themeResId);
        this.model = model;
    }

    /**
     * One AF parameter: its saved name, its current value and the field that shows it.
     */
    public static final class ParamSlot {
        public final String key;
        public final EditText edit;
        public int value;

        public ParamSlot(String key, EditText edit, int value) {
            this.key = key;
            this.edit = edit;
            this.value = value;
        }
    }

    /**
     * Inflates on first use, so any caller gets the same binding whether or not onCreate has run
     * yet.
     */
    public AfParamDialogBinding getBinding() {
        if (binding == null) {
            binding = AfParamDialogBinding.inflate(getLayoutInflater());
        }
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        CommonUtils.setDialogSizeDefault(this);
        // This order fixes each value's position in the sent list, and labels[i] must name
        // keys[i].
        String[] keys = {"af_lever_level", "af_lever_usn", "af_lever_wam", "af_lever_offset"};
        String[] labels = getContext().getResources().getStringArray(R.array.af_param_names);
        LayoutInflater inflater = getLayoutInflater();
        for (int i = 0; i < keys.length; i++) {
            View row = inflater.inflate(R.layout.af_param_item, getBinding().paramList, false);
            ((TextView) row.findViewById(R.id.tv_param_name)).setText(labels[i]);
            SharedPrefsStore prefs = SharedPrefsStore.instance;
            // With no store, every parameter starts at 0.
            int value = prefs != null ? prefs.get(keys[i], 0) : 0;
            ParamSlot slot = new ParamSlot(keys[i], row.findViewById(R.id.et_param_value), value);
            slot.edit.setText(String.valueOf(value));
            // Focus changes and the editor's action key on each field go to listeners that know
            // this slot and this dialog.
            slot.edit.setOnFocusChangeListener(new FocusClearListener(slot, this));
            slot.edit.setOnEditorActionListener(new EditorActionListener(slot, this));
            row.findViewById(R.id.btn_param_down).setOnClickListener(new StepDownListener(slot, this));
            row.findViewById(R.id.btn_param_up).setOnClickListener(new StepUpListener(slot, this));
            slots[i] = slot;
            getBinding().paramList.addView(row);
        }
        GridLayout keypad = getBinding().digitGrid;
        // Ten keys in the order 1 to 9, then 0.
        for (char digit : "1234567890".toCharArray()) {
            Button key = (Button) inflater.inflate(R.layout.def_rds_pty_list_btn_item, keypad, false);
            key.setText(String.valueOf(digit));
            key.setOnClickListener(new DigitClickListener(digit, this));
            keypad.addView(key);
        }
        getBinding().btnBackspace.setOnClickListener(new BackspaceClickListener(this));
        getBinding().btnClear.setOnClickListener(new ClearClickListener(this));
        getBinding().btnVerify.setOnClickListener(new VerifyClickListener(this));
        getBinding().btnClosePanel.setOnClickListener(new OpenListButtonListener(this));
        getBinding().passwordPanel.setOnClickListener(new OpenListClickListener(this));
        getBinding().btnUnlock.setOnClickListener(new UnlockClickListener(this));
        getBinding().btnConfirm.setOnClickListener(new ConfirmClickListener(this));
        // Applies the initial lock state, so the fields start unfocusable and the unlock button
        // starts visible.
        setSlotsFocusable(unlocked);
    }

    /**
     * Shows one dot per entered digit in the four password slots.
     */
    public void refreshPasswordSlots() {
        // For example, with two digits entered slot1 and slot2 show dots and slot3 and slot4 are
        // empty. Digits beyond the fourth change nothing.
        TextView[] views = {getBinding().slot1, getBinding().slot2, getBinding().slot3, getBinding().slot4};
        for (int i = 0; i < views.length; i++) {
            views[i].setText(i < passwordInput.length() ? "\u25CF" : "");
        }
    }

    public void showPasswordPanel() {
        // Each opening starts a fresh attempt, with no digits and no error text.
        passwordInput.setLength(0);
        refreshPasswordSlots();
        getBinding().tvPasswordError.setText("");
        getBinding().passwordPanel.setVisibility(View.VISIBLE);
    }

    public void hidePasswordPanel() {
        getBinding().passwordPanel.setVisibility(View.GONE);
    }

    public void setSlotsFocusable(boolean focusable) {
        for (ParamSlot slot : slots) {
            if (slot != null) {
                slot.edit.setFocusable(focusable);
                slot.edit.setFocusableInTouchMode(focusable);
            }
        }
        // The unlock button is shown only while the fields are locked.
        getBinding().btnUnlock.setVisibility(focusable ? View.GONE : View.VISIBLE);
    }

    public void hideKeyboard() {
        // The keyboard is hidden only when some view has focus and the input method service is
        // available.
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Takes the number typed into the slot; text that is not a number puts the old value back.
     */
    public static void applySlotText(AfParamDialog owner, ParamSlot slot) {
        try {
            // Surrounding spaces are trimmed, so " 12 " becomes 12, and then all four values are
            // sent again.
            slot.value = Integer.parseInt(slot.edit.getText().toString().trim());
            owner.sendParams();
        } catch (NumberFormatException e) {
            // Empty or non-numeric text such as "abc" puts back the last good value, and nothing
            // is sent.
            slot.edit.setText(String.valueOf(slot.value));
        }
    }

    /**
     * Steps a parameter by delta; while the dialog is locked it asks for the password instead.
     */
    public static void adjustParam(AfParamDialog owner, ParamSlot slot, int delta) {
        if (!owner.unlocked) {
            owner.showPasswordPanel();
            return;
        }
        // No range is applied. For example, 0 with delta -1 becomes -1 and is sent as it is.
        slot.value += delta;
        slot.edit.setText(String.valueOf(slot.value));
        owner.sendParams();
    }

    /**
     * Values 10, 20, 30 and -5 give the text "[10,20,30,-5]".
     */
    private void sendParams() {
        StringBuilder param = new StringBuilder("[");
        for (int i = 0; i < slots.length; i++) {
            param.append(i == 0 ? "" : ",").append(slots[i].value);
        }
        model.setFmAfParam(param.append(']').toString());
    }
}
