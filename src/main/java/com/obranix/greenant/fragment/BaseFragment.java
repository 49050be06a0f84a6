/*
 * Abstract base for presenter-backed fragments. onCreateView inflates the subclass layout, builds
 * a Dagger fragment component from the application component and calls initInjector so the
 * subclass can fill mPresenter. onViewCreated then attaches the presenter, opens the private
 * preferences file, binds views with ButterKnife and finally calls initView, so bound views and
 * spUtils are ready there. onDestroy detaches the presenter. The readyGo helpers and showToast all
 * use mContext as their context.
 */
package com.obranix.greenant.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.obranix.greenant.Constant;
import com.obranix.greenant.MyApplication;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.injector.component.DaggerFragmentComponent;
import com.obranix.greenant.injector.component.FragmentComponent;
import com.obranix.greenant.injector.module.FragmentModule;
import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;
import com.obranix.greenant.util.SPUtils;

import javax.inject.Inject;

public abstract class BaseFragment<T extends IPresenter>extends Fragment implements IView {


    /**
     * Assigned only when the host is a BaseActivity; for any other host it stays null.
     */
    protected Activity mContext;
    protected View mView;
    private boolean _isVisible;
    @Inject
    protected T mPresenter;
    /**
     * Built in onCreateView just before initInjector, so subclasses can inject through it there.
     */
    protected FragmentComponent mFragmentComponent;
    /**
     * 存储文件
     */
    public SPUtils spUtils;

    @Override
    public void onAttach(Activity activity) {
        if(activity instanceof BaseActivity){
            this.mContext= activity;
        }
        super.onAttach(activity);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView=inflater.inflate(getContentViewId(),null);
        /**
         * 初始化fragment
         */
        mFragmentComponent= DaggerFragmentComponent.builder().
                fragmentModule(new FragmentModule(this))
                .appComponent(MyApplication.getAppComponent()).build();
        // Must run before onViewCreated, which attaches whatever presenter injection has set.
        initInjector();
        /**
         * 初始化当前是否是可用的
         */
            _isVisible=true;
        return mView;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the subclass injector left mPresenter unset, attaching is skipped.
        if(mPresenter!=null){
            mPresenter.attachView(this);
        }
        // Created here, after injection, so spUtils is null inside initInjector but set in
        // initView.
        spUtils=new SPUtils(getActivity(), Constant.cfgFileName,Context.MODE_PRIVATE);
        // Binding before initView ensures the @BindView fields are filled when initView reads
        // them.
        ButterKnife.bind(this,view);
        _isVisible=true;
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mPresenter!=null){
            mPresenter.detachView();
        }
    }

    public abstract void initView();
    public abstract int getContentViewId();
    protected abstract void initInjector();



    /**
     * Starts the target activity with an explicit intent and no extras.
     */
    protected void readyGo(Class<?> clz) {
        Intent intent = new Intent(mContext, clz);
        startActivity(intent);
    }

    protected void readyGo(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(mContext, clz);
        // A null bundle adds no extras, so the call behaves like readyGo without one.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Finishes the host activity right after starting the next one.
     */
    protected void readyGoThenKill(Class<?> clz) {
        Intent intent = new Intent(mContext, clz);
        startActivity(intent);
        mContext.finish();
    }

    protected void readyGoThenKill(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(mContext, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        mContext.finish();
    }

    /**
     * Started from the fragment, so the result comes back to this fragment's onActivityResult.
     */
    protected void readyGoForResult(Class<?> clz, int requestCode) {
        Intent intent = new Intent(mContext, clz);
        startActivityForResult(intent, requestCode);
    }

    protected void readyGoForResult(Class<?> clz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(mContext, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    protected void showToast(String msg) {
        Toast.makeText(this.mContext, msg, Toast.LENGTH_SHORT).show();
    }

}
