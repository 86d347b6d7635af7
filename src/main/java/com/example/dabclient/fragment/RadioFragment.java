/*
 * Drives an FM/AM radio screen: a fragment whose view binding is built by hand, whose widgets
 * mirror shared state held in AppStateFlows, and whose band changes go through the RadioViewModel.
 * initViews copies saved preferences into the shared flows, sets up the horizontal station row,
 * attaches click listeners and registers observers. It also adds switchBandListener to the view
 * model's radio callback, and onDestroy removes it again. A band change goes through switchBand,
 * which stores isFmScanning, relabels the frequency range, the flag indicators and the FM-only
 * widgets, and then either republishes the stored station list or starts a full scan. Dialogs, the
 * blink animation and the activity-scoped DataManagerViewModel are all created lazily on first
 * use.
 */
package com.example.dabclient.fragment;

import android.car.uin.TideTextView;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.band.adapter.BandListAdapter;
import app.band.adapter.CommonUtils;


import kotlin.collections.CollectionsKt;

import com.example.dabclient.R;
import com.example.dabclient.common.bean.Stage;
import com.example.dabclient.common.manager.RadioManager;
import com.example.dabclient.vmdel.DataManagerViewModel;
import com.example.wallpaperlibrary.customControls.WallpaperLay;

import config.StageTable;

import app.dab.DabStateListener;

import app.radio.databinding.RadioBinding;

import decoration.SpacingItemDecoration;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.dab.ui.CollectionInfoDialog;
import app.dab.ui.FloatPanelDialog;
import app.dab.ui.RadioSettingsDialog;

import app.functions.Supplier;

import helper.GridSpacingHelper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;

import app.lifecycle.LiveValue;

import com.example.dabclient.fragment.SwitchBandListener;

import app.base.BaseAdapter;

import app.storage.AppStateFlows;
import app.storage.Carrier;
import app.storage.FrequencyFormatter;
import app.storage.Logger;
import app.storage.SharedPrefsStore;
import app.storage.ViewAnimationUtil;

import tags.FragmentTags;

import app.radio.ui.AfIndicatorObserver;
import app.radio.ui.CollectionClick;
import app.radio.ui.DialogVisibilityObserver;
import app.radio.ui.EnterAppClick;
import app.radio.ui.FmAmAreaObserver;
import app.radio.ui.FmAmItemClickListener;
import app.radio.ui.FmAmSeekBarListener;
import app.radio.ui.FontClickListener;
import app.radio.ui.HiltFragmentBase;
import app.radio.ui.InfoLongClickListener;
import app.radio.ui.LocStatusObserver;
import app.radio.ui.MenuCollectionObserver;
import app.radio.ui.NoOpIntObserver;
import app.radio.ui.NoOpStringObserver;
import app.radio.ui.PlayFreqClick;
import app.radio.ui.PsNameObserver;
import app.radio.ui.RadioFreqSource;
import app.radio.ui.RadioFrequencyUpdater;
import app.radio.ui.RadioItemUpdater;
import app.radio.ui.RadioListObserver;
import app.radio.ui.RadioNextSeekListener;
import app.radio.ui.RadioPlayClickListener;
import app.radio.ui.RadioPrevSeekListener;
import app.radio.ui.RadioSaveClickListener;
import app.radio.ui.RdsVisibilityObserver;
import app.radio.ui.RtNameObserver;
import app.radio.ui.ScanProgressUpdater;
import app.radio.ui.SecondaryIndicatorObserver;
import app.radio.ui.SeekFoundLongClickListener;
import app.radio.ui.SelectionObserver;
import app.radio.ui.ShowDialogClick;
import app.radio.ui.SingleArriveObserver;
import app.radio.ui.StatusVisibilityObserver;
import app.radio.ui.StereoClickListener;
import app.radio.ui.StopTaAction;
import app.radio.ui.ToggleClick;
import app.radio.ui.TouchListener;
import app.radio.ui.UsbHardwareObserver;
import app.radio.ui.ViewAnimObserver;
import app.radio.ui.VisibilityObserver;
import app.radio.ui.WallpaperSettingsClick;
import app.radio.ui.WeakSignalClickListener;

import kotlin.LazyKt;

import app.dab.viewmodel.RadioViewModel;

import app.gradienttext.ViewUtils;

import app.dialog.MessageDialog;

import java.util.List;
import java.util.Objects;

/**
 * The base class is parameterised with RadioBinding; createBinding builds it, and every method
 * here reaches widgets by casting getBinding() to that type.
 */
public final class RadioFragment extends HiltFragmentBase<RadioBinding> {

    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Assigned in initViews and null before that. This is why switchBand, updateFreqRange and
     * initViews itself null-check it before setting items, mhzMode, nameResolver or the item click
     * listener.
     */
    public BandListAdapter adapter;
    /**
     * Created on the first getValue, which here comes from onResume or onDestroy; requireContext
     * inside the supplier throws IllegalStateException if the fragment is not attached at that
     * moment.
     */
    private final Lazy loadingDialog = LazyKt.lazy(new Supplier() {
        @Override
        public final Object invoke() {
            return new MessageDialog(requireContext(), null, 0, 6);
        }
    });
    /**
     * Activity-scoped DataManagerViewModel, set up in the constructor; the store, creation extras
     * and factory are fetched from the host activity only when the lazy is first read.
     */
    public final Lazy dataViewModel;
    /**
     * Settings dialog built on first use with the radio view model and a reference back to this
     * fragment; like every dialog lazy here, it needs an attached context at that point.
     */
    public final Lazy menuDialog = LazyKt.lazy(new Supplier() {
        @Override
        public final Object invoke() {
            return new RadioSettingsDialog(requireContext(), R.style.transparentDialog,
                    getDabViewModel(), RadioFragment.this);
        }
    });
    /**
     * Dialog built on first use around the radio view model only, with the same transparent style
     * as the other two dialogs.
     */
    public final Lazy bandDialog = LazyKt.lazy(new Supplier() {
        @Override
        public final Object invoke() {
            return new CollectionInfoDialog(requireContext(), R.style.transparentDialog,
                    getDabViewModel());
        }
    });
    /**
     * initViews reads this lazy to install StopTaAction as the dialog's bindingFactory, so the
     * dialog already exists once initViews has run.
     */
    public final Lazy settingDialog = LazyKt.lazy(new Supplier() {
        @Override
        public final Object invoke() {
            return new FloatPanelDialog(requireContext(), R.style.transparentDialog);
        }
    });
    /**
     * A single AlphaAnimation from BlinkAnimationFactory, created on first use and handed to all
     * three indicators in updateFlagIndicators.
     */
    public final Lazy blinkAnimation = LazyKt.lazy(BlinkAnimationFactory.INSTANCE);
    public RadioManager radioManager;

