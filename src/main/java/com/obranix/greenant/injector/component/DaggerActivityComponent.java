/*
 * Builds the object graph for one activity screen from an ActivityModule and an AppComponent. The
 * Builder collects both inputs and the constructor calls initialize, which fills every provider
 * and injector field once. The Activity and its Context come from the module and are cached per
 * component. The application Context and the DataManager are fetched from the AppComponent on
 * every request. Each presenter provider combines the cached Activity provider with the
 * DataManager provider, each members injector draws on one presenter provider, and each inject
 * overload hands its activity to the matching injector; so callers use builder(), set both inputs,
 * build(), then inject.
 */
package com.obranix.greenant.injector.component;

import android.app.Activity;
import android.content.Context;

import com.obranix.greenant.activity.AboutActivity;
import com.obranix.greenant.activity.AboutActivity_MembersInjector;
import com.obranix.greenant.activity.AuthActivity;
import com.obranix.greenant.activity.AuthActivity_MembersInjector;
import com.obranix.greenant.activity.BikePointListActivity;
import com.obranix.greenant.activity.BikePointListActivity_MembersInjector;
import com.obranix.greenant.activity.ChangNameActivity;
import com.obranix.greenant.activity.ChangNameActivity_MembersInjector;
import com.obranix.greenant.activity.ChooseAddressListActivity;
import com.obranix.greenant.activity.ChooseAddressListActivity_MembersInjector;
import com.obranix.greenant.activity.CodeCarActivity;
import com.obranix.greenant.activity.CodeCarActivity_MembersInjector;
import com.obranix.greenant.activity.CouponListActivity;
import com.obranix.greenant.activity.CouponListActivity_MembersInjector;
import com.obranix.greenant.activity.DespoitActivity;
import com.obranix.greenant.activity.DespoitActivity_MembersInjector;
import com.obranix.greenant.activity.FeedBackActivity;
import com.obranix.greenant.activity.FeedBackActivity_MembersInjector;
import com.obranix.greenant.activity.HelpActivity;
import com.obranix.greenant.activity.HelpActivity_MembersInjector;
import com.obranix.greenant.activity.HelpCateListActivity;
import com.obranix.greenant.activity.HelpCateListActivity_MembersInjector;
import com.obranix.greenant.activity.LoadActivity;
import com.obranix.greenant.activity.LoadActivity_MembersInjector;
import com.obranix.greenant.activity.LoginActivity;
import com.obranix.greenant.activity.LoginActivity_MembersInjector;
import com.obranix.greenant.activity.MainActivity;
import com.obranix.greenant.activity.MainActivity_MembersInjector;
import com.obranix.greenant.activity.MessageActivity;
import com.obranix.greenant.activity.MessageActivity_MembersInjector;
import com.obranix.greenant.activity.MessageDeatilsActivity;
import com.obranix.greenant.activity.MessageDeatilsActivity_MembersInjector;
import com.obranix.greenant.activity.MyActivity;
import com.obranix.greenant.activity.MyActivity_MembersInjector;
import com.obranix.greenant.activity.MyOrderActivity;
import com.obranix.greenant.activity.MyOrderActivity_MembersInjector;
import com.obranix.greenant.activity.MyWalletActivity;
import com.obranix.greenant.activity.MyWalletActivity_MembersInjector;
import com.obranix.greenant.activity.OrderDetailActivity;
import com.obranix.greenant.activity.OrderDetailActivity_MembersInjector;
import com.obranix.greenant.activity.PersonInfoActivity;
import com.obranix.greenant.activity.PersonInfoActivity_MembersInjector;
import com.obranix.greenant.activity.RechargeActivity;
import com.obranix.greenant.activity.RechargeActivity_MembersInjector;
import com.obranix.greenant.activity.RefundDespotiSuccessActivity;
import com.obranix.greenant.activity.RefundDespotiSuccessActivity_MembersInjector;
import com.obranix.greenant.activity.RidingActivity;
import com.obranix.greenant.activity.RidingActivity_MembersInjector;
import com.obranix.greenant.activity.RidingPriceActivity;
import com.obranix.greenant.activity.RidingPriceActivity_MembersInjector;
import com.obranix.greenant.activity.ScanInfoActivity;
import com.obranix.greenant.activity.ScanInfoActivity_MembersInjector;
import com.obranix.greenant.activity.ShowMobileModiftyActivity;
import com.obranix.greenant.activity.ShowMobileModiftyActivity_MembersInjector;
import com.obranix.greenant.activity.SplashActivity;
import com.obranix.greenant.activity.SplashActivity_MembersInjector;
import com.obranix.greenant.activity.TroubleFeedActivity;
import com.obranix.greenant.activity.TroubleFeedActivity_MembersInjector;
import com.obranix.greenant.activity.TroubleFeedInfoActivity;
import com.obranix.greenant.activity.TroubleFeedInfoActivity_MembersInjector;
import com.obranix.greenant.activity.ViolationDealActivity;
import com.obranix.greenant.activity.ViolationDealActivity_MembersInjector;
import com.obranix.greenant.activity.ViolationDetailsActivity;
import com.obranix.greenant.activity.ViolationDetailsActivity_MembersInjector;
import com.obranix.greenant.activity.ViolationListActivity;
import com.obranix.greenant.activity.ViolationListActivity_MembersInjector;
import com.obranix.greenant.activity.WebviewBuyCouponActivity;
import com.obranix.greenant.activity.WebviewBuyCouponActivity_MembersInjector;
import com.obranix.greenant.activity.WithDrawFailedSubmitActivity;
import com.obranix.greenant.activity.WithDrawFailedSubmitActivity_MembersInjector;
import com.obranix.greenant.injector.module.ActivityModule;
import com.obranix.greenant.injector.module.ActivityModule_ProvideActivityFactory;
import com.obranix.greenant.injector.module.ActivityModule_ProvideContextFactory;
import com.obranix.greenant.network.DataManager;
import com.obranix.greenant.partner.CooperationActivity;
import com.obranix.greenant.partner.CooperationActivity_MembersInjector;
import com.obranix.greenant.partner.IncomeDetailsListAcitivity;
import com.obranix.greenant.partner.IncomeDetailsListAcitivity_MembersInjector;
import com.obranix.greenant.partner.PartnerPlanActivity;
import com.obranix.greenant.partner.PartnerPlanActivity_MembersInjector;
import com.obranix.greenant.partner.SignUpActivity;
import com.obranix.greenant.partner.SignUpActivity_MembersInjector;
import com.obranix.greenant.partner.WithDrawPutForwardActivity;
import com.obranix.greenant.partner.WithDrawPutForwardActivity_MembersInjector;
import com.obranix.greenant.partner.WithDrawRecordListActivity;
import com.obranix.greenant.partner.WithDrawRecordListActivity_MembersInjector;
import com.obranix.greenant.presenter.AdPresenter;
import com.obranix.greenant.presenter.AdPresenter_Factory;
import com.obranix.greenant.presenter.AuthPresenter;
import com.obranix.greenant.presenter.AuthPresenter_Factory;
import com.obranix.greenant.presenter.BikePointListPesnter;
import com.obranix.greenant.presenter.BikePointListPesnter_Factory;
import com.obranix.greenant.presenter.ChooseAddressListPesnter;
import com.obranix.greenant.presenter.ChooseAddressListPesnter_Factory;
import com.obranix.greenant.presenter.CooptarionPresenter;
import com.obranix.greenant.presenter.CooptarionPresenter_Factory;
import com.obranix.greenant.presenter.DespoitPresenter;
import com.obranix.greenant.presenter.DespoitPresenter_Factory;
import com.obranix.greenant.presenter.FeedBackPresenter;
import com.obranix.greenant.presenter.FeedBackPresenter_Factory;
import com.obranix.greenant.presenter.HelpPresenter;
import com.obranix.greenant.presenter.HelpPresenter_Factory;
import com.obranix.greenant.presenter.InvestDetailsListPesnter;
import com.obranix.greenant.presenter.InvestDetailsListPesnter_Factory;
import com.obranix.greenant.presenter.InvestPresenter;
import com.obranix.greenant.presenter.InvestPresenter_Factory;
import com.obranix.greenant.presenter.LoginPresenter;
import com.obranix.greenant.presenter.LoginPresenter_Factory;
import com.obranix.greenant.presenter.MainPresenter;
import com.obranix.greenant.presenter.MainPresenter_Factory;
import com.obranix.greenant.presenter.MemberContractPresenter;
import com.obranix.greenant.presenter.MemberContractPresenter_Factory;
import com.obranix.greenant.presenter.MessageInfoPesnter;
import com.obranix.greenant.presenter.MessageInfoPesnter_Factory;
import com.obranix.greenant.presenter.MessagePesnter;
import com.obranix.greenant.presenter.MessagePesnter_Factory;
import com.obranix.greenant.presenter.MyOrderDetailPesnter;
import com.obranix.greenant.presenter.MyOrderDetailPesnter_Factory;
import com.obranix.greenant.presenter.MyOrderPesnter;
import com.obranix.greenant.presenter.MyOrderPesnter_Factory;
import com.obranix.greenant.presenter.MyPresenter;
import com.obranix.greenant.presenter.MyPresenter_Factory;
import com.obranix.greenant.presenter.OrderCouponListPesnter;
import com.obranix.greenant.presenter.OrderCouponListPesnter_Factory;
import com.obranix.greenant.presenter.RechargePresenter;
import com.obranix.greenant.presenter.RechargePresenter_Factory;
import com.obranix.greenant.presenter.RefundDepositPresenter;
import com.obranix.greenant.presenter.RefundDepositPresenter_Factory;
import com.obranix.greenant.presenter.RidingPresenter;
import com.obranix.greenant.presenter.RidingPresenter_Factory;
import com.obranix.greenant.presenter.RidingPricePresenter;
import com.obranix.greenant.presenter.RidingPricePresenter_Factory;
import com.obranix.greenant.presenter.ScanInfoPresenter;
import com.obranix.greenant.presenter.ScanInfoPresenter_Factory;
import com.obranix.greenant.presenter.SetUserInfoPresenter;
import com.obranix.greenant.presenter.SetUserInfoPresenter_Factory;
import com.obranix.greenant.presenter.ToubleFeedInfoPresenter;
import com.obranix.greenant.presenter.ToubleFeedInfoPresenter_Factory;
import com.obranix.greenant.presenter.ToubleFeedPresenter;
import com.obranix.greenant.presenter.ToubleFeedPresenter_Factory;
import com.obranix.greenant.presenter.UpdateAppPresenter;
import com.obranix.greenant.presenter.UpdateAppPresenter_Factory;
import com.obranix.greenant.presenter.UpdateMobilePresenter;
import com.obranix.greenant.presenter.UpdateMobilePresenter_Factory;
import com.obranix.greenant.presenter.ViolationDealPesnter;
import com.obranix.greenant.presenter.ViolationDealPesnter_Factory;
import com.obranix.greenant.presenter.ViolationDetailPesnter;
import com.obranix.greenant.presenter.ViolationDetailPesnter_Factory;
import com.obranix.greenant.presenter.ViolationPesnter;
import com.obranix.greenant.presenter.ViolationPesnter_Factory;
import com.obranix.greenant.presenter.WalletPresenter;
import com.obranix.greenant.presenter.WalletPresenter_Factory;
import com.obranix.greenant.presenter.WebviewButCouponPresenter;
import com.obranix.greenant.presenter.WebviewButCouponPresenter_Factory;
import com.obranix.greenant.presenter.WithDrawFailedPresenter;
import com.obranix.greenant.presenter.WithDrawFailedPresenter_Factory;
import com.obranix.greenant.presenter.WithDrawPresenter;
import com.obranix.greenant.presenter.WithDrawPresenter_Factory;
import com.obranix.greenant.presenter.WithDrawRecordListPresenter;
import com.obranix.greenant.presenter.WithDrawRecordListPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ActivityComponent by holding every provider and members injector in a field. Only
 * initialize assigns these fields, and it runs once from the constructor, so the wiring stays
 * fixed for the life of the component.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerActivityComponent implements ActivityComponent {
  // Activity-level Context from ActivityModule, wrapped in DoubleCheck. The module method runs at
  // most once per component, and every later get() returns that first result.
  private Provider<Context> provideContextProvider;

  // Application-level Context. It is read from the AppComponent on each get() and not cached here,
  // so its lifetime is whatever the AppComponent gives back.
  private Provider<Context> getContextProvider;

  // Given to every presenter factory in initialize. Like getContextProvider it asks the
  // AppComponent on each get(), so whether all presenters share one DataManager depends on what
  // the AppComponent returns, not on this class.
  private Provider<DataManager> getDataManagerProvider;

  // The Activity from ActivityModule, cached through DoubleCheck. It is the first dependency of
  // every presenter factory, so each of them draws from this one cached Activity.
  private Provider<Activity> provideActivityProvider;

  // Its consumers are the two injectors built from it, splashActivityMembersInjector and
  // loadActivityMembersInjector, so a change to AdPresenter's dependencies reaches both screens.
  private Provider<AdPresenter> adPresenterProvider;

  // Each MembersInjector field fills the injectable members of one activity type from the
  // presenter provider it was created with. It is null until initialize assigns it, so inject must
  // not be reached before construction finishes.
  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private MembersInjector<LoadActivity> loadActivityMembersInjector;

  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  // Used by two injectors, MyActivity's and PersonInfoActivity's. Changing what MyPresenter needs
  // therefore affects both screens.
  private Provider<MyPresenter> myPresenterProvider;

  private MembersInjector<MyActivity> myActivityMembersInjector;

  // Its only consumer here is myWalletActivityMembersInjector.
  private Provider<WalletPresenter> walletPresenterProvider;

  private MembersInjector<MyWalletActivity> myWalletActivityMembersInjector;

  private MembersInjector<PersonInfoActivity> personInfoActivityMembersInjector;

  private Provider<AuthPresenter> authPresenterProvider;

  private MembersInjector<AuthActivity> authActivityMembersInjector;

  // Its only consumer here is changNameActivityMembersInjector.
  private Provider<SetUserInfoPresenter> setUserInfoPresenterProvider;

  private MembersInjector<ChangNameActivity> changNameActivityMembersInjector;

  private Provider<RechargePresenter> rechargePresenterProvider;

  private MembersInjector<RechargeActivity> rechargeActivityMembersInjector;

  private Provider<MessagePesnter> messagePesnterProvider;

  private MembersInjector<MessageActivity> messageActivityMembersInjector;

  // Its only consumer here is messageDeatilsActivityMembersInjector.
  private Provider<MessageInfoPesnter> messageInfoPesnterProvider;

  private MembersInjector<MessageDeatilsActivity> messageDeatilsActivityMembersInjector;

  private Provider<MyOrderPesnter> myOrderPesnterProvider;

  private MembersInjector<MyOrderActivity> myOrderActivityMembersInjector;

  // Its only consumer here is orderDetailActivityMembersInjector.
  private Provider<MyOrderDetailPesnter> myOrderDetailPesnterProvider;

  private MembersInjector<OrderDetailActivity> orderDetailActivityMembersInjector;

  private Provider<ToubleFeedPresenter> toubleFeedPresenterProvider;

  private MembersInjector<TroubleFeedActivity> troubleFeedActivityMembersInjector;

  private Provider<ToubleFeedInfoPresenter> toubleFeedInfoPresenterProvider;

  private MembersInjector<TroubleFeedInfoActivity> troubleFeedInfoActivityMembersInjector;

  private Provider<DespoitPresenter> despoitPresenterProvider;

  private MembersInjector<DespoitActivity> despoitActivityMembersInjector;

  private Provider<BikePointListPesnter> bikePointListPesnterProvider;

  private MembersInjector<BikePointListActivity> bikePointListActivityMembersInjector;

  // Shared by scanInfoActivityMembersInjector and codeCarActivityMembersInjector, so both screens
  // are built against ScanInfoPresenter.
  private Provider<ScanInfoPresenter> scanInfoPresenterProvider;

  private MembersInjector<ScanInfoActivity> scanInfoActivityMembersInjector;

  private MembersInjector<CodeCarActivity> codeCarActivityMembersInjector;

  private Provider<FeedBackPresenter> feedBackPresenterProvider;

  private MembersInjector<FeedBackActivity> feedBackActivityMembersInjector;

  private Provider<RidingPresenter> ridingPresenterProvider;

  private MembersInjector<RidingActivity> ridingActivityMembersInjector;

  private Provider<RidingPricePresenter> ridingPricePresenterProvider;

  private MembersInjector<RidingPriceActivity> ridingPriceActivityMembersInjector;

  // Shared by helpActivityMembersInjector and helpCateListActivityMembersInjector.
  private Provider<HelpPresenter> helpPresenterProvider;

  private MembersInjector<HelpActivity> helpActivityMembersInjector;

  // Its only consumer here is violationListActivityMembersInjector.
  private Provider<ViolationPesnter> violationPesnterProvider;

  private MembersInjector<ViolationListActivity> violationListActivityMembersInjector;

  // Its only consumer here is couponListActivityMembersInjector.
  private Provider<OrderCouponListPesnter> orderCouponListPesnterProvider;

  private MembersInjector<CouponListActivity> couponListActivityMembersInjector;

  // Its only consumer here is refundDespotiSuccessActivityMembersInjector.
  private Provider<RefundDepositPresenter> refundDepositPresenterProvider;

  private MembersInjector<RefundDespotiSuccessActivity> refundDespotiSuccessActivityMembersInjector;

  private Provider<ChooseAddressListPesnter> chooseAddressListPesnterProvider;

  private MembersInjector<ChooseAddressListActivity> chooseAddressListActivityMembersInjector;

  private Provider<WithDrawFailedPresenter> withDrawFailedPresenterProvider;

  private MembersInjector<WithDrawFailedSubmitActivity> withDrawFailedSubmitActivityMembersInjector;

  // Its only consumer here is webviewBuyCouponActivityMembersInjector.
  private Provider<WebviewButCouponPresenter> webviewButCouponPresenterProvider;

  private MembersInjector<WebviewBuyCouponActivity> webviewBuyCouponActivityMembersInjector;

  // Its only consumer here is aboutActivityMembersInjector.
  private Provider<UpdateAppPresenter> updateAppPresenterProvider;

  private MembersInjector<AboutActivity> aboutActivityMembersInjector;

  private Provider<ViolationDealPesnter> violationDealPesnterProvider;

  private MembersInjector<ViolationDealActivity> violationDealActivityMembersInjector;

  // Its only consumer here is showMobileModiftyActivityMembersInjector.
  private Provider<UpdateMobilePresenter> updateMobilePresenterProvider;

  private MembersInjector<ShowMobileModiftyActivity> showMobileModiftyActivityMembersInjector;

  private MembersInjector<HelpCateListActivity> helpCateListActivityMembersInjector;

  // Its only consumer here is signUpActivityMembersInjector.
  private Provider<MemberContractPresenter> memberContractPresenterProvider;

  private MembersInjector<SignUpActivity> signUpActivityMembersInjector;

  // Its only consumer here is withDrawPutForwardActivityMembersInjector.
  private Provider<WithDrawPresenter> withDrawPresenterProvider;

  private MembersInjector<WithDrawPutForwardActivity> withDrawPutForwardActivityMembersInjector;

  // Its only consumer here is incomeDetailsListAcitivityMembersInjector.
  private Provider<InvestDetailsListPesnter> investDetailsListPesnterProvider;

  private MembersInjector<IncomeDetailsListAcitivity> incomeDetailsListAcitivityMembersInjector;

  // Its only consumer here is cooperationActivityMembersInjector.
  private Provider<CooptarionPresenter> cooptarionPresenterProvider;

  private MembersInjector<CooperationActivity> cooperationActivityMembersInjector;

  private Provider<ViolationDetailPesnter> violationDetailPesnterProvider;

  private MembersInjector<ViolationDetailsActivity> violationDetailsActivityMembersInjector;

  // Its only consumer here is partnerPlanActivityMembersInjector.
  private Provider<InvestPresenter> investPresenterProvider;

  private MembersInjector<PartnerPlanActivity> partnerPlanActivityMembersInjector;

  private Provider<WithDrawRecordListPresenter> withDrawRecordListPresenterProvider;

  private MembersInjector<WithDrawRecordListActivity> withDrawRecordListActivityMembersInjector;

  // Private, so instances come only from Builder.build(), which has already checked that both
  // inputs are set. All wiring is finished before the constructor returns, so every accessor and
  // inject method works on a fully built component.
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  // Returns a new, empty Builder. Its build() throws until both activityModule and appComponent
  // have been given.
  public static Builder builder() {
    return new Builder();
  }

  // Assigns every field in dependency order. The context, DataManager and Activity providers come
  // first, then each presenter provider followed by the injector that uses it. Each create call
  // receives the field's value at that moment. Moving a line above the line that assigns its input
  // would hand it null instead of a provider.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck memoizes the module factory. The first get() calls ActivityModule's context
    // method, and later calls, from any thread, return that same Context.
    this.provideContextProvider =
        DoubleCheck.provider(ActivityModule_ProvideContextFactory.create(builder.activityModule));

    // An anonymous Factory adapts the AppComponent method to the Provider interface. It keeps no
    // cache, so every get() calls appComponent.getContext() again.
    this.getContextProvider =
        new Factory<Context>() {
          // Read from the builder when this factory object is created during initialize. Setter
          // calls made on the builder afterwards do not change the AppComponent this component
          // uses.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            // If the AppComponent returns null, this throws NullPointerException with the given
            // message rather than passing null on to callers.
            return Preconditions.checkNotNull(
                appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Same pattern as getContextProvider: each get() calls appComponent.getDataManager() and
    // applies the same null check. It is not wrapped in DoubleCheck, so this component adds no
    // caching of its own.
    this.getDataManagerProvider =
        new Factory<DataManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            return Preconditions.checkNotNull(
                appComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must be assigned before any presenter factory below, because each factory is given this
    // field's current value when it is created.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    // Every presenter factory is built the same way. It takes a no-op members injector, so no
    // field injection runs on the presenter after construction. It also takes the cached Activity
    // provider and the DataManager provider. The factory is not wrapped in DoubleCheck, so this
    // component keeps no presenter instance of its own.
    this.adPresenterProvider =
        AdPresenter_Factory.create(
            MembersInjectors.noOp(),
            DaggerActivityComponent.this.provideActivityProvider,
            getDataManagerProvider);

    // SplashActivity and LoadActivity both take adPresenterProvider. Because that provider is not
    // cached here, sharing the provider does not by itself mean sharing one presenter object.
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(adPresenterProvider);

    this.loadActivityMembersInjector =
        LoadActivity_MembersInjector.create(adPresenterProvider);

    // Built only after provideActivityProvider and getDataManagerProvider are set, as are all the
    // presenter factories that follow.
    this.mainPresenterProvider =
        MainPresenter_Factory.create(
            MembersInjectors.noOp(),
            DaggerActivityComponent.this.provideActivityProvider,
            getDataManagerProvider);

    // Must come after mainPresenterProvider is assigned, or the injector would receive null.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(mainPresenterProvider);

    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            MembersInjectors.noOp(),
            DaggerActivityComponent.this.provideActivityProvider,
            getDataManagerProvider);

    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(loginPresenterProvider);

    this.myPresenterProvider =
        MyPresenter_Factory.create(
            MembersInjectors.noOp(),
            DaggerActivityComponent.this.provideActivityProvider,
            getDataManagerProvider);

    this.myActivityMembersInjector =
        MyActivity_MembersInjector.create(myPresenterProvider);

    this.walletPresenterProvider =
        WalletPresenter_Factory.create(
            MembersInjectors.noOp(),
            DaggerActivityComponent.this.provideActivityProvider,
            getDataManagerProvider);

    this.myWalletActivityMembersInjector =
        MyWalletActivity_MembersInjector.create(walletPresenterProvider);

    this.personInfoActivityMembersInjector =
        PersonInfoActivity_MembersInjector.create(myPresenterProvider);

    this.authPresenterProvider =
        AuthPresenter_Factory.create(
            MembersInjectors.noOp(),
            DaggerActivityComponent.this.provideActivityProvider,
            getDataManagerProvider);

    this.authActivityMembersInjector =
        AuthActivity_MembersInjector.create(authPresenterProvider);

    this.setUserInfoPresenterProvider =
        SetUserInfoPresenter_Factory.create(
            MembersInjectors.noOp(),
            DaggerActivityComponent.this.provideActivityProvider,
            getDataManagerProvider);

    this.changNameActivityMembersInjector =
        ChangNameActivity_MembersInjector.create(setUserInfoPresenterProvider);

    this.rechargePresenterProvider =
        RechargePresenter_Factory.create(
            MembersInjectors.noOp(),
            DaggerActivityComponent.this.provideActivityProvider,
            getDataManagerProvider);

    this.rechargeActivityMembersInjector =
        RechargeActivity_MembersInjector.create(rechargePresenterProvider);

    this.messagePesnterProvider =
        MessagePesnter_Factory.create(
            MembersInjectors.noOp(),
            DaggerActivityComponent.this.provideActivityProvider,
            getDataManagerProvider);

    this.messageActivityMembersInjector =
        MessageActivity_MembersInjector.create(messagePesnterProvider);

    this.messageInfoPesnterProvider =
        MessageInfoPesnter_Factory.create(
            MembersInjectors.noOp(),
            DaggerActivityComponent.this.provideActivityProvider,
            getDataManagerProvider);

    this.messageDeatilsActivityMembersInjector =
        MessageDeatilsActivity_MembersInjector.create(messageInfoPesnterProvider);

    this.myOrderPesnterProvider =
        MyOrderPesnter_Factory.create(
            MembersInjectors.noOp(),
            DaggerActivityComponent.this.provideActivityProvider,
            getDataManagerProvider);

    this.myOrderActivityMembersInjector =
        MyOrderActivity_MembersInjector.create(myOrderPesnterProvider);

    this.myOrderDetailPesnterProvider =
        MyOrderDetailPesnter_Factory.create(
            MembersInjectors.noOp(),
            DaggerActivityComponent.this.provideActivityProvider,
            getDataManagerProvider);

    this.orderDetailActivityMembersInjector =
        OrderDetailActivity_MembersInjector.create(myOrderDetailPesnterProvider);

    this.toubleFeedPresenterProvider =
        ToubleFeedPresenter_Factory.create(
            MembersInjectors.noOp(),
            DaggerActivityComponent.this.provideActivityProvider,
            getDataManagerProvider);

    this.troubleFeedActivityMembersInjector =
        TroubleFeedActivity_MembersInjector.create(toubleFeedPresenterProvider);

    this.toubleFeedInfoPresenterProvider =
        ToubleFeedInfoPresenter_Factory.create(
            MembersInjectors.noOp(),
            DaggerActivityComponent.this.provideActivityProvider,
            getDataManagerProvider);

    this.troubleFeedInfoActivityMembersInjector =
        TroubleFeedInfoActivity_MembersInjector.create(toubleFeedInfoPresenterProvider);

    this.despoitPresenterProvider =
        DespoitPresenter_Factory.create(
            MembersInjectors.noOp(),
            DaggerActivityComponent.this.provideActivityProvider,
            getDataManagerProvider);

    this.despoitActivityMembersInjector =
        DespoitActivity_MembersInjector.create(despoitPresenterProvider);

    this.bikePointListPesnterProvider =
        BikePointListPesnter_Factory.create(
            MembersInjectors.noOp(),
            DaggerActivityComponent.this.provideActivityProvider,
            getDataManagerProvider);

    this.bikePointListActivityMembersInjector =
        BikePointListActivity_MembersInjector.create(bikePointListPesnterProvider);

    this.scanInfoPresenterProvider =
        ScanInfoPresenter_Factory.create(
            MembersInjectors.noOp(),
            DaggerActivityComponent.this.provideActivityProvider,
            getDataManagerProvider);

    this.scanInfoActivityMembersInjector =
        ScanInfoActivity_MembersInjector.create(scanInfoPresenterProvider);

    // Reuses scanInfoPresenterProvider, assigned just above, for a second screen.
    this.codeCarActivityMembersInjector =
        CodeCarActivity_MembersInjector.create(scanInfoPresenterProvider);

    this.feedBackPresenterProvider =
        FeedBackPresenter_Factory.create(
            MembersInjectors.noOp(),
            DaggerActivityComponent.this.provideActivityProvider,
            getDataManagerProvider);

    this.feedBackActivityMembersInjector =
        FeedBackActivity_MembersInjector.create(feedBackPresenterProvider);

    this.ridingPresenterProvider =
        RidingPresenter_Factory.create(
            MembersInjectors.noOp(),
            DaggerActivityComponent.this.provideActivityProvider,
            getDataManagerProvider);

    this.ridingActivityMembersInjector =
        RidingActivity_MembersInjector.create(ridingPresenterProvider);

    this.ridingPricePresenterProvider =
        RidingPricePresenter_Factory.create(
            MembersInjectors.noOp(),
            DaggerActivityComponent.this.provideActivityProvider,
            getDataManagerProvider);

    this.ridingPriceActivityMembersInjector =
        RidingPriceActivity_MembersInjector.create(ridingPricePresenterProvider);

    this.helpPresenterProvider =
        HelpPresenter_Factory.create(
            MembersInjectors.noOp(),
            DaggerActivityComponent.this.provideActivityProvider,
            getDataManagerProvider);

    this.helpActivityMembersInjector =
        HelpActivity_MembersInjector.create(helpPresenterProvider);

    this.violationPesnterProvider =
        ViolationPesnter_Factory.create(
            MembersInjectors.noOp(),
            DaggerActivityComponent.this.provideActivityProvider,
            getDataManagerProvider);

    this.violationListActivityMembersInjector =
        ViolationListActivity_MembersInjector.create(violationPesnterProvider);

    this.orderCouponListPesnterProvider =
        OrderCouponListPesnter_Factory.create(
            MembersInjectors.noOp(),
            DaggerActivityComponent.this.provideActivityProvider,
            getDataManagerProvider);

    this.couponListActivityMembersInjector =
        CouponListActivity_MembersInjector.create(orderCouponListPesnterProvider);

    this.refundDepositPresenterProvider =
        RefundDepositPresenter_Factory.create(
            MembersInjectors.noOp(),
            DaggerActivityComponent.this.provideActivityProvider,
            getDataManagerProvider);

    this.refundDespotiSuccessActivityMembersInjector =
        RefundDespotiSuccessActivity_MembersInjector.create(refundDepositPresenterProvider);

    this.chooseAddressListPesnterProvider =
        ChooseAddressListPesnter_Factory.create(
            MembersInjectors.noOp(),
            DaggerActivityComponent.this.provideActivityProvider,
            getDataManagerProvider);

    this.chooseAddressListActivityMembersInjector =
        ChooseAddressListActivity_MembersInjector.create(chooseAddressListPesnterProvider);

    this.withDrawFailedPresenterProvider =
        WithDrawFailedPresenter_Factory.create(
            MembersInjectors.noOp(),
            DaggerActivityComponent.this.provideActivityProvider,
            getDataManagerProvider);

    this.withDrawFailedSubmitActivityMembersInjector =
        WithDrawFailedSubmitActivity_MembersInjector.create(withDrawFailedPresenterProvider);

    this.webviewButCouponPresenterProvider =
        WebviewButCouponPresenter_Factory.create(
            MembersInjectors.noOp(),
            DaggerActivityComponent.this.provideActivityProvider,
            getDataManagerProvider);

    this.webviewBuyCouponActivityMembersInjector =
        WebviewBuyCouponActivity_MembersInjector.create(webviewButCouponPresenterProvider);

    this.updateAppPresenterProvider =
        UpdateAppPresenter_Factory.create(
            MembersInjectors.noOp(),
            DaggerActivityComponent.this.provideActivityProvider,
            getDataManagerProvider);

    // AboutActivity takes the UpdateAppPresenter provider; any change to that presenter's
    // constructor inputs shows up here through its factory.
    this.aboutActivityMembersInjector =
        AboutActivity_MembersInjector.create(updateAppPresenterProvider);

    this.violationDealPesnterProvider =
        ViolationDealPesnter_Factory.create(
            MembersInjectors.noOp(),
            DaggerActivityComponent.this.provideActivityProvider,
            getDataManagerProvider);

    this.violationDealActivityMembersInjector =
        ViolationDealActivity_MembersInjector.create(violationDealPesnterProvider);

    this.updateMobilePresenterProvider =
        UpdateMobilePresenter_Factory.create(
            MembersInjectors.noOp(),
            DaggerActivityComponent.this.provideActivityProvider,
            getDataManagerProvider);

    this.showMobileModiftyActivityMembersInjector =
        ShowMobileModiftyActivity_MembersInjector.create(updateMobilePresenterProvider);

    // Reuses helpPresenterProvider, which was assigned much earlier at the HelpActivity wiring;
    // that earlier assignment is what keeps this argument from being null.
    this.helpCateListActivityMembersInjector =
        HelpCateListActivity_MembersInjector.create(helpPresenterProvider);

    this.memberContractPresenterProvider =
        MemberContractPresenter_Factory.create(
            MembersInjectors.noOp(),
            DaggerActivityComponent.this.provideActivityProvider,
            getDataManagerProvider);

    this.signUpActivityMembersInjector =
        SignUpActivity_MembersInjector.create(memberContractPresenterProvider);

    this.withDrawPresenterProvider =
        WithDrawPresenter_Factory.create(
            MembersInjectors.noOp(),
            DaggerActivityComponent.this.provideActivityProvider,
            getDataManagerProvider);

    this.withDrawPutForwardActivityMembersInjector =
        WithDrawPutForwardActivity_MembersInjector.create(withDrawPresenterProvider);

    this.investDetailsListPesnterProvider =
        InvestDetailsListPesnter_Factory.create(
            MembersInjectors.noOp(),
            DaggerActivityComponent.this.provideActivityProvider,
            getDataManagerProvider);

    // Draws on investDetailsListPesnterProvider, assigned just above.
    this.incomeDetailsListAcitivityMembersInjector =
        IncomeDetailsListAcitivity_MembersInjector.create(investDetailsListPesnterProvider);

    this.cooptarionPresenterProvider =
        CooptarionPresenter_Factory.create(
            MembersInjectors.noOp(),
            DaggerActivityComponent.this.provideActivityProvider,
            getDataManagerProvider);

    this.cooperationActivityMembersInjector =
        CooperationActivity_MembersInjector.create(cooptarionPresenterProvider);

    this.violationDetailPesnterProvider =
        ViolationDetailPesnter_Factory.create(
            MembersInjectors.noOp(),
            DaggerActivityComponent.this.provideActivityProvider,
            getDataManagerProvider);

    this.violationDetailsActivityMembersInjector =
        ViolationDetailsActivity_MembersInjector.create(violationDetailPesnterProvider);

    this.investPresenterProvider =
        InvestPresenter_Factory.create(
            MembersInjectors.noOp(),
            DaggerActivityComponent.this.provideActivityProvider,
            getDataManagerProvider);

    this.partnerPlanActivityMembersInjector =
        PartnerPlanActivity_MembersInjector.create(investPresenterProvider);

    this.withDrawRecordListPresenterProvider =
        WithDrawRecordListPresenter_Factory.create(
            MembersInjectors.noOp(),
            DaggerActivityComponent.this.provideActivityProvider,
            getDataManagerProvider);

    // Last assignment. Once initialize returns, every inject overload below has a non-null
    // injector.
    this.withDrawRecordListActivityMembersInjector =
        WithDrawRecordListActivity_MembersInjector.create(withDrawRecordListPresenterProvider);
  }

  // Returns the module's Context through DoubleCheck. The first call creates it, and every later
  // call on this component returns the same object.
  @Override
  public Context getActivityContext() {
    return provideContextProvider.get();
  }

  // Delegates to AppComponent.getContext() on each call. It throws NullPointerException if that
  // returns null.
  @Override
  public Context getApplicationContext() {
    return getContextProvider.get();
  }

  // Delegates to AppComponent.getDataManager() on each call, with the same null check as
  // getApplicationContext.
  @Override
  public DataManager getDataManager() {
    return getDataManagerProvider.get();
  }

  // Returns the cached Activity from ActivityModule. It is the same object the presenter factories
  // draw from.
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  // Each inject overload passes the activity to the injector for its exact type. The overload is
  // chosen at compile time from the argument's declared type.
  @Override
  public void inject(SplashActivity activity) {
    splashActivityMembersInjector.injectMembers(activity);
  }

  // Injects from the same presenter provider as SplashActivity.
  @Override
  public void inject(LoadActivity activity) {
    loadActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyActivity activity) {
    myActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyWalletActivity activity) {
    myWalletActivityMembersInjector.injectMembers(activity);
  }

  // Injects from the MyPresenter provider shared with MyActivity.
  @Override
  public void inject(PersonInfoActivity activity) {
    personInfoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AuthActivity activity) {
    authActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ChangNameActivity activity) {
    changNameActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RechargeActivity activity) {
    rechargeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MessageActivity activity) {
    messageActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MessageDeatilsActivity activity) {
    messageDeatilsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyOrderActivity activity) {
    myOrderActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(OrderDetailActivity activity) {
    orderDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TroubleFeedActivity activity) {
    troubleFeedActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TroubleFeedInfoActivity activity) {
    troubleFeedInfoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DespoitActivity activity) {
    despoitActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BikePointListActivity activity) {
    bikePointListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ScanInfoActivity activity) {
    scanInfoActivityMembersInjector.injectMembers(activity);
  }

  // Injects from the ScanInfoPresenter provider shared with ScanInfoActivity.
  @Override
  public void inject(CodeCarActivity activity) {
    codeCarActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FeedBackActivity activity) {
    feedBackActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RidingActivity activity) {
    ridingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RidingPriceActivity activity) {
    ridingPriceActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(HelpActivity activity) {
    helpActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ViolationListActivity activity) {
    violationListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CouponListActivity activity) {
    couponListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RefundDespotiSuccessActivity activity) {
    refundDespotiSuccessActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ChooseAddressListActivity activity) {
    chooseAddressListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WithDrawFailedSubmitActivity activity) {
    withDrawFailedSubmitActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WebviewBuyCouponActivity activity) {
    webviewBuyCouponActivityMembersInjector.injectMembers(activity);
  }

  // Injects from the UpdateAppPresenter provider.
  @Override
  public void inject(AboutActivity activity) {
    aboutActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ViolationDealActivity activity) {
    violationDealActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ShowMobileModiftyActivity activity) {
    showMobileModiftyActivityMembersInjector.injectMembers(activity);
  }

  // Injects from the HelpPresenter provider shared with HelpActivity.
  @Override
  public void inject(HelpCateListActivity activity) {
    helpCateListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SignUpActivity activity) {
    signUpActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WithDrawPutForwardActivity activity) {
    withDrawPutForwardActivityMembersInjector.injectMembers(activity);
  }

  // Injects from the InvestDetailsListPesnter provider.
  @Override
  public void inject(IncomeDetailsListAcitivity acitivity) {
    incomeDetailsListAcitivityMembersInjector.injectMembers(acitivity);
  }

  @Override
  public void inject(CooperationActivity activity) {
    cooperationActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ViolationDetailsActivity activity) {
    violationDetailsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PartnerPlanActivity activity) {
    partnerPlanActivityMembersInjector.injectMembers(activity);
  }

  // Last overload. Like the others, it only forwards to an injector prepared in initialize.
  @Override
  public void inject(WithDrawRecordListActivity activity) {
    withDrawRecordListActivityMembersInjector.injectMembers(activity);
  }

  // Collects the two required inputs. Setters return the Builder for chaining. build() may be
  // called more than once; each call makes a new component over the same module and AppComponent.
  public static final class Builder {
    /**
     * Null until activityModule() is called; build() rejects the builder while it is null.
     */
    private ActivityModule activityModule;

    /**
     * Null until appComponent() is called; build() rejects the builder while it is null.
     */
    private AppComponent appComponent;

    /**
     * Private, so builders come only from DaggerActivityComponent.builder().
     */
    private Builder() {}

    /**
     * Checks activityModule before appComponent, so when both are missing the exception names
     * ActivityModule. The new component reads both fields during its construction, so later
     * changes to this Builder never reach a component already built.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        // The message is the fully qualified ActivityModule class name followed by must be set,
        // which tells the caller which setter was skipped.
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException, so build() can only fail on this input when
     * the setter was never called.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Same rule as activityModule(): null is refused here, and a missing value is reported only by
     * build().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
