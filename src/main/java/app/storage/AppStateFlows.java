/*
 * Holds process-wide LiveValue objects, each behind a static kotlin.Lazy field that x4.b_2.j makes
 * from the matching AppStateFlows$ provider, whose h returns a new LiveValue. Callers reach a
 * LiveValue only through the static getters, each of which calls getValue on its field and casts
 * the result to a LiveValue with a declared element type. Under the kotlin.Lazy contract a value,
 * once initialized, stays the same for the life of that Lazy, so all callers of one getter share
 * one LiveValue and whatever is stored in it. Class initialization sets up every Lazy field before
 * any getter can run.
 */
package app.storage;

import kotlin.Lazy;
import com.example.dabclient.common.bean.GridItem;

import app.lifecycle.LiveValue;

public final class AppStateFlows {
    public static final AppStateFlows INSTANCE = null;
    /**
     * Static initializers run in this declaration order when the class loads, one x4.b_2.j call
     * per provider INSTANCE; the getters below list the fields in a different order, so pair each
     * getter with its field by name, not by position.
     */
    public static final kotlin.Lazy readyFlow = x4.b_2.j(AppStateFlows$readyFlow.INSTANCE);
    public static final kotlin.Lazy scanningFlow = x4.b_2.j(AppStateFlows$scanningFlow.INSTANCE);
    public static final kotlin.Lazy volumeFlow = x4.b_2.j(AppStateFlows$volumeFlow.INSTANCE);
    public static final kotlin.Lazy searchQueryFlow = x4.b_2.j(AppStateFlows$searchQueryFlow.INSTANCE);
    public static final kotlin.Lazy playbackFlow = x4.b_2.j(AppStateFlows$playbackFlow.INSTANCE);
    public static final kotlin.Lazy secondaryCarrierFlow = x4.b_2.j(AppStateFlows$secondaryCarrierFlow.INSTANCE);
    public static final kotlin.Lazy trackInfoFlow = x4.b_2.j(AppStateFlows$trackInfoFlow.INSTANCE);
    public static final kotlin.Lazy primaryCarrierFlow = x4.b_2.j(AppStateFlows$primaryCarrierFlow.INSTANCE);
    public static final kotlin.Lazy progressFlow = x4.b_2.j(AppStateFlows$progressFlow.INSTANCE);
    public static final kotlin.Lazy recordingFlow = x4.b_2.j(AppStateFlows$recordingFlow.INSTANCE);
    /**
     * Backs the getter that declares GridItem, the same bean type that GridItemDiffCallback
     * compares.
     */
    public static final kotlin.Lazy gridItemsFlow = x4.b_2.j(AppStateFlows$gridItemsFlow.INSTANCE);
    public static final kotlin.Lazy bufferingFlow = x4.b_2.j(AppStateFlows$bufferingFlow.INSTANCE);
    public static final kotlin.Lazy sleepTimerFlow = x4.b_2.j(AppStateFlows$sleepTimerFlow.INSTANCE);
    public static final kotlin.Lazy repeatModeFlow = x4.b_2.j(AppStateFlows$repeatModeFlow.INSTANCE);
    public static final kotlin.Lazy shuffleFlow = x4.b_2.j(AppStateFlows$shuffleFlow.INSTANCE);
    public static final kotlin.Lazy serviceStateFlow = x4.b_2.j(AppStateFlows$serviceStateFlow.INSTANCE);
    public static final kotlin.Lazy pausedFlow = x4.b_2.j(AppStateFlows$pausedFlow.INSTANCE);
    public static final kotlin.Lazy positionFlow = x4.b_2.j(AppStateFlows$positionFlow.INSTANCE);
    public static final kotlin.Lazy tertiaryCarrierFlow = x4.b_2.j(AppStateFlows$tertiaryCarrierFlow.INSTANCE);
    public static final kotlin.Lazy favoriteFlow = x4.b_2.j(AppStateFlows$favoriteFlow.INSTANCE);
    public static final kotlin.Lazy lastErrorFlow = x4.b_2.j(AppStateFlows$lastErrorFlow.INSTANCE);
    public static final kotlin.Lazy connectedFlow = x4.b_2.j(AppStateFlows$connectedFlow.INSTANCE);
    public static final kotlin.Lazy speedFlow = x4.b_2.j(AppStateFlows$speedFlow.INSTANCE);
    public static final kotlin.Lazy stationListFlow = x4.b_2.j(AppStateFlows$stationListFlow.INSTANCE);
    public static final kotlin.Lazy quaternaryCarrierFlow = x4.b_2.j(AppStateFlows$quaternaryCarrierFlow.INSTANCE);
    public static final kotlin.Lazy chapterFlow = x4.b_2.j(AppStateFlows$chapterFlow.INSTANCE);
    public static final kotlin.Lazy bookmarkFlow = x4.b_2.j(AppStateFlows$bookmarkFlow.INSTANCE);
    public static final kotlin.Lazy historyFlow = x4.b_2.j(AppStateFlows$historyFlow.INSTANCE);
    public static final kotlin.Lazy settingsFlow = x4.b_2.j(AppStateFlows$settingsFlow.INSTANCE);
    public static final kotlin.Lazy sortOrderFlow = x4.b_2.j(AppStateFlows$sortOrderFlow.INSTANCE);
    public static final kotlin.Lazy mutedFlow = x4.b_2.j(AppStateFlows$mutedFlow.INSTANCE);
    public static final kotlin.Lazy enabledFlow = x4.b_2.j(AppStateFlows$enabledFlow.INSTANCE);
    public static final kotlin.Lazy loadingFlow = x4.b_2.j(AppStateFlows$loadingFlow.INSTANCE);
    public static final kotlin.Lazy errorCodeFlow = x4.b_2.j(AppStateFlows$errorCodeFlow.INSTANCE);
    /**
     * selectedFlow is built from the only provider here that passes an argument, -1, to the
     * LiveValue constructor; every other provider uses the no-argument form.
     */
    public static final kotlin.Lazy selectedFlow = x4.b_2.j(AppStateFlows$selectedFlow.INSTANCE);
    public static final kotlin.Lazy sleepFlow = x4.b_2.j(AppStateFlows$sleepFlow.INSTANCE);

