/*
 * Click handler for the left module's play control. It acts on the player's stored state in three
 * independent steps: a pause when playing, a stop of service following when that flag is set, and
 * a start of playback when it was not playing. Processing is stopped and audio focus is ensured
 * before any of these steps. When the player has no state, nothing further happens.
 */
package app.radio.ui;

import android.view.View;

import app.dab.viewmodel.RadioViewModel;
import app.zenletix.GarbeRelController;
import app.radio.RadioStore;
import app.storage.Logger;
import com.ex.dabclient.pad.GarbeRelClient;
import com.example.dabclient.common.bean.GridItem;
import com.example.dabclient.fragment.LeftModuleFragment;

/**
 * After taking audio focus: pauses what plays, stops service following, and plays when nothing
 * was playing.
 */
public final class PlayPauseClick implements View.OnClickListener {
    public final LeftModuleFragment fragment;

    public PlayPauseClick(LeftModuleFragment leftModuleFragment) {
        this.fragment = leftModuleFragment;
    }

    @Override
    public final void onClick(View view) {
        RadioViewModel dabViewModel = this.fragment.getDabViewModel();
        dabViewModel.stopProcessing();
        GarbeRelController player = dabViewModel.getPlayer();
        player.ensureAudioFocus();
        RadioStore playerState = player.playerState;
        if (playerState != null) {
            // Captured before pausing, so the later play step sees the state from before this
            // click; one click therefore pauses or plays, never both.
            boolean wasPlaying = playerState.isPlaying;
            if (wasPlaying) {
                GarbeRelClient garbeRelClient = player.client;
                if (garbeRelClient != null) {
                    garbeRelClient.pause();
                }
            }
            if (playerState.isServiceFollowing) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("playPause() mIsServiceFollowing: ");
                stringBuilder.append(playerState.isServiceFollowing);
                stringBuilder.append(' ');
                Logger.logDebug(player, stringBuilder.toString());
                GarbeRelClient garbeRelClient2 = player.client;
                if (garbeRelClient2 != null) {
                    garbeRelClient2.stopServiceFollowing();
                }
            }
            // Plays only when nothing was playing, the grid has items and the client is missing or its
            // state is not 6.
            if (!wasPlaying && !playerState.getGridItems().isEmpty()) {
                GarbeRelClient garbeRelClient3 = player.client;
                // A client whose current state is 6 blocks playback, while a null client does not.
                if (garbeRelClient3 == null || garbeRelClient3.getCurrentState() != 6) {
                    // When isFmScanning is set, the player is stopped instead of playing a grid
                    // item.
                    if (playerState.isFmScanning) {
                        player.stopPlay();
                    } else {
                        GridItem currentGridItem = playerState.currentGridItem;
                        GridItem item;
                        // Example: with no current item, or one without core data, and a grid of
                        // three items, the item at index 0 is played.
                        if ((currentGridItem != null ? currentGridItem.getCoreData() : null) != null) {
                            item = playerState.currentGridItem;
                            u0.d_2.f(item);
                        } else {
                            item = (GridItem) playerState.getGridItems().get(0);
                        }
                        player.playProgram(item.getCoreData());
                    }
                }
            }
        }
    }
}
