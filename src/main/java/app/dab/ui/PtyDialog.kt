/*
 * Shows a grid of program-type buttons and turns a tap into a saved setting plus a PTY-filtered FM
 * scan. The layout is inflated lazily and bound by hand. onCreate fills the grid, and every button
 * shares one click listener that reads the button's integer tag. Tag 0 is the NO PTY entry and tag
 * -1 is the exit button.
 */
package app.dab.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.GridLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.band.adapter.CommonUtils
import app.gradienttext.ViewUtils
import app.storage.FrequencyFormatter
import com.example.dabclient.R
import databinding.DefRdsPtyListBtnItemBinding
import databinding.RdsPtyDialogBinding
import app.dab.viewmodel.RadioViewModel
class PtyDialog(context: Context, themeResId: Int, private val model: RadioViewModel) : Dialog(context, themeResId) {
    /**
     * Inflation waits until onCreate reads binding.root. If the grid id is absent, the dialog
     * fails with a NullPointerException naming the missing resource.
     */
    private val binding by lazy {
        val inflate = layoutInflater.inflate(R.layout.def_rds_pty_list_2, null, false)
        val viewByIdRecursive = ViewUtils.findViewByIdRecursive<View>(inflate, R.id.rds_pty_list_layout)
        if (viewByIdRecursive != null) {
            RdsPtyDialogBinding(
                inflate as ConstraintLayout,
                viewByIdRecursive as GridLayout
            )
        } else {
            throw NullPointerException("Missing required view with ID: ${inflate.getResources().getResourceName(R.id.rds_pty_list_layout)}")
        }
    }

    private val clickListener = View.OnClickListener {
        val index = it.tag as Int
        Log.d("PTYDialog", "当前进行点击的索引为: $index")
        // Only tags inside ptyNames' index range save the setting and start a scan. The exit
        // button's -1 fails this check, so that button just dismisses.
        if (index in 0 until FrequencyFormatter.ptyNames.size) {
            model.updateSetting("pty_index", index)
            model.fmScanWithPty(index)
        }
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        CommonUtils.setDialogSizeRatio(this, 0.8, 0.69)
        val layout = binding.rdsPtyListLayout
        val count = FrequencyFormatter.ptyNames.size
        // Starts at 1 because index 0 is added after the loop as the NO PTY button, placed just
        // before the exit button.
        for (i in 1 until count) {
            val item = DefRdsPtyListBtnItemBinding.inflate(layoutInflater, layout, false).root
            item.text = FrequencyFormatter.ptyNames[i]
            item.tag = i
            item.setOnClickListener(clickListener)
            layout.addView(item)
        }
        val item = DefRdsPtyListBtnItemBinding.inflate(layoutInflater, layout, false).root
        item.text = "NO PTY"
        item.tag = 0
        item.setOnClickListener(clickListener)
        layout.addView(item)
        // Pins NO PTY to the second-to-last column and, below, exit to the last column, so with 4
        // columns they take columns 2 and 3.
        val params = item.layoutParams as GridLayout.LayoutParams
        params.columnSpec = GridLayout.spec(layout.columnCount - 2)
        item.setLayoutParams(params)
        val item2 = DefRdsPtyListBtnItemBinding.inflate(layoutInflater, layout, false).root
        item2.text = getContext().resources.getString(R.string.radio_rds_exit_title)
        item2.tag = -1
        item2.setOnClickListener(clickListener)
        layout.addView(item2)
        val params2 = item2.layoutParams as GridLayout.LayoutParams
        params2.columnSpec = GridLayout.spec(layout.columnCount - 1)
        item2.setLayoutParams(params2)
    }
}
