/*
 * Returns, on each invoke, the default ViewModelProvider.Factory of the activity hosting the
 * stored fragment. RadioFragment hands it to createViewModelLazy for DataManagerViewModel.
 * requireActivity throws if the fragment is not attached when invoked.
 */
package com.example.dabclient.fragment;

import androidx.fragment.app.Fragment;

import app.functions.Supplier;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelProvider;

public final class ActivityViewModelFactorySupplier extends Lambda implements Supplier {
    public final Fragment fragment;

    public ActivityViewModelFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkExpressionValueIsNotNull(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
