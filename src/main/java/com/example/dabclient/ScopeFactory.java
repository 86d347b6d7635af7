/*
 * Shared zero-argument Kotlin Lambda whose h() creates a new CoroutineScope on Dispatchers.IO on
 * every call; MyApplication builds serviceLazy from it.
 */
package com.example.dabclient;


import m8.a_2;
import kotlin.jvm.internal.Lambda;


public final class ScopeFactory extends Lambda implements a_2 {
    public static final ScopeFactory INSTANCE = new ScopeFactory();

    public ScopeFactory() {
        super(0);
    }

    @Override
    public Object h() {
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO());
    }
}
