package com.example.dabclient;

import m8.a_2;
import kotlin.jvm.internal.Lambda;

import app.lifecycle.x_2;

/**
 * A single shared instance; each h() call returns a new x_2 for MyApplication.componentLazy.
 */
public final class ComponentFactory extends Lambda implements a_2 {
    public static final ComponentFactory INSTANCE = new ComponentFactory();

    public ComponentFactory() {
        super(0);
    }

    @Override
    public Object h() {
        return new x_2();
    }
}
