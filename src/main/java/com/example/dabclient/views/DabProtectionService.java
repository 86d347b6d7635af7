/*
 * Runs a foreground service whose only visible sign is a silent, low-priority notification with
 * empty title and text, posted as soon as the service is created. It cannot be bound, because
 * onBind returns null, and it asks to be restarted after the system kills it. When it is destroyed
 * or its task is removed, it pauses the shared RadioViewModel instance if one exists and clears
 * the audio-focus flag on the AudioFocusManager singleton.
 */
package com.example.dabclient.views;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import app.storage.Logger;

import app.zenletix.AudioFocusManager;

import com.example.dabclient.R;

import app.dab.viewmodel.RadioViewModel;

import u0.d_2;

public final class DabProtectionService extends Service {
    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override // android.app.Service
    public void onCreate() {
        super.onCreate();
        Log.d("DabProtectionService", "DabProtectionService onCreate");
        Notification.Builder builder;
        // Notification channels exist only from API 26. Importance 2 is IMPORTANCE_LOW, which
        // shows without sound, and the channel must be registered before a notification is posted
        // to it.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel notificationChannel = new NotificationChannel("dab_protection_channel", "DAB Protection", 2);
            notificationChannel.setSound(null, null);
            notificationChannel.enableVibration(false);
            notificationChannel.setLockscreenVisibility(-1);
            notificationChannel.enableLights(false);
            // setAllowBubbles was added in API 29, so it needs its own check inside the channel
            // branch.
            if (Build.VERSION.SDK_INT >= 29) {
                notificationChannel.setAllowBubbles(false);
            }
            getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel);
        }
        if (Build.VERSION.SDK_INT >= 26) {
            builder = new Notification.Builder(this, "dab_protection_channel");
        } else {
            builder = new Notification.Builder(this);
        }
        // setPriority matters only below API 26, where there is no channel. setVisibility(-1) is
        // VISIBILITY_SECRET, which keeps the notification off the lock screen.
        Notification build = builder.setSmallIcon(R.mipmap.ic_launcher).setContentTitle("").setContentText("").setPriority(-1).setOngoing(true).setAutoCancel(false).setShowWhen(false).setVisibility(-1).build();
        d_2.g(build, "builder\n            .set\u2026\u9501\u5c4f\u663e\u793a\n            .build()");
        // Called from onCreate, so the service turns foreground once per instance and not on every
        // start command; the id passed must be nonzero.
        startForeground(10086, build);
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int i, int i2) {
        Log.d("DabProtectionService", "DabProtectionService onStartCommand");
        // 1 is START_STICKY: after the process is killed, the system recreates the service and may
        // call onStartCommand again with a null intent, which this method ignores.
        return 1;
    }

    @Override // android.app.Service
    public void onDestroy() {
        Log.d("DabProtectionService", "DabProtectionService onDestroy");
        RadioViewModel radioViewModel = RadioViewModel.instance;
        if (radioViewModel != null) {
            // The pause is attempted only while a view model instance exists; the focus flag below
            // is cleared either way.
            radioViewModel.pauseAsync();
        }
        AudioFocusManager.getInstance().hasFocus = false;
        super.onDestroy();
    }

    @Override // android.app.Service
    public void onTaskRemoved(Intent intent) {
        Logger.logInfo(this, "onTaskRemoved rootIntent=" + intent);
        RadioViewModel radioViewModel = RadioViewModel.instance;
        if (radioViewModel != null) {
            radioViewModel.pauseAsync();
        }
        AudioFocusManager.getInstance().hasFocus = false;
        super.onTaskRemoved(intent);
    }
}
