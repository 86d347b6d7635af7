/*
 * Lists FM/AM programs as numbered rows, each showing a formatted frequency and a delete button.
 * The program list is a lazily created, mutable ArrayList reached through getPrograms, and the row
 * count always follows its size. Row taps and delete taps pass through FreqClickListener and
 * ProgramDeleteClickListener to the optional ProgramActionListener. The adapter itself never edits
 * the list. Rows whose frequency equals selectedFreq are drawn selected.
 */
package app.band.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.storage.FrequencyFormatter;

import com.ex.dabclient.pad.FMAmProgram;
import com.example.dabclient.R;

import databinding.ListItemBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class FmProgramAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Optional. While it is null, taps on rows and delete buttons do nothing.
     */
    public ProgramActionListener listener;
    /**
     * Both the index and frequency text are set selected when a program's frequency equals this
     * value. The initial 0 selects nothing unless some program has frequency 0.
     */
    public int selectedFreq;
    /**
     * Its only use here is as the first argument to FrequencyFormatter.format.
     */
    public boolean autoSelect = true;
    public final Lazy programs$delegate = LazyKt.lazy(ProgramListFactory.INSTANCE);

    public static final class ProgramViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout deleteButton;
        public TextView freqView;
        public TextView indexView;

        public ProgramViewHolder(ListItemBinding listItemBinding) {
            super(listItemBinding.root);
            ConstraintLayout constraintLayout = listItemBinding.btnDialogDel;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "dialogListItemBinding.btnDialogDel");
            this.deleteButton = constraintLayout;
            TextView textView = listItemBinding.tvInfoIndex;
            Intrinsics.checkNotNullExpressionValue(textView, "dialogListItemBinding.tvInfoIndex");
            this.indexView = textView;
            TextView textView2 = listItemBinding.tvInfoFreq;
            Intrinsics.checkNotNullExpressionValue(textView2, "dialogListItemBinding.tvInfoFreq");
            this.freqView = textView2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ProgramViewHolder holder = (ProgramViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        FMAmProgram program = (FMAmProgram) getPrograms().get(i);
        Log.d("EditInfoAdapter", "onBindViewHolder: 当前进行绑定的数据为  " + program);
        // A null entry leaves the row as its previous binding drew it, listeners included.
        if (program != null) {
            final String format = FrequencyFormatter.format(this.autoSelect, program.getFreq());
            // Both listeners capture i, the position at bind time. If the list changes without a
            // rebind, the position they report can be stale.
            holder.deleteButton.setOnClickListener(new ProgramDeleteClickListener(program, this, holder, i));
            holder.itemView.setOnClickListener(new FreqClickListener(program, this, holder, i));
            // Rows are numbered from 1, so position 0 shows "1".
            holder.indexView.setText(String.valueOf(i + 1));
            holder.freqView.setText(format);
            holder.indexView.setSelected(this.selectedFreq == program.getFreq());
            holder.freqView.setSelected(this.selectedFreq == program.getFreq());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Views are looked up by id rather than through ListItemBinding.inflate, and the root
        // layout is passed to the binding twice.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dialog_list_item, viewGroup, false);
        // i2 always holds the id being looked up, so the exception below names the missing view.
        // For example, a layout without tv_info_freq fails with that resource name.
        int i2 = R.id.btn_dialog_del;
        ConstraintLayout deleteButton = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i2);
        if (deleteButton != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            i2 = R.id.tv_info_freq;
            TextView freqView = (TextView) ViewBindings.findChildViewById(inflate, i2);
            if (freqView != null) {
                i2 = R.id.tv_info_index;
                TextView indexView = (TextView) ViewBindings.findChildViewById(inflate, i2);
                if (indexView != null) {
                    return new ProgramViewHolder(new ListItemBinding(constraintLayout, deleteButton, constraintLayout, freqView, indexView));
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemCount() {
        return getPrograms().size();
    }

    public final List<FMAmProgram> getPrograms() {
        return (List) this.programs$delegate.getValue();
    }

    /**
     * Lazy initializer whose invoke runs once, on the first getPrograms call, and creates the
     * empty list.
     */
    public static final class ProgramListFactory extends Lambda<Object> implements Function0<Object> {
        public static final ProgramListFactory INSTANCE = new ProgramListFactory();

        public ProgramListFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new ArrayList();
        }
    }

    /**
     * onItemClick receives the program and its bind-time position, while onDeleteClick receives
     * only the program.
     */
    public interface ProgramActionListener {
        void onItemClick(FMAmProgram fMAmProgram, int i);

        void onDeleteClick(FMAmProgram fMAmProgram);
    }
}
