package com.example.dabclient.vmdel;

import app.functions.a_2;

import n8.k_2;

import app.lifecycle.o_2;

/**
 * Singleton factory. Every h() call returns a new o_2 built with null, so no two callers share one
 * instance.
 */
public final class DataManagerViewModel$EmptyLiveDataFactory extends k_2 implements a_2 {
    public static final DataManagerViewModel$EmptyLiveDataFactory INSTANCE = new DataManagerViewModel$EmptyLiveDataFactory();

    public DataManagerViewModel$EmptyLiveDataFactory() {
        super(0);
    }

    @Override
    public Object h() {
        return new o_2<>(null);
    }
}
