/*
 * On click, stops current processing and calls seekNext with the frequency text on the fragment's
 * main display.
 */
package app.radio.ui

import android.view.View
import com.example.dabclient.fragment.RadioFragment

class RadioSaveClickListener(val fragment: RadioFragment) : View.OnClickListener{

    override fun onClick(v: View?) {
        fragment.viewModel.apply {
            stopProcessing()
            val inputText = fragment.bd.radioMainFreq.text as String
            seekNext(inputText)
        }
    }
}
