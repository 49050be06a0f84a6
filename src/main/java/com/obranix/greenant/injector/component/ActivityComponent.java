/*
 * Dagger component interface for screens. It takes the application Context and the DataManager
 * from AppComponent, its own bindings from ActivityModule, and the PerActivity scope, so any
 * binding scoped that way lives as long as one component instance. The getters expose the two
 * contexts, the activity and the DataManager to code that holds a built component. Each inject
 * method fills the annotated fields of one concrete screen class; a screen calls it with itself,
 * as ViolationDealActivity does in initInjector through mActivityComponent.
 */
package com.obranix.greenant.injector.component;

import android.app.Activity;
import android.content.Context;

import com.obranix.greenant.activity.AboutActivity;
import com.obranix.greenant.activity.AuthActivity;
import com.obranix.greenant.activity.BikePointListActivity;
import com.obranix.greenant.activity.ChangNameActivity;
import com.obranix.greenant.activity.ChooseAddressListActivity;
import com.obranix.greenant.activity.CodeCarActivity;
import com.obranix.greenant.activity.CouponListActivity;
import com.obranix.greenant.activity.DespoitActivity;
import com.obranix.greenant.activity.FeedBackActivity;
import com.obranix.greenant.activity.HelpActivity;
import com.obranix.greenant.activity.HelpCateListActivity;
import com.obranix.greenant.activity.LoadActivity;
import com.obranix.greenant.activity.LoginActivity;
import com.obranix.greenant.activity.MainActivity;
import com.obranix.greenant.activity.MessageActivity;
import com.obranix.greenant.activity.MessageDeatilsActivity;
import com.obranix.greenant.activity.MyActivity;
import com.obranix.greenant.activity.MyOrderActivity;
import com.obranix.greenant.activity.MyWalletActivity;
import com.obranix.greenant.activity.OrderDetailActivity;
import com.obranix.greenant.activity.PersonInfoActivity;
import com.obranix.greenant.activity.RechargeActivity;
import com.obranix.greenant.activity.RefundDespotiSuccessActivity;
import com.obranix.greenant.activity.RidingActivity;
import com.obranix.greenant.activity.RidingPriceActivity;
import com.obranix.greenant.activity.ScanInfoActivity;
import com.obranix.greenant.activity.ShowMobileModiftyActivity;
import com.obranix.greenant.activity.SplashActivity;
import com.obranix.greenant.activity.TroubleFeedActivity;
import com.obranix.greenant.activity.TroubleFeedInfoActivity;
import com.obranix.greenant.activity.ViolationDealActivity;
import com.obranix.greenant.activity.ViolationDetailsActivity;
import com.obranix.greenant.activity.ViolationListActivity;
import com.obranix.greenant.activity.WebviewBuyCouponActivity;
import com.obranix.greenant.activity.WithDrawFailedSubmitActivity;
import com.obranix.greenant.injector.ContextLife;
import com.obranix.greenant.injector.PerActivity;
import com.obranix.greenant.injector.module.ActivityModule;
import com.obranix.greenant.network.DataManager;
import com.obranix.greenant.partner.CooperationActivity;
import com.obranix.greenant.partner.IncomeDetailsListAcitivity;
import com.obranix.greenant.partner.PartnerPlanActivity;
import com.obranix.greenant.partner.SignUpActivity;
import com.obranix.greenant.partner.WithDrawPutForwardActivity;
import com.obranix.greenant.partner.WithDrawRecordListActivity;

import dagger.Component;

/**
 * Screen-level component: one per activity, on top of the AppComponent.
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    /**
     * The qualifier picks which Context binding this returns, here the one marked Activity; it
     * must come from ActivityModule, because AppComponent exposes only the Application one.
     */
    @ContextLife("Activity")
    Context getActivityContext();

    /**
     * Resolves to the Context that AppComponent exposes under the same Application qualifier, so
     * it lives as long as that component, not the screen.
     */
    @ContextLife("Application")
    Context getApplicationContext();

    /**
     * Served by AppComponent's getDataManager, whose provider in DaggerAppComponent is not cached,
     * so separate calls can return different DataManager objects over the same AppUrl.
     */
    DataManager getDataManager();

    /**
     * AppComponent binds no Activity, so this has to be provided by ActivityModule for the
     * component to compile.
     */
    Activity getActivity();

    /**
     * Dagger chooses the overload by the argument's static type and fills only the members known
     * for that exact class, so a screen needs its own overload here; a subclass passed to its
     * parent's overload gets only the parent's fields.
     */
    void inject(SplashActivity activity);
    void inject(LoadActivity activity);
    void inject(MainActivity activity);
    void inject(LoginActivity activity);
    void inject(MyActivity activity);
    void inject(MyWalletActivity activity);
    void inject(PersonInfoActivity activity);
    void inject(AuthActivity activity);
    void inject(ChangNameActivity activity);
    void inject(RechargeActivity activity);
    void inject(MessageActivity activity);
    void inject(MessageDeatilsActivity activity);
    void inject(MyOrderActivity activity);
    void inject(OrderDetailActivity activity);
    void inject(TroubleFeedActivity activity);
    void inject(TroubleFeedInfoActivity activity);
    void inject(DespoitActivity activity);
    void inject(BikePointListActivity activity);
    void inject(ScanInfoActivity activity);
    void inject(CodeCarActivity activity);
    void inject(FeedBackActivity activity);
    void inject(RidingActivity activity);
    void inject(RidingPriceActivity activity);
    void inject(HelpActivity activity);
    void inject(ViolationListActivity activity);
    void inject(CouponListActivity activity);
    void inject(RefundDespotiSuccessActivity activity);
    void inject(ChooseAddressListActivity activity);
    void inject(WithDrawFailedSubmitActivity activity);
    void inject(WebviewBuyCouponActivity activity);
    void inject(AboutActivity activity);
    /**
     * For this screen, the generated component relies on ViolationDealActivity_MembersInjector,
     * which passes the presenter provider on to the base activity injector.
     */
    void inject(ViolationDealActivity activity);
    void inject(ShowMobileModiftyActivity activity);
    void inject(HelpCateListActivity activity);
    /**
     * The partner package screens are injected exactly like the activity package ones; the package
     * makes no difference to the component.
     */
    void inject(SignUpActivity activity);
    void inject(WithDrawPutForwardActivity activity);
    void inject(IncomeDetailsListAcitivity acitivity);
    void inject(CooperationActivity activity);
    void inject(ViolationDetailsActivity activity);
    void inject(PartnerPlanActivity activity);
    void inject(WithDrawRecordListActivity activity);
}
