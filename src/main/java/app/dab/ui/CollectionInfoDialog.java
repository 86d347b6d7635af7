/*
 * Shows the saved FM or AM station collection as a list, marks the program currently tuned, and
 * lets the user tune to or delete an entry. The constructor builds the item listener and the lazy
 * binding and adapter; onCreate attaches the layout, list and close button; show reloads the list
 * from the view model each time the dialog opens. Picking an item tunes through the view model and
 * dismisses; deleting removes the row in place and reports it to the view model. Losing window
 * focus cancels the dialog.
 */
package app.dab.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.band.adapter.CommonUtils;
import app.band.adapter.FmProgramAdapter;
import app.dab.viewmodel.RadioViewModel;
import app.dab.viewmodel.FreqComparator;
import app.dab.viewmodel.RadioViewModel;
import app.databinding.Ui2DialogRadioInfoBinding;
import app.radio.FmAmStore;
import app.storage.Logger;

import com.ex.dabclient.pad.FMAmProgram;
import com.example.dabclient.R;
import com.example.dabclient.common.bean.FmAmItem;

import java.util.List;

public final class CollectionInfoDialog extends Dialog {
    /**
     * bindingLazy and adapterLazy are read only through getBinding and getAdapter, so all code
     * here shares one binding and one adapter per dialog.
     */
    public final kotlin.Lazy bindingLazy;
    public final kotlin.Lazy adapterLazy;
    public final RadioViewModel viewModel;

    /**
     * Built in the constructor and installed on the adapter in onCreate.
     */
    public final FmProgramAdapter.ProgramActionListener listener;

    public final Ui2DialogRadioInfoBinding getBinding() {
        return (Ui2DialogRadioInfoBinding) this.bindingLazy.getValue();
    }

    public final FmProgramAdapter getAdapter() {
        return (FmProgramAdapter) this.adapterLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(getBinding().root);
        CommonUtils.setDialogSizeDefault(this);

        LinearLayoutManager linearlayout = new LinearLayoutManager(getContext());
        // The listener is handed to the adapter before the adapter is set on the RecyclerView, so
        // rows bound later already report clicks here.
        this.getAdapter().listener = this.listener;
        RecyclerView dialogListInfo = getBinding().dialogListInfo;
        u0.d_2.g(dialogListInfo, "bind.dialogListInfo");
        dialogListInfo.setLayoutManager(linearlayout);
        dialogListInfo = getBinding().dialogListInfo;
        u0.d_2.g(dialogListInfo, "bind.dialogListInfo");
        dialogListInfo.setAdapter(this.getAdapter());
        getBinding().ivClose.setOnClickListener(new CloseClickListener(this));
    }

    @Override
    public void show() {
        // show is the one place the list is filled: super.show runs onCreate on the first call, so
        // the RecyclerView already holds the adapter when the data below arrives.
        CommonUtils.setDialogSizeDefault(this);
        super.show();
        // isFmScanning picks the source map: true takes the FM collection, false the AM one; the
        // same flag later sets autoSelect and is passed when tuning.
        boolean isStageA = viewModel.getData().isFmScanning;
        FmAmStore data = viewModel.getData();
        // toMutableList copies the map values, so sorting reorders only this list, never the
        // stored collection.
        List infoList = kotlin.collections.CollectionsKt.toMutableList((isStageA ?
                data.getFmCollections() :
                data.getAmCollections()).values());
        if (infoList.size() > 1) {
            kotlin.collections.CollectionsKt.sortWith(infoList, new FreqComparator<>());
        }
        Logger.logInfo(viewModel, "getAllCollectionInfo() " + isStageA + " , list: " + infoList);

        // Determine currently playing frequency as selected item
        FmProgramAdapter adapter = this.getAdapter();
        // selectedFreq becomes the frequency of the current item's core data, or -1 when there is
        // no current item or it has no core data; both paths then load the same list.
        FmAmItem currentItem = viewModel.getData().currentFmAmItem;
        int freq;
        if (currentItem != null) {
            FMAmProgram coreData = currentItem.getCoreData();
            if (coreData != null) {
                freq = coreData.getFreq();
                adapter.selectedFreq = freq;
                FmProgramAdapter programAdapter = this.getAdapter();
                // Clear then addAll replaces the adapter's rows wholesale, and
                // notifyDataSetChanged redraws every row, since any position may have changed.
                programAdapter.getPrograms().clear();
                programAdapter.getPrograms().addAll(infoList);
                programAdapter.notifyDataSetChanged();
                this.getAdapter().autoSelect = viewModel.getData().isFmScanning;
                return;
            }
        }
        freq = -1;
        adapter.selectedFreq = freq;
        FmProgramAdapter programAdapter = this.getAdapter();
        programAdapter.getPrograms().clear();
        programAdapter.getPrograms().addAll(infoList);
        programAdapter.notifyDataSetChanged();
        this.getAdapter().autoSelect = viewModel.getData().isFmScanning;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Any loss of focus, such as another window taking it, cancels rather than dismisses, so
        // cancel listeners also run.
        if (!hasFocus) {
            this.cancel();
        }
    }

