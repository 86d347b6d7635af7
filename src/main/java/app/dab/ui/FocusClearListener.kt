/*
 * Clears an EditText's text when it gains focus; on losing focus, hides the owner's keyboard, then
 * applies the slot's text.
 */
package app.dab.ui

import android.view.View
import android.widget.EditText

class FocusClearListener(private val binding: AfParamDialog.ParamSlot, private val owner: AfParamDialog) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            (view as EditText).setText("")
        } else {
            owner.hideKeyboard()
            AfParamDialog.applySlotText(owner, binding)
        }
    }
}
