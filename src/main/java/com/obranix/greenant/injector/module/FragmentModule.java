/*
 * Exposes a fragment's host Activity to Dagger under the PerFragment scope.
 */
package com.obranix.greenant.injector.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.obranix.greenant.injector.PerFragment;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the host activity of the fragment being injected.
 */
@Module
public class FragmentModule {
    private Fragment mFragment;

    public FragmentModule(Fragment fragment) {
        mFragment = fragment;
    }

    @Provides
    @PerFragment
    public Activity provideActivity() {
        // Fragment.getActivity returns null while the fragment is detached, which makes the
        // generated factory throw.
        return mFragment.getActivity();
    }
}
