/*
 * Forwards a delete-button tap to the adapter's listener with the program. Neither the list nor
 * the adapter is changed here.
 */
package app.band.adapter;

import android.view.View;

import com.ex.dabclient.pad.FMAmProgram;

public final class ProgramDeleteClickListener implements View.OnClickListener {
    public final FMAmProgram program;
    public final FmProgramAdapter adapter;

    @Override
    public final void onClick(View view) {
        // Read at click time, so a null listener makes the tap do nothing.
        FmProgramAdapter.ProgramActionListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onDeleteClick(this.program);
        }
    }

    public ProgramDeleteClickListener(FMAmProgram program, FmProgramAdapter adapter, FmProgramAdapter.ProgramViewHolder holder, int position) {
        this.program = program;
        this.adapter = adapter;
    }
}
