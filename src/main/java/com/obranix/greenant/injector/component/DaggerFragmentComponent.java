/*
 * Builds the object graph that fills FragAgreement's injected members. The Builder demands a
 * FragmentModule and an AppComponent, and the constructor runs initialize once. initialize chains
 * providers in dependency order: the host Activity from the module, the DataManager fetched from
 * the AppComponent, the AgreeListPesnter factory that consumes both, and finally the members
 * injector over that factory. inject is the only entry point and replays that chain for the given
 * fragment.
 */
package com.obranix.greenant.injector.component;

import android.app.Activity;

import com.obranix.greenant.fragment.FragAgreement;
import com.obranix.greenant.fragment.FragAgreement_MembersInjector;
import com.obranix.greenant.injector.module.FragmentModule;
import com.obranix.greenant.injector.module.FragmentModule_ProvideActivityFactory;
import com.obranix.greenant.network.DataManager;
import com.obranix.greenant.presenter.AgreeListPesnter;
import com.obranix.greenant.presenter.AgreeListPesnter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires one FragmentComponent to one FragmentModule and one AppComponent. The host Activity is
 * cached per component; each inject builds a new presenter.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerFragmentComponent implements FragmentComponent {
  // Wrapped in DoubleCheck, so provideActivity runs on the first get() and that same Activity is
  // returned for the life of this component.
  private Provider<Activity> provideActivityProvider;

  // Unscoped: each get() calls the AppComponent again and throws NullPointerException if it
  // answers null.
  private Provider<DataManager> getDataManagerProvider;

  private Provider<AgreeListPesnter> agreeListPesnterProvider;

  private MembersInjector<FragAgreement> fragAgreementMembersInjector;

  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Must be assigned before agreeListPesnterProvider is created, since that factory captures
    // this field's value at the moment it is built.
    this.provideActivityProvider =
        DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));

    this.getDataManagerProvider =
        new Factory<DataManager>() {
          // Copied out of the builder so get() never reads the builder after build returns.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            return Preconditions.checkNotNull(
                appComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.agreeListPesnterProvider =
        AgreeListPesnter_Factory.create(
            MembersInjectors.noOp(),
            DaggerFragmentComponent.this.provideActivityProvider,
            getDataManagerProvider);

    this.fragAgreementMembersInjector =
        FragAgreement_MembersInjector.create(agreeListPesnterProvider);
  }

  @Override
  public void inject(FragAgreement fragment) {
    fragAgreementMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    public FragmentComponent build() {
      // The setters already reject null, so a missing dependency here means its setter was never
      // called.
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
