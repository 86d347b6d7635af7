/*
 * Forwards a program-row tap to the adapter's listener with the program and the position captured
 * at bind time.
 */
package app.band.adapter;

import android.view.View;

import com.ex.dabclient.pad.FMAmProgram;

public final class FreqClickListener implements View.OnClickListener {
    public final FMAmProgram program;
    public final FmProgramAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, so one set after binding still gets the tap. When it
        // is null the tap is dropped.
        FmProgramAdapter.ProgramActionListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onItemClick(this.program, this.position);
        }
    }

    public FreqClickListener(FMAmProgram program, FmProgramAdapter adapter, FmProgramAdapter.ProgramViewHolder holder, int position) {
        this.program = program;
        this.adapter = adapter;
        this.position = position;
    }
}
