package com.example.dabclient;

import m8.a_2;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStore;
/**
 * A single shared instance; each h() call returns a new ViewModelStore for MyApplication.componentLazy.
 */
public final class ComponentFactory extends Lambda implements a_2 {
    public static final ComponentFactory INSTANCE = new ComponentFactory();

    public ComponentFactory() {
        super(0);
    }

    @Override
    public Object h() {
        return new ViewModelStore();
    }
}
