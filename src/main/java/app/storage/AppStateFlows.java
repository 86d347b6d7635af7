package app.storage;

import c8.h_2;

import com.example.dabclient.common.bean.GridItem;

import app.lifecycle.LiveValue;

/**
 * Holds one static field per piece of app state, each built by passing a provider's INSTANCE to
 * x4.b_2.j. Every provider's h() returns a new LiveValue. All fields are set in declaration order
 * when this class is first initialised.
 */
public final class AppStateFlows {
    public static final AppStateFlows INSTANCE = null;
    public static final c8.c_2 readyFlow = x4.b_2.j(AppStateFlows$readyFlow.INSTANCE);
    public static final c8.c_2 scanningFlow = x4.b_2.j(AppStateFlows$scanningFlow.INSTANCE);
    public static final c8.c_2 volumeFlow = x4.b_2.j(AppStateFlows$volumeFlow.INSTANCE);
    public static final c8.c_2 updateViewFlow = x4.b_2.j(AppStateFlows$searchQueryFlow.INSTANCE);
    public static final c8.c_2 playbackStateFlow = x4.b_2.j(AppStateFlows$playbackFlow.INSTANCE);
    public static final c8.c_2 secondaryCarrierFlow = x4.b_2.j(AppStateFlows$secondaryCarrierFlow.INSTANCE);
    public static final c8.c_2 trackInfoCarrierFlow = x4.b_2.j(AppStateFlows$trackInfoFlow.INSTANCE);
    public static final c8.c_2 primaryCarrierFlow = x4.b_2.j(AppStateFlows$primaryCarrierFlow.INSTANCE);
    public static final c8.c_2 progressFlow = x4.b_2.j(AppStateFlows$progressFlow.INSTANCE);
    public static final c8.c_2 stationStateFlow = x4.b_2.j(AppStateFlows$recordingFlow.INSTANCE);
    public static final c8.c_2 stationCollectionStateFlow = x4.b_2.j(AppStateFlows$gridItemsFlow.INSTANCE);
    public static final c8.c_2 mediaBufferingFlow = x4.b_2.j(AppStateFlows$bufferingFlow.INSTANCE);
    public static final c8.c_2 sleepEnableFlow = x4.b_2.j(AppStateFlows$sleepTimerFlow.INSTANCE);
    public static final c8.c_2 playModeFlow = x4.b_2.j(AppStateFlows$repeatModeFlow.INSTANCE);
    public static final c8.c_2 tertiaryCarrierFlow = x4.b_2.j(AppStateFlows$shuffleFlow.INSTANCE);
    public static final c8.c_2 activeDataFlow = x4.b_2.j(AppStateFlows$serviceStateFlow.INSTANCE);
    public static final c8.c_2 selectedIndexFlow = x4.b_2.j(AppStateFlows$pausedFlow.INSTANCE);
    public static final c8.c_2 shortPlaying = x4.b_2.j(AppStateFlows$positionFlow.INSTANCE);
    public static final c8.c_2 tertiaryCarrierFlow2 = x4.b_2.j(AppStateFlows$tertiaryCarrierFlow.INSTANCE);
    public static final c8.c_2 quaternaryCarrierFlow = x4.b_2.j(AppStateFlows$favoriteFlow.INSTANCE);
    public static final c8.c_2 programByPidFlow = x4.b_2.j(AppStateFlows$lastErrorFlow.INSTANCE);
    public static final c8.c_2 startPositionFlow = x4.b_2.j(AppStateFlows$connectedFlow.INSTANCE);
    public static final c8.c_2 endPositionFlow = x4.b_2.j(AppStateFlows$speedFlow.INSTANCE);
    public static final c8.c_2 endProgressFlow = x4.b_2.j(AppStateFlows$stationListFlow.INSTANCE);
    public static final c8.c_2 sleepRemainingTimeFlow = x4.b_2.j(AppStateFlows$quaternaryCarrierFlow.INSTANCE);
    public static final c8.c_2 ensembleNameLiveData = x4.b_2.j(AppStateFlows$chapterFlow.INSTANCE);
    public static final c8.c_2 progressLiveData = x4.b_2.j(AppStateFlows$bookmarkFlow.INSTANCE);
    public static final c8.c_2 startMsLiveData = x4.b_2.j(AppStateFlows$historyFlow.INSTANCE);
    public static final c8.c_2 durationMsLiveData = x4.b_2.j(AppStateFlows$settingsFlow.INSTANCE);
    public static final c8.c_2 speedMsLiveData = x4.b_2.j(AppStateFlows$sortOrderFlow.INSTANCE);
    public static final c8.c_2 errorCodeFlow = x4.b_2.j(AppStateFlows$mutedFlow.INSTANCE);
    public static final c8.c_2 errorReasonFlow = x4.b_2.j(AppStateFlows$enabledFlow.INSTANCE);
    public static final c8.c_2 scanProgressFlow = x4.b_2.j(AppStateFlows$loadingFlow.INSTANCE);
    public static final c8.c_2 currentProgressPositionFlow = x4.b_2.j(AppStateFlows$errorCodeFlow.INSTANCE);
    /**
     * Built from the selectedFlow provider, the only one whose LiveValue is constructed with -1
     * rather than with no argument.
     */
    public static final c8.c_2 currentProgressDurationFlow = x4.b_2.j(AppStateFlows$selectedFlow.INSTANCE);
    public static final c8.c_2 uiStateFlow = x4.b_2.j(AppStateFlows$sleepFlow.INSTANCE);

