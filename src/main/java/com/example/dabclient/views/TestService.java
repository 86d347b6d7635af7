/*
 * A service with no binding that logs its creation and destruction, and pauses the shared
 * RadioViewModel through pausePlayback when it is destroyed or its task is removed.
 */
package com.example.dabclient.views;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.storage.Logger;

import app.dab.viewmodel.RadioViewModel;

import app.gradienttext.StringBuilderFactory;
public final class TestService extends Service {
    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override // android.app.Service
    public void onCreate() {
        super.onCreate();
        Logger.logInfo(this, "onCreate");
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int i, int i2) {
        // 2 is START_NOT_STICKY: if the process is killed, the system does not recreate this
        // service until it is started again explicitly.
        return 2;
    }

    @Override // android.app.Service
    public void onDestroy() {
        Logger.logInfo(this, "onDestroy");
        RadioViewModel radioViewModel = RadioViewModel.instance;
        if (radioViewModel != null) {
            // This calls pausePlayback rather than pauseAsync, and leaves the audio-focus
            // flag untouched.
            radioViewModel.pausePlayback();
        }
        super.onDestroy();
    }

    @Override // android.app.Service
    public void onTaskRemoved(Intent intent) {
        // The current instance is logged before the null check, so the log shows whether a pause
        // will follow.
        Logger.logInfo(this, StringBuilderFactory.create("onTaskRemoved ").append(RadioViewModel.instance).toString());
        RadioViewModel radioViewModel = RadioViewModel.instance;
        if (radioViewModel != null) {
            radioViewModel.pausePlayback();
        }
        super.onTaskRemoved(intent);
    }
}