    /**
     * Every field and getter is static, so no code here needs an instance of this class.
     */
    public AppStateFlows() {
    }

    /**
     * Each getter carries the name of the field it reads, which is the name of its provider.
     */
    public static final LiveValue<Carrier> getPrimaryCarrierFlow() {
        // The Lazy cast throws ClassCastException if the field holds another type. The LiveValue
        // type argument is unchecked, so a wrong element type fails only where a value is read.
        return (LiveValue) ((Lazy) primaryCarrierFlow).getValue();
    }

    /**
     * A getter's element type comes only from its signature, because every provider's h returns
     * Object and builds a LiveValue without a type argument.
     */
    public static final LiveValue<GridItem> getGridItemsFlow() {
        return (LiveValue) ((Lazy) gridItemsFlow).getValue();
    }

    /**
     * getPositionFlow, getErrorCodeFlow, getVolumeFlow, getShuffleFlow, getLastErrorFlow and
     * getSelectedFlow declare Integer, so code that writes to any of those LiveValue objects must
     * store Integer values for readers to get what the signature promises.
     */
    public static final LiveValue<Integer> getPositionFlow() {
        return (LiveValue) ((Lazy) positionFlow).getValue();
    }

    /**
     * getMutedFlow, getLoadingFlow, getEnabledFlow, getRecordingFlow, getFavoriteFlow,
     * getConnectedFlow, getSleepFlow, getReadyFlow, getProgressFlow, getRepeatModeFlow,
     * getSpeedFlow, getBookmarkFlow, getSettingsFlow and getSortOrderFlow declare Boolean; a
     * writer must store Boolean values there.
     */
    public static final LiveValue<Boolean> getMutedFlow() {
        return (LiveValue) ((Lazy) mutedFlow).getValue();
    }

    public static final LiveValue<Boolean> getLoadingFlow() {
        return (LiveValue) ((Lazy) loadingFlow).getValue();
    }

    public static final LiveValue<Integer> getErrorCodeFlow() {
        return (LiveValue) ((Lazy) errorCodeFlow).getValue();
    }

    public static final LiveValue<Boolean> getEnabledFlow() {
        return (LiveValue) ((Lazy) enabledFlow).getValue();
    }

    public static final LiveValue<Boolean> getRecordingFlow() {
        return (LiveValue) ((Lazy) recordingFlow).getValue();
    }

    /**
     * The four carrier getters, along with getSearchQueryFlow, getPlaybackFlow, getTrackInfoFlow,
     * getServiceStateFlow, getPausedFlow and getStationListFlow, declare Carrier; since Carrier
     * fields are public and partly mutable, a change to a stored Carrier is seen by every reader
     * of that LiveValue.
     */
    public static final LiveValue<Carrier> getSecondaryCarrierFlow() {
        return (LiveValue) ((Lazy) secondaryCarrierFlow).getValue();
    }

