/*
 * Base screen for the app's activities, built on a swipe-back activity. onCreate runs in a fixed
 * order: it builds the Dagger activity component, lets the subclass inject, inflates the layout,
 * registers with ActivitiesManager, styles the status bar, binds views, attaches the presenter and
 * then calls initView and initData. Teardown runs the reverse way: finish and onDestroy unregister
 * the screen, detach and drop the presenter, close the loading dialog and release Glide images
 * tracked through addImageViewList.
 */
package com.obranix.greenant.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.obranix.greenant.Constant;
import com.obranix.greenant.MyApplication;
import com.obranix.greenant.R;
import com.obranix.greenant.dialog.LoadingDialog;
import com.obranix.greenant.injector.component.ActivityComponent;
import com.obranix.greenant.injector.component.AppComponent;
import com.obranix.greenant.injector.component.DaggerActivityComponent;
import com.obranix.greenant.injector.module.ActivityModule;
import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;
import com.obranix.greenant.util.ActivitiesManager;
import com.obranix.greenant.util.GlideUtil;
import com.obranix.greenant.util.MyUtil;
import com.obranix.greenant.util.SPUtils;
import com.obranix.greenant.widet.lib.app.SwipeBackActivity;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<T extends IPresenter> extends SwipeBackActivity implements IView {
	/**
	 * Filled by BaseActivity_MembersInjector when a subclass's initInjector injects through
	 * mActivityComponent; it may stay null.
	 */
	@Inject
	protected T mPresenter;
	protected Context mContext;
	protected ActivityComponent mActivityComponent;
	private LoadingDialog mLoadingDialog;
	private List<ImageView> imageViewList = new ArrayList<>();

	public SPUtils spUtils;//对配置文件进行读写的对象
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Requesting the no-title feature must happen before setContentView, so it comes first.
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		// The component pairs an ActivityModule over this screen with the app-wide AppComponent,
		// and subclasses use it in initInjector.
		mActivityComponent = DaggerActivityComponent.builder()
				.activityModule(new ActivityModule(this))
				.appComponent(MyApplication.getAppComponent())
				.build();
		// Injection runs before super.onCreate, so mPresenter is already set before any view code.
		initInjector();
		super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
		// An intent carrying FLAG_ACTIVITY_BROUGHT_TO_FRONT finishes this instance at once.
		// Registration, view binding, presenter attach, initView and initData are all skipped.
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
				== Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) {
			finish();
			return;
		}
		ActivitiesManager.getInstance().addActivity(this);
		ImmersionBar.with(this)
				.autoDarkModeEnable(true)
				.fitsSystemWindows(true)
				.statusBarColor(R.color.green).init();
		spUtils = new SPUtils(BaseActivity.this, Constant.cfgFileName, Context.MODE_PRIVATE);

		// Binding must follow setContentView so the annotated views exist. mContext is set before
		// initView so subclasses can use it there.
		ButterKnife.bind(this);
		mContext = this;
		// The presenter is attached before initView and initData so both can already call it.
		if(mPresenter != null) {
			mPresenter.attachView(this);
		}
		initView();
		initData();
	}

	public abstract int getContentViewId();

	public abstract void initInjector();

	/**
	 * 初始化View
	 */
	public abstract void initView();

	/**
	 * 初始化Data
	 */
	protected void initData(){}


	/**
	 * Each call makes a new dialog and overwrites the reference, so dismissLoadingDialog only
	 * closes the latest one.
	 */
	public void showLoadingDialog(String msg) {
		mLoadingDialog = new LoadingDialog(this).setMessage(msg);
		mLoadingDialog.show();
	}

	public void dismissLoadingDialog() {
		if (mLoadingDialog != null) {
			mLoadingDialog.dismiss();
		}
	}

	public void customInit(boolean isCanBack) {
		//设置右滑退出的开关
		setSwipeBackEnable(isCanBack);
	}


	/**
	 * Once MyUtil reports the app in the background, the String event "fresh_unread_msg" goes to
	 * the default EventBus for any subscriber taking Strings.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		// 增加项目是否在后台的逻辑判断
		if (MyUtil.isAppIsInBackground(this)) {// 在后台
			EventBus.getDefault().post("fresh_unread_msg");
		}
	}


	/**
	 * Removing from ActivitiesManager here covers screens closed through finish; onDestroy removes
	 * again for other exits.
	 */
	@Override
	public void finish() {
		super.finish();
		ActivitiesManager.getInstance().removeActivity(this);
	}

	protected void JumpActivitys(Class<?> clazz) {
		startActivity(new Intent(this, clazz));
	}

	/**
	 * 跳转并销毁
	 *
	 * @param clazz
	 */
	protected void JumpKillActivitys(Class<?> clazz) {
		startActivity(new Intent(this, clazz));
		finish();
	}

	/**
	 * After clearImageViewList has run the list is null, so later views are silently not tracked.
	 */
	public void addImageViewList(ImageView imageView) {
		if (imageViewList != null) {
			imageViewList.add(imageView);
		}
	}

	/**
	 * Each tracked view has its Glide request cleared and its slot nulled, then the list is
	 * dropped. A second call does nothing.
	 */
	public void clearImageViewList() {
		if (imageViewList != null) {
			for (int i = 0; i < imageViewList.size(); i++) {
				if (imageViewList.get(i) != null) {
					GlideUtil.clearImg(this,imageViewList.get(i));
					imageViewList.set(i, null);
				}
			}
			if (imageViewList != null) {
				imageViewList.clear();
			}
			imageViewList = null;
		}
	}

	protected AppComponent getAppComponent(){
		return MyApplication.getAppComponent();
	}

	public String getResString(int resId){
		return getResources().getString(resId);
	}

	public int getResColor(int resId){
		return getResources().getColor(resId);
	}

	/**
	 * Inflated with no parent, so the root's layout parameters are not applied. It relies on
	 * mContext, so it is only usable after onCreate.
	 */
	public View showEmptyView(){
		return LayoutInflater.from(mContext).inflate(R.layout.empty_view,null);
	}

	/**
	 * The presenter is detached and released only if one was injected. The dialog, registry entry
	 * and tracked images are then cleaned up.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(mPresenter != null) {
			mPresenter.detachView();
			mPresenter = null;
			System.gc();
		}
		dismissLoadingDialog();
		ActivitiesManager.getInstance().removeActivity(this);
		clearImageViewList();
	}

}
