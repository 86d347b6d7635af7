package com.example.dabclient;

import d8.d_2;

import m8.a_2;
import kotlin.jvm.internal.Lambda;

import v8.h0_2;

/**
 * A single shared instance whose h() supplies the value behind MyApplication.serviceLazy.
 */
public final class ScopeFactory extends Lambda implements a_2 {
    public static final ScopeFactory INSTANCE = new ScopeFactory();

    public ScopeFactory() {
        super(0);
    }

    @Override
    public Object h() {
        return d_2.a(h0_2.b);
    }
}
