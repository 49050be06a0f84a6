package com.obranix.greenant.injector.component;

import com.obranix.greenant.fragment.FragAgreement;
import com.obranix.greenant.injector.PerFragment;
import com.obranix.greenant.injector.module.FragmentModule;

import dagger.Component;

/**
 * Fragment-level component, built by BaseFragment on top of the AppComponent.
 */
@PerFragment
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {
    void inject(FragAgreement fragment);
}
