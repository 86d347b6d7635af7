/*
 * Builds a new fade from fully transparent to opaque over 500 ms that repeats without end (-1 is
 * Animation.INFINITE) and plays backwards on every other cycle (2 is Animation.REVERSE), which
 * produces a blink; INSTANCE is the shared supplier.
 */
package com.example.dabclient.fragment;

import android.view.animation.AlphaAnimation;

import app.functions.Supplier;

import kotlin.jvm.internal.Lambda;
public final class BlinkAnimationFactory extends Lambda implements Supplier {
    public static final BlinkAnimationFactory INSTANCE = new BlinkAnimationFactory();

    public BlinkAnimationFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(500L);
        alphaAnimation.setRepeatCount(-1);
        alphaAnimation.setRepeatMode(2);
        return alphaAnimation;
    }
}
