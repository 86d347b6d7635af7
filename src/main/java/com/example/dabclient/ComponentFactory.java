package com.example.dabclient;

import app.functions.a_2;

import n8.k_2;

import app.lifecycle.x_2;

/**
 * A single shared instance; each h() call returns a new x_2 for MyApplication.componentLazy.
 */
public final class ComponentFactory extends k_2 implements a_2 {
    public static final ComponentFactory INSTANCE = new ComponentFactory();

    public ComponentFactory() {
        super(0);
    }

    @Override
    public Object h() {
        return new x_2();
    }
}
