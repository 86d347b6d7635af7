/*
 * Holds one process-wide manager that requests Android audio focus for media playback and records
 * whether focus was granted. getInstance builds the single object on first use through a
 * synchronized lazy holder, whose supplier calls the marker constructor. requestAudioFocus2 reads
 * audioManager and focusChangeListener, so audioManager must be assigned before the first request.
 * Afterwards hasFocus tells callers such as GarbeRelController.ensureAudioFocus whether another
 * request is needed.
 */
package app.zenletix;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import app.storage.Logger;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
public final class AudioFocusManager {
    /**
     * Set to null in the static block, so the usable object always comes from getInstance.
     */
    public static final AudioFocusManager INSTANCE;
    /**
     * Synchronized mode means concurrent first calls to getInstance all receive the same manager.
     */
    public static final Lazy lazyInstance;
    public AudioManager audioManager;
    /**
     * Volatile because other threads read it, for example GarbeRelController.ensureAudioFocus.
     */
    public volatile boolean hasFocus;
    public volatile boolean pendingFocus;
    public AudioFocusRequest focusRequest;
    public Context context;
    public AudioManager.OnAudioFocusChangeListener focusChangeListener;
    /**
     * Gain passed to AudioFocusRequest.Builder; both constructors set it to 1, which is
     * AudioManager.AUDIOFOCUS_GAIN.
     */
    public final int focusGain;

    static {
        INSTANCE = null;
        lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, AudioFocusManagerInitializer.INSTANCE);
    }

    public AudioFocusManager(DefaultConstructorMarker marker) {
        this.focusGain = 1;
    }

    public static final AudioFocusManager getInstance() {
        return (AudioFocusManager) AudioFocusManager.lazyInstance.getValue();
    }

    public AudioFocusManager() {
        this.focusGain = 1;
    }

    public final boolean requestAudioFocus2() {
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(1) // USAGE_MEDIA
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();

        // Delayed gain and pause-on-duck are only enabled when a listener exists, because
        // AudioFocusRequest.Builder.build rejects delayed gain without a listener to deliver the
        // later grant.
        AudioFocusRequest.Builder builder = new AudioFocusRequest.Builder(this.focusGain)
                .setAudioAttributes(attributes)
                .setAcceptsDelayedFocusGain(this.focusChangeListener != null)
                .setWillPauseWhenDucked(this.focusChangeListener != null);
        Intrinsics.checkNotNullExpressionValue(builder, "AudioFocusRequest.Builde\u2026WillPauseWhenDucked(true)");

        if (this.focusChangeListener != null) {
            AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = this.focusChangeListener;
            Intrinsics.checkNotNull(onAudioFocusChangeListener);
            builder.setOnAudioFocusChangeListener(onAudioFocusChangeListener);
        }

        AudioFocusRequest focusRequest = builder.build();
        AudioManager audioManager = this.audioManager;
        // Throws NullPointerException while audioManager is still null, so callers must assign it
        // before requesting focus.
        Intrinsics.checkNotNull(audioManager);
        Intrinsics.checkNotNull(focusRequest);
        // Only AUDIOFOCUS_REQUEST_GRANTED counts, so a delayed or failed result leaves hasFocus
        // false and the next ensureAudioFocus call asks again.
        this.hasFocus = audioManager.requestAudioFocus(focusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        Logger.logInfo(this, "requestAudioFocus() hasFocus=" + hasFocus);
        return hasFocus;
    }
}
