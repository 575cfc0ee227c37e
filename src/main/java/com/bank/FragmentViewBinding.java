/*
 * Gives a fragment a lazily built view binding that lives only as long as the fragment's current
 * view. The constructor hooks the fragment's lifecycle, and on ON_CREATE starts watching each new
 * view lifecycle owner. When that view lifecycle reaches ON_DESTROY, the cached binding is
 * cleared. getValue builds the binding from the fragment's view on the first read after that.
 */
package com.bank;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/**
 * The fragments' view binding delegate: binds the fragment's view on first read and forgets the
 * binding when the fragment's view is destroyed, so a later view gets a fresh binding.
 */
public final class FragmentViewBinding<T extends ViewBinding> implements ReadOnlyProperty<Fragment, T> {
    @NonNull
    private final Fragment fragment;

    @NonNull
    private final Function1<? super View, ? extends T> viewBindingFactory;

    /**
     * Cache shared by getValue, which fills it, and the view-destroy observer, which clears it.
     */
    private T binding;

    public FragmentViewBinding(@NonNull Fragment fragment,
            @NonNull Function1<? super View, ? extends T> viewBindingFactory) {
        this.fragment = fragment;
        this.viewBindingFactory = viewBindingFactory;
        // A lifecycle replays missed events to a newly added observer, so ON_CREATE still arrives
        // if this delegate is created after the fragment was created.
        fragment.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_CREATE) {
                fragment.getViewLifecycleOwnerLiveData().observe(fragment, this::observeView);
            }
        });
    }

    private void observeView(LifecycleOwner viewLifecycleOwner) {
        // The view-owner LiveData emits null once the view is gone; nothing is registered then.
        if (viewLifecycleOwner == null) {
            return;
        }
        viewLifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                binding = null;
            }
        });
    }

    @Override
    @NonNull
    public T getValue(@NonNull Fragment thisRef, @NonNull KProperty<?> property) {
        T current = binding;
        if (current != null) {
            return current;
        }
        // getViewLifecycleOwner throws when the fragment has no view, so reading before the view
        // exists fails here. Only the DESTROYED state is below INITIALIZED.
        Lifecycle lifecycle = fragment.getViewLifecycleOwner().getLifecycle();
        if (!lifecycle.getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw new IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.");
        }
        // Builds from the view of thisRef, the fragment reading the property, then caches the
        // result until the view's ON_DESTROY.
        current = viewBindingFactory.invoke(thisRef.requireView());
        binding = current;
        return current;
    }

    @NonNull
    public static <T extends ViewBinding> FragmentViewBinding<T> viewBinding(@NonNull Fragment fragment,
            @NonNull Function1<? super View, ? extends T> viewBindingFactory) {
        return new FragmentViewBinding<>(fragment, viewBindingFactory);
    }

    @NonNull
    public static <T extends ViewBinding> FragmentViewBinding<T> create(@NonNull Fragment fragment,
            @NonNull Function1<? super View, ? extends T> viewBindingFactory) {
        return new FragmentViewBinding<>(fragment, viewBindingFactory);
    }

    @NonNull
    public static <T extends ViewBinding> FragmentViewBinding<T> bindView(@NonNull Fragment fragment,
            @NonNull Function1<? super View, ? extends T> viewBindingFactory) {
        return new FragmentViewBinding<>(fragment, viewBindingFactory);
    }
}
