package com.example.wallpaperlibrary.broadcastReceiver;

import d8.d_2;

import coroutine.context.f_2;

import m8.a_2;
import kotlin.jvm.internal.Lambda;

import v8.b1_2;
import v8.h0_2;
import v8.q_2;
import v8.x_2;

public final class ExtraStorageReceiver$StorageDataProvider extends Lambda implements a_2 {
    public static final ExtraStorageReceiver$StorageDataProvider INSTANCE = new ExtraStorageReceiver$StorageDataProvider();

    public ExtraStorageReceiver$StorageDataProvider() {
        super(0);
    }

    @Override
    public Object h() {
        q_2 job = n7.a_2.a(null, 1);
        x_2 dispatcher = h0_2.a;
        return d_2.a(f_2.b_2.a_2.d((b1_2) job, dispatcher));
    }
}
