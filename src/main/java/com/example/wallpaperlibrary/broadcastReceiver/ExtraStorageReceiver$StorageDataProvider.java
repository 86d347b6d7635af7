/*
 * Shared zero-argument initializer for ExtraStorageReceiver's lazyStorage. Each h() call returns a
 * new CoroutineScope that combines a fresh Job with the Default dispatcher.
 */
package com.example.wallpaperlibrary.broadcastReceiver;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.Dispatchers;

import m8.a_2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class ExtraStorageReceiver$StorageDataProvider extends Lambda implements a_2 {
    public static final ExtraStorageReceiver$StorageDataProvider INSTANCE = new ExtraStorageReceiver$StorageDataProvider();

    public ExtraStorageReceiver$StorageDataProvider() {
        super(0);
    }

    @Override
    public Object h() {
        // A null parent makes this a root Job, so cancelling it stops only the coroutines launched
        // in this scope.
        Job job = JobKt.Job((Job) null);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        return CoroutineScopeKt.CoroutineScope(job.plus(dispatcher));
    }
}
