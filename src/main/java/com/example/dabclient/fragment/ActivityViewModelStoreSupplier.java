/*
 * Returns, on each invoke, the ViewModelStore of the activity hosting the stored fragment, so view
 * models kept there are scoped to that activity and shared by its fragments. Invoking before the
 * fragment is attached makes requireActivity throw.
 */
package com.example.dabclient.fragment;

import androidx.fragment.app.Fragment;

import app.functions.Supplier;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStore;

public final class ActivityViewModelStoreSupplier extends Lambda implements Supplier {
    public final Fragment fragment;

    public ActivityViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
        Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