    /**
     * Nothing is set here; every member is static, so instances carry no state.
     */
    public AppStateFlows() {
    }

    /**
     * Most getters carry the name of the provider class that built the field they read, not the
     * field's own name. For example, getMutedFlow reads errorCodeFlow, which
     * AppStateFlows$mutedFlow builds.
     */
    public static final LiveValue<Carrier> getPrimaryCarrierFlow() {
        // The h_2 cast throws ClassCastException if the field holds another type. The LiveValue
        // type argument is unchecked, so a wrong element type fails only where a value is read.
        return (LiveValue) ((h_2) primaryCarrierFlow).getValue();
    }

    public static final LiveValue<GridItem> getGridItemsFlow() {
        return (LiveValue) ((h_2) stationCollectionStateFlow).getValue();
    }

    public static final LiveValue<Integer> getPositionFlow() {
        return (LiveValue) ((h_2) shortPlaying).getValue();
    }

    public static final LiveValue<Boolean> getMutedFlow() {
        return (LiveValue) ((h_2) errorCodeFlow).getValue();
    }

    public static final LiveValue<Boolean> getLoadingFlow() {
        return (LiveValue) ((h_2) scanProgressFlow).getValue();
    }

    public static final LiveValue<Integer> getErrorCodeFlow() {
        return (LiveValue) ((h_2) currentProgressPositionFlow).getValue();
    }

    public static final LiveValue<Boolean> getEnabledFlow() {
        return (LiveValue) ((h_2) errorReasonFlow).getValue();
    }

    public static final LiveValue<Boolean> getRecordingFlow() {
        return (LiveValue) ((h_2) stationStateFlow).getValue();
    }

    public static final LiveValue<Carrier> getSecondaryCarrierFlow() {
        return (LiveValue) ((h_2) secondaryCarrierFlow).getValue();
    }

    public static final LiveValue<Boolean> getFavoriteFlow() {
        return (LiveValue) ((h_2) quaternaryCarrierFlow).getValue();
    }

    /**
     * Reads tertiaryCarrierFlow2, built by AppStateFlows$tertiaryCarrierFlow; the
     * tertiaryCarrierFlow field comes from the shuffleFlow provider.
     */
    public static final LiveValue<Carrier> getTertiaryCarrierFlow() {
        return (LiveValue) ((h_2) tertiaryCarrierFlow2).getValue();
    }

    public static final LiveValue<Carrier> getQuaternaryCarrierFlow() {
        return (LiveValue) ((h_2) sleepRemainingTimeFlow).getValue();
    }

    public static final LiveValue<Boolean> getConnectedFlow() {
        return (LiveValue) ((h_2) startPositionFlow).getValue();
    }

    public static final LiveValue<Boolean> getSleepFlow() {
        return (LiveValue) ((h_2) uiStateFlow).getValue();
    }

    /**
     * Reads updateViewFlow, which AppStateFlows$searchQueryFlow builds.
     */
    public static final LiveValue<Integer> getVolumeFlow() {
        return (LiveValue) ((h_2) updateViewFlow).getValue();
    }

    public static final LiveValue<Boolean> getReadyFlow() {
        return (LiveValue) ((h_2) readyFlow).getValue();
    }
}