    public static final LiveValue<Boolean> getFavoriteFlow() {
        return (LiveValue) ((Lazy) favoriteFlow).getValue();
    }

    public static final LiveValue<Carrier> getTertiaryCarrierFlow() {
        return (LiveValue) ((Lazy) tertiaryCarrierFlow).getValue();
    }

    public static final LiveValue<Carrier> getQuaternaryCarrierFlow() {
        return (LiveValue) ((Lazy) quaternaryCarrierFlow).getValue();
    }

    public static final LiveValue<Boolean> getConnectedFlow() {
        return (LiveValue) ((Lazy) connectedFlow).getValue();
    }

    public static final LiveValue<Boolean> getSleepFlow() {
        return (LiveValue) ((Lazy) sleepFlow).getValue();
    }

    public static final LiveValue<Integer> getVolumeFlow() {
        return (LiveValue) ((Lazy) volumeFlow).getValue();
    }

    public static final LiveValue<Boolean> getReadyFlow() {
        return (LiveValue) ((Lazy) readyFlow).getValue();
    }

    /**
     * getScanningFlow, getBufferingFlow, getChapterFlow and getHistoryFlow declare String as their
     * element type.
     */
    public static final LiveValue<String> getScanningFlow() {
        return (LiveValue) ((Lazy) scanningFlow).getValue();
    }

    public static final LiveValue<Carrier> getSearchQueryFlow() {
        return (LiveValue) ((Lazy) searchQueryFlow).getValue();
    }

    public static final LiveValue<Carrier> getPlaybackFlow() {
        return (LiveValue) ((Lazy) playbackFlow).getValue();
    }

    public static final LiveValue<Carrier> getTrackInfoFlow() {
        return (LiveValue) ((Lazy) trackInfoFlow).getValue();
    }

    public static final LiveValue<Boolean> getProgressFlow() {
        return (LiveValue) ((Lazy) progressFlow).getValue();
    }

    public static final LiveValue<String> getBufferingFlow() {
        return (LiveValue) ((Lazy) bufferingFlow).getValue();
    }

    /**
     * This getter alone declares android.graphics.Bitmap, so readers cast what they get to Bitmap,
     * and writers to this LiveValue must store Bitmap values.
     */
    public static final LiveValue<android.graphics.Bitmap> getSleepTimerFlow() {
        return (LiveValue) ((Lazy) sleepTimerFlow).getValue();
    }

    public static final LiveValue<Boolean> getRepeatModeFlow() {
        return (LiveValue) ((Lazy) repeatModeFlow).getValue();
    }

    public static final LiveValue<Integer> getShuffleFlow() {
        return (LiveValue) ((Lazy) shuffleFlow).getValue();
    }

    public static final LiveValue<Carrier> getServiceStateFlow() {
        return (LiveValue) ((Lazy) serviceStateFlow).getValue();
    }

    public static final LiveValue<Carrier> getPausedFlow() {
        return (LiveValue) ((Lazy) pausedFlow).getValue();
    }

    public static final LiveValue<Integer> getLastErrorFlow() {
        return (LiveValue) ((Lazy) lastErrorFlow).getValue();
    }

    public static final LiveValue<Boolean> getSpeedFlow() {
        return (LiveValue) ((Lazy) speedFlow).getValue();
    }

    public static final LiveValue<Carrier> getStationListFlow() {
        return (LiveValue) ((Lazy) stationListFlow).getValue();
    }

    public static final LiveValue<String> getChapterFlow() {
        return (LiveValue) ((Lazy) chapterFlow).getValue();
    }

    public static final LiveValue<Boolean> getBookmarkFlow() {
        return (LiveValue) ((Lazy) bookmarkFlow).getValue();
    }

    public static final LiveValue<String> getHistoryFlow() {
        return (LiveValue) ((Lazy) historyFlow).getValue();
    }

    public static final LiveValue<Boolean> getSettingsFlow() {
        return (LiveValue) ((Lazy) settingsFlow).getValue();
    }

    public static final LiveValue<Boolean> getSortOrderFlow() {
        return (LiveValue) ((Lazy) sortOrderFlow).getValue();
    }

    /**
     * Returns the LiveValue that AppStateFlows$selectedFlow created, the only one here that was
     * made with a constructor argument.
     */
    public static final LiveValue<Integer> getSelectedFlow() {
        return (LiveValue) ((Lazy) selectedFlow).getValue();
    }
}