    public CollectionInfoDialog(Context context, int themeResId, RadioViewModel collectionViewModel) {
        super(context, themeResId);
        u0.d_2.h(collectionViewModel, "collectionViewModel");
        viewModel = collectionViewModel;
        bindingLazy = x4.b_2.j(new BindingInflater());
        adapterLazy = x4.b_2.j(AdapterFactory.instance);

        listener = new FmProgramAdapter.ProgramActionListener() {
            public void onItemClick(FMAmProgram collectionInfo, int position) {
                u0.d_2.h(collectionInfo, "collectionInfo");
                // The isFmScanning flag is read at click time, not when the list was loaded.
                viewModel.tuneFmAm(collectionInfo, viewModel.getData().isFmScanning);
                CollectionInfoDialog.this.dismiss();
            }

            public void onDeleteClick(FMAmProgram collectionInfo) {
                u0.d_2.h(collectionInfo, "collectionInfo");
                List programs = CollectionInfoDialog.this.getAdapter().getPrograms();
                // The index must be taken before remove, as notifyItemRemoved needs it. Example:
                // with five rows, deleting position 1 leaves four, so rows 1 to 3 are refreshed
                // (count 4 - 1 = 3).
                int position = programs.indexOf(collectionInfo);
                programs.remove(collectionInfo);
                CollectionInfoDialog.this.getAdapter().notifyItemRemoved(position);
                // The rows below move up one place and show their new numbers.
                CollectionInfoDialog.this.getAdapter().notifyItemRangeChanged(position, programs.size() - position);
                viewModel.saveRadioCollection(false, collectionInfo, "");
            }
        };
    }

    /**
     * Shared stateless factory; each h call builds a fresh FmProgramAdapter.
     */
    public static final class AdapterFactory extends kotlin.jvm.internal.Lambda implements m8.a_2 {
        public static final AdapterFactory instance = new AdapterFactory();

        @Override
        public final FmProgramAdapter h() {
            return new FmProgramAdapter();
        }
        public AdapterFactory() {
            super(0);
        }
    }

   /**
    * Inflates ui2_dialog_radio_info without a parent and looks up each required child in a fixed
    * order; the first missing one aborts with a NullPointerException naming it. Inner because it
    * needs the dialog's layout inflater.
    */
   final class BindingInflater extends kotlin.jvm.internal.Lambda implements m8.a_2 {

        @Override
        public Ui2DialogRadioInfoBinding h() {
            View view = getLayoutInflater().inflate(R.layout.ui2_dialog_radio_info, null, false);
            // Id of the view currently being looked up, for the error message
            int id = R.id.bottom;
            // Each nested check sets id to the next view before looking it up, so if title is
            // absent, id is R.id.title when the exception is built.
            Group bottom = (Group) l.m_2.f(view, R.id.bottom);
            if (bottom != null) {
                id = R.id.btn_dialog_add;
                Button btnDialogAdd = (Button) l.m_2.f(view, R.id.btn_dialog_add);
                if (btnDialogAdd != null) {
                    id = R.id.btn_dialog_cancel;
                    Button btnDialogCancel = (Button) l.m_2.f(view, R.id.btn_dialog_cancel);
                    if (btnDialogCancel != null) {
                        id = R.id.btn_dialog_del;
                        Button btnDialogDel = (Button) l.m_2.f(view, R.id.btn_dialog_del);
                        if (btnDialogDel != null) {
                            id = R.id.dialog_list_info;
                            RecyclerView dialogListInfo = (RecyclerView) l.m_2.f(view, R.id.dialog_list_info);
                            if (dialogListInfo != null) {
                                id = R.id.iv_close;
                                ImageView ivClose = (ImageView) l.m_2.f(view, R.id.iv_close);
                                if (ivClose != null) {
                                    id = R.id.title;
                                    TextView title = (TextView) l.m_2.f(view, R.id.title);
                                    if (title != null) {
                                        id = R.id.xian;
                                        View xian = l.m_2.f(view, R.id.xian);
                                        if (xian != null) {
                                            // The root is cast to ConstraintLayout, so the
                                            // layout's top-level view must be one.
                                            return new Ui2DialogRadioInfoBinding((ConstraintLayout) view, bottom,
                                                    btnDialogAdd, btnDialogCancel, btnDialogDel, dialogListInfo,
                                                    ivClose, title, xian);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        BindingInflater() {
            super(0);
        }
    }
}
