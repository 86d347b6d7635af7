package com.example.dabclient.vmdel;

import m8.a_2;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;
/**
 * Singleton factory. Every h() call returns a new MutableLiveData built with null, so no two callers share one
 * instance.
 */
public final class DataManagerViewModel$EmptyLiveDataFactory extends Lambda implements a_2 {
    public static final DataManagerViewModel$EmptyLiveDataFactory INSTANCE = new DataManagerViewModel$EmptyLiveDataFactory();

    public DataManagerViewModel$EmptyLiveDataFactory() {
        super(0);
    }

    @Override
    public Object h() {
        return new MutableLiveData<>(null);
    }
}