    // Band-switch listener registered with the radio callback.
    public final SwitchBandListener switchBandListener = new SwitchBandListener() {
        @Override
        public final void onSwitchBand(boolean fmMode) {
            // Forwards the requested band to the static switchBand. The radio callback can reach
            // this only while the listener is in its list; initViews adds it there and onDestroy
            // removes it.
            switchBand(RadioFragment.this, fmMode);
        }
    };

    public RadioFragment() {
        // Store, creation extras and factory all come from the host activity, so any fragment of
        // that activity that requests DataManagerViewModel this way gets the same instance.
        // Nothing is resolved in the constructor. requireActivity first runs on the first
        // dataViewModel read, which therefore has to come after the fragment is attached.
        this.dataViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(DataManagerViewModel.class),
                new ActivityViewModelStoreSupplier(this), () -> requireActivity().getDefaultViewModelCreationExtras(), new ActivityViewModelFactorySupplier(this));
    }

    // Maps an on/off flag to the indicator state passed to ViewAnimationUtil.
    public final int getVisibilityForFlag(boolean flag) {
        // Maps true to 2 and false to 4 for ViewAnimationUtil.applyViewState. The AM branch of
        // updateFlagIndicators uses 4 directly for all three indicators, so a false flag and AM
        // mode produce the same state.
        return flag ? 2 : 4;
    }

    public final AlphaAnimation getBlinkAnimation() {
        // The first call creates the animation through the lazy; every later call returns that
        // same object.
        return (AlphaAnimation) this.blinkAnimation.getValue();
    }

    public final MessageDialog getLoadingDialog() {
        // The cast is needed because the Lazy field is untyped; the dialog is constructed on the
        // first call.
        return (MessageDialog) this.loadingDialog.getValue();
    }

    /**
     * The screen is reset before any station data arrives: first the flag, then the range labels,
     * the AF/TA/PTY indicators, the FM-only views, the cleared list and the start frequency, and
     * last either a republished stored list or a new scan. Each step reads isFmScanning back from
     * the view model, so the value written first drives all of them.
     */
    public static final void switchBand(RadioFragment radioFragment, boolean fmMode) {
        // When checkPresetScan(true) returns true the switch is refused outright: isFmScanning and
        // every widget keep their previous state, and no scan is requested.
        if (radioFragment.getDabViewModel().checkPresetScan(true)) {
            return;
        }
        radioFragment.getDabViewModel().getData().isFmScanning = fmMode;
        // 2 selects the FM labels and MHz mode in updateFreqRange, and 1 selects the AM labels in
        // KHz; no other value is passed from here.
        radioFragment.updateFreqRange(radioFragment.getDabViewModel().getData().isFmScanning ? 2 : 1);
        // For FM the indicators are refreshed from the shared flows; for AM all three are set to
        // 4.
        radioFragment.updateFlagIndicators(radioFragment.getDabViewModel().getData().isFmScanning);
        radioFragment.setFmOnlyViewsVisible(radioFragment.getDabViewModel().getData().isFmScanning);
        BandListAdapter bandListAdapter = radioFragment.adapter;
        // Skipped while the adapter does not exist yet, that is, before initViews; the remaining
        // steps of the switch still run.
        if (bandListAdapter != null) {
            bandListAdapter.setItems(null);
        }
        // The FM start is multiplied by 100 and the AM start is used as is, and both are truncated
        // to int for the formatter. Example: getFmS 87.5 gives 8750, and getAmS 531.0 gives 531.
        // The start comes from currentStage, whereas updateFreqRange takes its limits from the
        // StageTable entry chosen by sourceType.
        float frequency =
                radioFragment.getDabViewModel().getData().isFmScanning ? radioFragment.getDabViewModel().getData().currentStage.getFmS() * 100.0f : radioFragment.getDabViewModel().getData().currentStage.getAmS();
        TideTextView radioMainFreq = ((RadioBinding) radioFragment.getBinding()).radioMainFreq;
        Intrinsics.checkNotNullExpressionValue(radioMainFreq, "bd.radioMainFreq");
        // The band flag and the integer from above go to FrequencyFormatter together. The main
        // label is set before any stored list or scan result arrives.
        radioMainFreq.setText(FrequencyFormatter.format(radioFragment.getDabViewModel().getData().isFmScanning, (int) frequency));
        RadioViewModel dabViewModel = radioFragment.getDabViewModel();
        // Read once after all the widget updates; both branches and the scan below use this
        // snapshot.
        boolean isFm = radioFragment.getDabViewModel().getData().isFmScanning;
        if (isFm) {
            // A non-empty stored FM list is republished on the station list flow, which initViews
            // observes with RadioListObserver, and the method then returns without scanning.
            if (!dabViewModel.getData().getFmList().isEmpty()) {
                AppStateFlows appStateFlows = AppStateFlows.INSTANCE;
                LiveValue<Carrier> extraC = AppStateFlows.getStationListFlow();
                // The first argument is 2 for the FM list here and 1 for the AM list below, the
                // same codes given to updateFreqRange; every other argument is identical in both
                // branches.
                Carrier carrier = new Carrier(2, null, dabViewModel.getData().getFmList(), null, null, false, false, 122);
                extraC.setValue(carrier);
                return;
            }
        }
        // Reached for AM, and also for FM when the stored list is empty. In the FM case isFm is
        // true, so this block is skipped and control falls through to the scan.
        if (!isFm) {
            // Works like the FM branch above, but republishes the stored AM list.
            if (!dabViewModel.getData().getAmList().isEmpty()) {
                AppStateFlows appStateFlows = AppStateFlows.INSTANCE;
                LiveValue<Carrier> extraC = AppStateFlows.getStationListFlow();
                Carrier carrier = new Carrier(1, null, dabViewModel.getData().getAmList(), null, null, false, false, 122);
                extraC.setValue(carrier);
                return;
            }
        }
        // Reached only when the chosen band has no stored stations. A null from getUsbNormal skips
        // the scan, leaving the new band's labels over an empty list.
        Boolean bool = dabViewModel.getProcessing().getUsbNormal();
        if (bool != null) {
            bool.booleanValue();
            // applyScanRange is called before radioScan. radioScan is asked to scan the chosen
            // band with arguments 1 and 0, the combination the log line calls the full-scan
            // parameter.
            dabViewModel.applyScanRange();
            dabViewModel.radioScan(isFm, 1, 0);
            Logger.logDebug(dabViewModel, "switchBand fm: " + isFm + " ,MEDIA_ACTION_FM_SCAN_PARAM_FULL");
        }
    }

    /**
     * Shows with VISIBLE (0) or hides with INVISIBLE (4) the widgets used only in FM: the PS and
     * RT names, the stereo, LOC and settings menu items, and the status labels. INVISIBLE keeps
     * their layout space, so the rest of the screen does not shift when the band changes.
     */
    public final void setFmOnlyViewsVisible(boolean visible) {
        // Starts as INVISIBLE and becomes VISIBLE only when the group is shown and the enabled
        // flow holds true, so the stereo status can stay hidden even in FM.
        int stereoVisibility = 4;
        int visibility = visible ? 0 : 4;
        TextView tvPsName = ((RadioBinding) getBinding()).tvPsName;
        Intrinsics.checkNotNullExpressionValue(tvPsName, "bd.tvPsName");
        tvPsName.setVisibility(visibility);
        TextView tvRtName = ((RadioBinding) getBinding()).tvRtName;
        Intrinsics.checkNotNullExpressionValue(tvRtName, "bd.tvRtName");
        tvRtName.setVisibility(visibility);
        ConstraintLayout radioMenuSt = ((RadioBinding) getBinding()).radioMenuSt;
        Intrinsics.checkNotNullExpressionValue(radioMenuSt, "bd.radioMenuSt");
        radioMenuSt.setVisibility(visibility);
        ConstraintLayout radioMenuLoc = ((RadioBinding) getBinding()).radioMenuLoc;
        Intrinsics.checkNotNullExpressionValue(radioMenuLoc, "bd.radioMenuLoc");
        radioMenuLoc.setVisibility(visibility);
        ConstraintLayout radioMenuSet = ((RadioBinding) getBinding()).radioMenuSet;
        Intrinsics.checkNotNullExpressionValue(radioMenuSet, "bd.radioMenuSet");
        radioMenuSet.setVisibility(visibility);
        // The enabled flow is only consulted when the group is being shown; when the group is
        // hidden, the stereo pair stays INVISIBLE without the flow being read.
        if (visibility == 0) {
            AppStateFlows appStateFlows = AppStateFlows.INSTANCE;
            Boolean bool = (Boolean) AppStateFlows.getEnabledFlow().getValue();
            // Throws if the enabled flow holds null, so this depends on initViews having stored
            // the stereo_signal preference in that flow beforehand.
            Intrinsics.checkNotNull(bool);
            if (bool.booleanValue()) {
                stereoVisibility = visibility;
            }
        }
        // tvStStatus and flagStSignalTv always receive the same visibility.
        TextView tvStStatus = ((RadioBinding) getBinding()).tvStStatus;
        Intrinsics.checkNotNullExpressionValue(tvStStatus, "bd.tvStStatus");
        tvStStatus.setVisibility(stereoVisibility);
        ImageView flagStSignalTv = ((RadioBinding) getBinding()).flagStSignalTv;
        Intrinsics.checkNotNullExpressionValue(flagStSignalTv, "bd.flagStSignalTv");
        flagStSignalTv.setVisibility(stereoVisibility);
        // The LOC status follows the group visibility directly and, unlike the stereo pair,
        // ignores the enabled flow.
        TextView tvLocStatus = ((RadioBinding) getBinding()).tvLocStatus;
        Intrinsics.checkNotNullExpressionValue(tvLocStatus, "bd.tvLocStatus");
        tvLocStatus.setVisibility(visibility);
    }

    /**
     * In FM each of the AF, TA and PTY indicators takes its state from one shared flow, with a
     * null value counted as false; in AM all three get 4. Example: favorite true, connected null
     * and loading false give 2, 4 and 4.
     */
    public final void updateFlagIndicators(boolean fmMode) {
        int afState;
        int taState;
        int ptyState;
        if (fmMode) {
            AppStateFlows appStateFlows = AppStateFlows.INSTANCE;
            // AF is driven by the favorite flow, TA by the connected flow and PTY by the loading
            // flow below. These are the same three flows initViews observes with
            // AfIndicatorObserver, SecondaryIndicatorObserver and ViewAnimObserver.
            Boolean afEvent = (Boolean) AppStateFlows.getFavoriteFlow().getValue();
            if (afEvent == null) {
                afEvent = Boolean.FALSE;
            }
            Intrinsics.checkNotNullExpressionValue(afEvent, "DataLiveData.radioAfEvent.value ?:false");
            afState = getVisibilityForFlag(afEvent.booleanValue());
            Boolean taEvent = (Boolean) AppStateFlows.getConnectedFlow().getValue();
            if (taEvent == null) {
                taEvent = Boolean.FALSE;
            }
            Intrinsics.checkNotNullExpressionValue(taEvent, "DataLiveData.radioTaEvent.value ?:false");
            taState = getVisibilityForFlag(taEvent.booleanValue());
            Boolean ptySwitch = (Boolean) AppStateFlows.getLoadingFlow().getValue();
            if (ptySwitch == null) {
                ptySwitch = Boolean.FALSE;
            }
            Intrinsics.checkNotNullExpressionValue(ptySwitch, "DataLiveData.fmPtySwitchEvent.value ?:false");
            ptyState = getVisibilityForFlag(ptySwitch.booleanValue());
        } else {
            afState = 4;
            taState = 4;
            ptyState = 4;
        }
        // All three calls pass the one lazily created AlphaAnimation rather than separate
        // instances.
        ViewAnimationUtil.applyViewState(((RadioBinding) getBinding()).tvAfStatus, afState, getBlinkAnimation());
        ViewAnimationUtil.applyViewState(((RadioBinding) getBinding()).tvTaStatus, taState, getBlinkAnimation());
        ViewAnimationUtil.applyViewState(((RadioBinding) getBinding()).tvPtyStatus, ptyState, getBlinkAnimation());
    }

    /**
     * i selects the band: 1 shows the AM limits in KHz, 2 shows the FM limits in MHz, and any
     * other value returns after only resolving the stage, leaving every label as it was.
     */
    public final void updateFreqRange(int i) {
        StageTable stageTable = StageTable.INSTANCE;
        List<Stage> stages = StageTable.getStages();
        int stageIndex = getDabViewModel().getData().sourceType;
        // A negative or too-large sourceType falls back to the first stage; for example, with
        // three stages, sourceType 5 uses stages.get(0). With an empty table the range check fails
        // and get(0) throws IndexOutOfBoundsException.
        Stage stage = stageIndex >= 0 && stageIndex <= CollectionsKt.getLastIndex(stages)
                ? stages.get(stageIndex) : (Stage) StageTable.getStages().get(0);
        if (i != 1) {
            if (i != 2) {
                return;
            }
            BandListAdapter bandListAdapter = this.adapter;
            if (bandListAdapter != null) {
                // The adapter's mhzMode follows the band, true here and false in the AM branch;
                // this step is skipped while the adapter is still null.
                bandListAdapter.mhzMode = true;
            }
            TextView radioMainMinFreq = ((RadioBinding) getBinding()).radioMainMinFreq;
            Intrinsics.checkNotNullExpressionValue(radioMainMinFreq, "bd.radioMainMinFreq");
            // FM limits are shown as float strings, so 87.5 becomes "87.5" and 108.0 becomes
            // "108.0".
            radioMainMinFreq.setText(String.valueOf(stage.getFmS()));
            TextView radioMainMaxFreq = ((RadioBinding) getBinding()).radioMainMaxFreq;
            Intrinsics.checkNotNullExpressionValue(radioMainMaxFreq, "bd.radioMainMaxFreq");
            radioMainMaxFreq.setText(String.valueOf(stage.getFmE()));
            TextView radioBandText = ((RadioBinding) getBinding()).radioBandText;
            Intrinsics.checkNotNullExpressionValue(radioBandText, "bd.radioBandText");
            radioBandText.setText("FM");
            TextView radioFreqUnit = ((RadioBinding) getBinding()).radioFreqUnit;
            Intrinsics.checkNotNullExpressionValue(radioFreqUnit, "bd.radioFreqUnit");
            radioFreqUnit.setText("MHz");
            // Returning here keeps the AM labels below from being written over the FM ones.
            return;
        }
        // Reached only when i == 1.
        BandListAdapter amAdapter = this.adapter;
        if (amAdapter != null) {
            amAdapter.mhzMode = false;
        }
        TextView amMinFreq = ((RadioBinding) getBinding()).radioMainMinFreq;
        Intrinsics.checkNotNullExpressionValue(amMinFreq, "bd.radioMainMinFreq");
        // AM limits are truncated to int before display, so 531.0 shows as "531" and 1602.9 as
        // "1602".
        amMinFreq.setText(String.valueOf((int) stage.getAmS()));
        TextView amMaxFreq = ((RadioBinding) getBinding()).radioMainMaxFreq;
        Intrinsics.checkNotNullExpressionValue(amMaxFreq, "bd.radioMainMaxFreq");
        amMaxFreq.setText(String.valueOf((int) stage.getAmE()));
        TextView amBandText = ((RadioBinding) getBinding()).radioBandText;
        Intrinsics.checkNotNullExpressionValue(amBandText, "bd.radioBandText");
        amBandText.setText("AM");
        TextView amFreqUnit = ((RadioBinding) getBinding()).radioFreqUnit;
        Intrinsics.checkNotNullExpressionValue(amFreqUnit, "bd.radioFreqUnit");
        amFreqUnit.setText("KHz");
    }

    @Override
    public void onDestroy() {
        // cancel also fires any cancel listener, unlike the plain dismiss in onResume.
        getLoadingDialog().cancel();
        // Undoes the registration made in initViews and removes the same listener object, so the
        // list's remove finds it. When radioCallback is null there is no list, and the step is
        // skipped.
        RadioViewModel dabViewModel = getDabViewModel();
        SwitchBandListener switchBandListener = this.switchBandListener;
        // Throws NullPointerException if getDabViewModel returned null, before anything is
        // removed.
        Objects.requireNonNull(dabViewModel);
        Intrinsics.checkNotNullParameter(switchBandListener, "listen");
        DabStateListener dabStateListener = dabViewModel.radioCallback;
        if (dabStateListener != null) {
            Intrinsics.checkNotNullParameter(switchBandListener, "listen");
            dabStateListener.getListeners().remove(switchBandListener);
        }
        Logger.logDebug(FragmentTags.tagOf(this), "onDestroy");
        // super.onDestroy runs last, after the dialog is cancelled and the listener is detached.
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void onFragmentReady() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog is dismissed on every resume; if nothing has used it yet, this call first
        // creates it through the lazy.
        getLoadingDialog().dismiss();
    }

    /**
     * Inflates the layout without attaching it to the parent, then looks up every required view in
     * a fixed order. The first lookup that returns null ends the chain and the method throws; the
     * binding is built only when every lookup succeeds.
     */
    @Override
    public RadioBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.activity_main_origin, viewGroup, false);
        // i always holds the id being looked up at that moment, so when the chain stops it names
        // the absent view. Example: if radio_main_freq is absent, i equals R.id.radio_main_freq
        // and the exception message carries that resource's name.
        int i = R.id.background_btn;
        // Each lookup result is cast to the widget type the binding expects. A view of another
        // type under the same id throws ClassCastException instead of reaching the null check.
        ImageButton backgroundBtn = (ImageButton) ViewUtils.findViewByIdRecursive(inflate, R.id.background_btn);
        if (backgroundBtn != null) {
            i = R.id.background_eq_total;
            ConstraintLayout backgroundEqTotal = (ConstraintLayout) ViewUtils.findViewByIdRecursive(inflate, R.id.background_eq_total);
            if (backgroundEqTotal != null) {
                i = R.id.band_view_page;
                RecyclerView bandViewPage = (RecyclerView) ViewUtils.findViewByIdRecursive(inflate, R.id.band_view_page);
                if (bandViewPage != null) {
                    i = R.id.bottom_total;
                    LinearLayout bottomTotal = (LinearLayout) ViewUtils.findViewByIdRecursive(inflate, R.id.bottom_total);
                    if (bottomTotal != null) {
                        i = R.id.currentFregImageView;
                        ImageView currentFregImageView = (ImageView) ViewUtils.findViewByIdRecursive(inflate, R.id.currentFregImageView);
                        if (currentFregImageView != null) {
                            i = R.id.customSeekBar;
                            AppCompatSeekBar customSeekBar = (AppCompatSeekBar) ViewUtils.findViewByIdRecursive(inflate, R.id.customSeekBar);
                            if (customSeekBar != null) {
                                i = R.id.customSeekBar_bg;
                                ImageView customSeekBarBg = (ImageView) ViewUtils.findViewByIdRecursive(inflate, R.id.customSeekBar_bg);
                                if (customSeekBarBg != null) {
                                    i = R.id.eq_btn;
                                    ImageButton eqBtn = (ImageButton) ViewUtils.findViewByIdRecursive(inflate, R.id.eq_btn);
                                    if (eqBtn != null) {
                                        i = R.id.flag_st_signal_tv;
                                        ImageView flagStSignalTv = (ImageView) ViewUtils.findViewByIdRecursive(inflate, R.id.flag_st_signal_tv);
                                        if (flagStSignalTv != null) {
                                            i = R.id.font_btn;
                                            ImageButton fontBtn = (ImageButton) ViewUtils.findViewByIdRecursive(inflate, R.id.font_btn);
                                            if (fontBtn != null) {
                                                i = R.id.guideline;
                                                Guideline guideline = (Guideline) ViewUtils.findViewByIdRecursive(inflate, R.id.guideline);
                                                if (guideline != null) {
                                                    i = R.id.guideline0;
                                                    Guideline guideline0 = (Guideline) ViewUtils.findViewByIdRecursive(inflate, R.id.guideline0);
                                                    if (guideline0 != null) {
                                                        i = R.id.guideline1;
                                                        Guideline guideline1 = (Guideline) ViewUtils.findViewByIdRecursive(inflate, R.id.guideline1);
                                                        if (guideline1 != null) {
                                                            i = R.id.guideline_1;
                                                            Guideline guideline_1 = (Guideline) ViewUtils.findViewByIdRecursive(inflate, R.id.guideline_1);
                                                            if (guideline_1 != null) {
                                                                i = R.id.guideline2;
                                                                Guideline guideline2 = (Guideline) ViewUtils.findViewByIdRecursive(inflate, R.id.guideline2);
                                                                if (guideline2 != null) {
                                                                    i = R.id.guideline3;
                                                                    Guideline guideline3 = (Guideline) ViewUtils.findViewByIdRecursive(inflate, R.id.guideline3);
                                                                    if (guideline3 != null) {
                                                                        i = R.id.label_total;
                                                                        ConstraintLayout labelTotal = (ConstraintLayout) ViewUtils.findViewByIdRecursive(inflate, R.id.label_total);
                                                                        if (labelTotal != null) {
                                                                            i = R.id.ll_rds_tv;
                                                                            ConstraintLayout llRdsTv = (ConstraintLayout) ViewUtils.findViewByIdRecursive(inflate, R.id.ll_rds_tv);
                                                                            if (llRdsTv != null) {
                                                                                i = R.id.progress_total;
                                                                                ConstraintLayout progressTotal = (ConstraintLayout) ViewUtils.findViewByIdRecursive(inflate, R.id.progress_total);
                                                                                if (progressTotal != null) {
                                                                                    i = R.id.radio_band_text;
                                                                                    TideTextView radioBandText = (TideTextView) ViewUtils.findViewByIdRecursive(inflate, R.id.radio_band_text);
                                                                                    if (radioBandText != null) {
                                                                                        i = R.id.radio_freq_next;
                                                                                        ImageButton radioFreqNext = (ImageButton) ViewUtils.findViewByIdRecursive(inflate, R.id.radio_freq_next);
                                                                                        if (radioFreqNext != null) {
                                                                                            i = R.id.radio_freq_prev;
                                                                                            ImageButton radioFreqPrev = (ImageButton) ViewUtils.findViewByIdRecursive(inflate, R.id.radio_freq_prev);
                                                                                            if (radioFreqPrev != null) {
                                                                                                i = R.id.radio_freq_unit;
                                                                                                TideTextView radioFreqUnit = (TideTextView) ViewUtils.findViewByIdRecursive(inflate, R.id.radio_freq_unit);
                                                                                                if (radioFreqUnit != null) {
                                                                                                    i = R.id.radio_list_total;
                                                                                                    ConstraintLayout radioListTotal = (ConstraintLayout) ViewUtils.findViewByIdRecursive(inflate, R.id.radio_list_total);
                                                                                                    if (radioListTotal != null) {
                                                                                                        i = R.id.radio_main_freq;
                                                                                                        TideTextView radioMainFreq = (TideTextView) ViewUtils.findViewByIdRecursive(inflate, R.id.radio_main_freq);
                                                                                                        if (radioMainFreq != null) {
                                                                                                            i = R.id.radio_main_freq_total;
                                                                                                            ConstraintLayout radioMainFreqTotal = (ConstraintLayout) ViewUtils.findViewByIdRecursive(inflate, R.id.radio_main_freq_total);
                                                                                                            if (radioMainFreqTotal != null) {
                                                                                                                i = R.id.radio_main_max_freq;
                                                                                                                TideTextView radioMainMaxFreq = (TideTextView) ViewUtils.findViewByIdRecursive(inflate, R.id.radio_main_max_freq);
                                                                                                                if (radioMainMaxFreq != null) {
                                                                                                                    i = R.id.radio_main_min_freq;
                                                                                                                    TideTextView radioMainMinFreq = (TideTextView) ViewUtils.findViewByIdRecursive(inflate, R.id.radio_main_min_freq);
                                                                                                                    if (radioMainMinFreq != null) {
                                                                                                                        i = R.id.radio_menu_band;
                                                                                                                        ConstraintLayout radioMenuBand = (ConstraintLayout) ViewUtils.findViewByIdRecursive(inflate, R.id.radio_menu_band);
                                                                                                                        if (radioMenuBand != null) {
                                                                                                                            i = R.id.radio_menu_collection;
                                                                                                                            ConstraintLayout radioMenuCollection = (ConstraintLayout) ViewUtils.findViewByIdRecursive(inflate, R.id.radio_menu_collection);
                                                                                                                            if (radioMenuCollection != null) {
                                                                                                                                i = R.id.radio_menu_collection_img;
                                                                                                                                ImageView radioMenuCollectionImg = (ImageView) ViewUtils.findViewByIdRecursive(inflate, R.id.radio_menu_collection_img);
                                                                                                                                if (radioMenuCollectionImg != null) {
                                                                                                                                    i = R.id.radio_menu_loc;
                                                                                                                                    ConstraintLayout radioMenuLoc = (ConstraintLayout) ViewUtils.findViewByIdRecursive(inflate, R.id.radio_menu_loc);
                                                                                                                                    if (radioMenuLoc != null) {
                                                                                                                                        i = R.id.radio_menu_scan;
                                                                                                                                        ConstraintLayout radioMenuScan = (ConstraintLayout) ViewUtils.findViewByIdRecursive(inflate, R.id.radio_menu_scan);
                                                                                                                                        if (radioMenuScan != null) {
                                                                                                                                            i = R.id.radio_menu_set;
                                                                                                                                            ConstraintLayout radioMenuSet = (ConstraintLayout) ViewUtils.findViewByIdRecursive(inflate, R.id.radio_menu_set);
                                                                                                                                            if (radioMenuSet != null) {
                                                                                                                                                i = R.id.radio_menu_st;
                                                                                                                                                ConstraintLayout radioMenuSt = (ConstraintLayout) ViewUtils.findViewByIdRecursive(inflate, R.id.radio_menu_st);
                                                                                                                                                if (radioMenuSt != null) {
                                                                                                                                                    i = R.id.radio_progress_label_total;
                                                                                                                                                    ConstraintLayout radioProgressLabelTotal = (ConstraintLayout) ViewUtils.findViewByIdRecursive(inflate, R.id.radio_progress_label_total);
                                                                                                                                                    if (radioProgressLabelTotal != null) {
                                                                                                                                                        i = R.id.rds_flag_tp;
                                                                                                                                                        TideTextView rdsFlagTp = (TideTextView) ViewUtils.findViewByIdRecursive(inflate, R.id.rds_flag_tp);
                                                                                                                                                        if (rdsFlagTp != null) {
                                                                                                                                                            i = R.id.total_img;
                                                                                                                                                            ImageView totalImg = (ImageView) ViewUtils.findViewByIdRecursive(inflate, R.id.total_img);
                                                                                                                                                            if (totalImg != null) {
                                                                                                                                                                i = R.id.tv_af_status;
                                                                                                                                                                TideTextView tvAfStatus = (TideTextView) ViewUtils.findViewByIdRecursive(inflate, R.id.tv_af_status);
                                                                                                                                                                if (tvAfStatus != null) {
                                                                                                                                                                    i = R.id.tv_ams_status;
                                                                                                                                                                    TideTextView tvAmsStatus = (TideTextView) ViewUtils.findViewByIdRecursive(inflate, R.id.tv_ams_status);
                                                                                                                                                                    if (tvAmsStatus != null) {
                                                                                                                                                                        i = R.id.tv_aps_status;
                                                                                                                                                                        TideTextView tvApsStatus = (TideTextView) ViewUtils.findViewByIdRecursive(inflate, R.id.tv_aps_status);
                                                                                                                                                                        if (tvApsStatus != null) {
                                                                                                                                                                            i = R.id.tv_loc_status;
                                                                                                                                                                            TideTextView tvLocStatus = (TideTextView) ViewUtils.findViewByIdRecursive(inflate, R.id.tv_loc_status);
                                                                                                                                                                            if (tvLocStatus != null) {
                                                                                                                                                                                i = R.id.tv_ps_name;
                                                                                                                                                                                TideTextView tvPsName = (TideTextView) ViewUtils.findViewByIdRecursive(inflate, R.id.tv_ps_name);
                                                                                                                                                                                if (tvPsName != null) {
                                                                                                                                                                                    i = R.id.tv_pty_recv;
                                                                                                                                                                                    TideTextView tvPtyRecv = (TideTextView) ViewUtils.findViewByIdRecursive(inflate, R.id.tv_pty_recv);
                                                                                                                                                                                    if (tvPtyRecv != null) {
                                                                                                                                                                                        i = R.id.tv_pty_status;
                                                                                                                                                                                        TideTextView tvPtyStatus = (TideTextView) ViewUtils.findViewByIdRecursive(inflate, R.id.tv_pty_status);
                                                                                                                                                                                        if (tvPtyStatus != null) {
                                                                                                                                                                                            i = R.id.tv_rds_status;
                                                                                                                                                                                            TideTextView tvRdsStatus = (TideTextView) ViewUtils.findViewByIdRecursive(inflate, R.id.tv_rds_status);
                                                                                                                                                                                            if (tvRdsStatus != null) {
                                                                                                                                                                                                i = R.id.tv_rt_name;
                                                                                                                                                                                                TideTextView tvRtName = (TideTextView) ViewUtils.findViewByIdRecursive(inflate, R.id.tv_rt_name);
                                                                                                                                                                                                if (tvRtName != null) {
                                                                                                                                                                                                    i = R.id.tv_st_status;
                                                                                                                                                                                                    TideTextView tvStStatus = (TideTextView) ViewUtils.findViewByIdRecursive(inflate, R.id.tv_st_status);
                                                                                                                                                                                                    if (tvStStatus != null) {
                                                                                                                                                                                                        i = R.id.tv_ta_status;
                                                                                                                                                                                                        TideTextView tvTaStatus = (TideTextView) ViewUtils.findViewByIdRecursive(inflate, R.id.tv_ta_status);
                                                                                                                                                                                                        if (tvTaStatus != null) {
                                                                                                                                                                                                            // Argument order must match the RadioBinding
                                                                                                                                                                                                            // constructor. Many parameters share a type
                                                                                                                                                                                                            // (Guideline, TideTextView, ConstraintLayout), so a
                                                                                                                                                                                                            // swapped pair would still compile and bind the
                                                                                                                                                                                                            // wrong view. The root is cast to WallpaperLay here,
                                                                                                                                                                                                            // so the layout's root must be of that type.
                                                                                                                                                                                                            return new RadioBinding((WallpaperLay) inflate, backgroundBtn, backgroundEqTotal, bandViewPage, bottomTotal, currentFregImageView, customSeekBar, customSeekBarBg, eqBtn, flagStSignalTv, fontBtn, guideline, guideline0, guideline1, guideline_1, guideline2, guideline3, labelTotal, llRdsTv, progressTotal, radioBandText, radioFreqNext, radioFreqPrev, radioFreqUnit, radioListTotal, radioMainFreq, radioMainFreqTotal, radioMainMaxFreq, radioMainMinFreq, radioMenuBand, radioMenuCollection, radioMenuCollectionImg, radioMenuLoc, radioMenuScan, radioMenuSet, radioMenuSt, radioProgressLabelTotal, rdsFlagTp, totalImg, tvAfStatus, tvAmsStatus, tvApsStatus, tvLocStatus, tvPsName, tvPtyRecv, tvPtyStatus, tvRdsStatus, tvRtName, tvStStatus, tvTaStatus);
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a lookup returned null; getResourceName turns the id held in i into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public View getWallpaperLay() {
        // The binding root is the view cast to WallpaperLay in createBinding.
        WallpaperLay wallpaperLay = ((RadioBinding) getBinding()).root;
        Intrinsics.checkNotNullExpressionValue(wallpaperLay, "bd.root");
        return wallpaperLay;
    }

    /**
     * Copies saved preferences into AppStateFlows, sets up the station grid, wires the clicks, and
     * registers observers owned by this fragment's view. The preference writes come first, so values such
     * as enabled exist before switchBand or setFmOnlyViewsVisible read them.
     */
    @Override
    public void initViews() {
        // This one view model reference serves all the preference reads below.
        RadioViewModel dabViewModel = getDabViewModel();
        AppStateFlows appStateFlows = AppStateFlows.INSTANCE;
        // weak_signal is read with a null default, while stereo_signal and pty_switch default to
        // TRUE. setFmOnlyViewsVisible later requires the enabled flow to be non-null.
        AppStateFlows.getMutedFlow().setValue(dabViewModel.getBooleanPref("weak_signal", null));
        AppStateFlows.getEnabledFlow().setValue(dabViewModel.getBooleanPref("stereo_signal", Boolean.TRUE));
        AppStateFlows.getLoadingFlow().setValue(dabViewModel.getBooleanPref("pty_switch", Boolean.TRUE));
        LiveValue<Integer> errorCodeFlow = AppStateFlows.getErrorCodeFlow();
        SharedPrefsStore sharedPrefsStore = SharedPrefsStore.instance;
        // Falls back to 0 both when SharedPrefsStore.instance is null and when the store hands
        // back null. Example: without a store, the error code flow receives 0.
        Integer num = sharedPrefsStore != null ? (Integer) sharedPrefsStore.get("pty_index", 0) : null;
        if (num == null) {
            num = 0;
        }
        errorCodeFlow.setValue(num);
        RecyclerView recyclerView = ((RadioBinding) getBinding()).bandViewPage;
        // One span with orientation 0 (HORIZONTAL), not reversed, so the stations form a single
        // horizontally scrolling row; the vertical scroll bar is turned off below to match.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 1, 0, false));
        recyclerView.addItemDecoration(new SpacingItemDecoration(6, 15));
        Resources resources = recyclerView.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        // The row width is the screen width minus seven 15dp gaps and a further 40dp, shared among
        // six items. Example: widthPixels 1920, with dpToPx giving 30 for 15dp and 80 for 40dp,
        // yields (1920 - 210 - 80) / 6 = 271, because integer division drops the remainder.
        int itemWidth = ((resources.getDisplayMetrics().widthPixels - (CommonUtils.dpToPx(recyclerView, 15) * 7)) - CommonUtils.dpToPx(recyclerView, 40)) / 6;
        // Uses the same count of six as the item decoration above and the divisor of the width
        // formula; changing one alone gives items a width computed for a different count.
        new GridSpacingHelper(6).attachTo(recyclerView);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(true);
        // From here on the adapter exists; any earlier calls to switchBand or updateFreqRange
        // skipped their adapter steps.
        this.adapter = new BandListAdapter(itemWidth);
        recyclerView.setAdapter(this.adapter);
        RadioFreqSource radioFreqSource = new RadioFreqSource(this);
        BandListAdapter bandListAdapter = this.adapter;
        if (bandListAdapter != null) {
            // RadioFreqSource, which holds this fragment, becomes the adapter's nameResolver.
            bandListAdapter.nameResolver = radioFreqSource;
        }
        ((RadioBinding) getBinding()).backgroundBtn.setOnClickListener(new WallpaperSettingsClick(this));
        ((RadioBinding) getBinding()).fontBtn.setOnClickListener(new FontClickListener(this));
        ((RadioBinding) getBinding()).eqBtn.setOnClickListener(new EnterAppClick(this));
        ((RadioBinding) getBinding()).radioMenuSet.setOnClickListener(new ShowDialogClick(this));
        ((RadioBinding) getBinding()).radioMenuBand.setOnClickListener(new ToggleClick(this));
        ((RadioBinding) getBinding()).radioMenuScan.setOnClickListener(new PlayFreqClick(this));
        ((RadioBinding) getBinding()).radioFreqPrev.setOnClickListener(new RadioPlayClickListener(this));
        ((RadioBinding) getBinding()).radioFreqNext.setOnClickListener(new RadioSaveClickListener(this));
        ((RadioBinding) getBinding()).radioMenuCollection.setOnClickListener(new CollectionClick(this));
        ((RadioBinding) getBinding()).radioMenuCollection.setOnLongClickListener(new InfoLongClickListener(this));
        ((RadioBinding) getBinding()).radioFreqPrev.setOnLongClickListener(new RadioPrevSeekListener(this));
        ((RadioBinding) getBinding()).radioFreqNext.setOnLongClickListener(new RadioNextSeekListener(this));
        ((RadioBinding) getBinding()).radioMenuScan.setOnLongClickListener(new SeekFoundLongClickListener(this));
        ImageButton fontBtn = ((RadioBinding) getBinding()).fontBtn;
        Intrinsics.checkNotNullExpressionValue(fontBtn, "bd.fontBtn");
        fontBtn.setFocusable(false);
        ((RadioBinding) getBinding()).customSeekBar.setOnSeekBarChangeListener(new FmAmSeekBarListener(this));
        ConstraintLayout llRdsTv = ((RadioBinding) getBinding()).llRdsTv;
        Intrinsics.checkNotNullExpressionValue(llRdsTv, "bd.llRdsTv");
        // The RDS area stays INVISIBLE (4) until the data reports isInitialized and is VISIBLE (0)
        // after that; the check is made only once, here.
        llRdsTv.setVisibility(!getDabViewModel().getData().isInitialized ? 4 : 0);
        ((FloatPanelDialog) this.settingDialog.getValue()).bindingFactory = new StopTaAction(this);
        // Mirrors the removal in onDestroy. The contains check keeps repeated initViews calls from
        // adding the listener twice. With a null radioCallback the listener is not registered, and
        // band switches from the callback do not reach this fragment.
        RadioViewModel listenerViewModel = getDabViewModel();
        SwitchBandListener switchBandListener = this.switchBandListener;
        Objects.requireNonNull(listenerViewModel);
        Intrinsics.checkNotNullParameter(switchBandListener, "listen");
        DabStateListener dabStateListener = listenerViewModel.radioCallback;
        if (dabStateListener != null) {
            Intrinsics.checkNotNullParameter(switchBandListener, "listen");
            if (!dabStateListener.getListeners().contains(switchBandListener)) {
                dabStateListener.getListeners().add(switchBandListener);
            }
        }
        ((RadioBinding) getBinding()).root.setOnTouchListener(TouchListener.INSTANCE);
        ((RadioBinding) getBinding()).radioMenuLoc.setOnClickListener(new WeakSignalClickListener(this));
        ConstraintLayout radioMenuSt = ((RadioBinding) getBinding()).radioMenuSt;
        // StereoClickListener receives the stereo menu view itself as well as the fragment.
        radioMenuSt.setOnClickListener(new StereoClickListener(radioMenuSt, this));
        // Every observer below uses the fragment's view lifecycle as its owner, so each one is
        // removed when the view is destroyed.
        AppStateFlows.getMutedFlow().observe(getViewLifecycleOwner(), new LocStatusObserver<>(this));
        // Observers are registered after the adapter is created above, so an observer that uses
        // the fragment's adapter never meets the null it holds before initViews.
        AppStateFlows.getPositionFlow().observe(getViewLifecycleOwner(), new SelectionObserver<>(this));
        // The enabled flow is also the one setFmOnlyViewsVisible checks before showing the stereo
        // status pair.
        AppStateFlows.getEnabledFlow().observe(getViewLifecycleOwner(), new StatusVisibilityObserver<>(this));
        AppStateFlows.getSleepFlow().observe(getViewLifecycleOwner(), new RdsVisibilityObserver<>(this));
        BaseAdapter baseAdapter = this.adapter;
        if (baseAdapter != null) {
            // Item clicks on the station row go to FmAmItemClickListener, which is bound to this
            // fragment.
            baseAdapter.onItemClickListener = new FmAmItemClickListener(this);
        }
        AppStateFlows.getReadyFlow().observe(getViewLifecycleOwner(), new UsbHardwareObserver<>(this));
        AppStateFlows.getPausedFlow().observe(getViewLifecycleOwner(), new FmAmAreaObserver<>(this));
        // Receives the Carrier that switchBand publishes when the chosen band already has a stored
        // list.
        AppStateFlows.getStationListFlow().observe(getViewLifecycleOwner(), new RadioListObserver<>(this));
        // favorite, connected and loading are the three flows updateFlagIndicators reads for the
        // AF, TA and PTY indicators.
        AppStateFlows.getFavoriteFlow().observe(getViewLifecycleOwner(), new AfIndicatorObserver<>(this));
        AppStateFlows.getSpeedFlow().observe(getViewLifecycleOwner(), new SingleArriveObserver<>(this));
        AppStateFlows.getConnectedFlow().observe(getViewLifecycleOwner(), new SecondaryIndicatorObserver<>(this));
        AppStateFlows.getSettingsFlow().observe(getViewLifecycleOwner(), new VisibilityObserver<>(this));
        AppStateFlows.getSortOrderFlow().observe(getViewLifecycleOwner(), new DialogVisibilityObserver<>(this));
        AppStateFlows.getLoadingFlow().observe(getViewLifecycleOwner(), new ViewAnimObserver<>(this));
        // Unlike the other observers, the error code and history flows get shared singleton
        // observers that hold no fragment reference.
        AppStateFlows.getErrorCodeFlow().observe(getViewLifecycleOwner(), NoOpIntObserver.INSTANCE);
        AppStateFlows.getQuaternaryCarrierFlow().observe(getViewLifecycleOwner(), new PsNameObserver<>(this));
        AppStateFlows.getChapterFlow().observe(getViewLifecycleOwner(), new RtNameObserver<>(this));
        AppStateFlows.getHistoryFlow().observe(getViewLifecycleOwner(), NoOpStringObserver.INSTANCE);
        AppStateFlows.getBookmarkFlow().observe(getViewLifecycleOwner(), new MenuCollectionObserver<>(this));
        AppStateFlows.getPlaybackFlow().observe(getViewLifecycleOwner(), new RadioItemUpdater<>(this));
        AppStateFlows.getSelectedFlow().observe(getViewLifecycleOwner(), new RadioFrequencyUpdater<>(this));
        AppStateFlows.getVolumeFlow().observe(getViewLifecycleOwner(), new ScanProgressUpdater<>(this));
    }
}
