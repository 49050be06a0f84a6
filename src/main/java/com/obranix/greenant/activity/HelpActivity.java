/*
 * Shows the help screen: a grid of help categories above a list of help articles, plus a button
 * that dials the stored service number. initView asks the presenter for the categories and the
 * list, then builds adapters over two lists that the presenter callbacks later fill and refresh.
 * The member id and the phone number are read from spUtils each time they are needed. Dialing goes
 * through callPhone. On API 23 and above it may request CALL_PHONE with code 1, and
 * onRequestPermissionsResult then calls it again.
 */
package com.obranix.greenant.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.greenant.R;
import com.obranix.greenant.adapter.HelpCateAdapter;
import com.obranix.greenant.adapter.HelpListAdapter;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.module.contract.HelpContract;
import com.obranix.greenant.presenter.HelpPresenter;
import com.obranix.greenant.response.HelpCateListResponse;
import com.obranix.greenant.response.HelpCateResponse;
import com.obranix.greenant.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助
 */
@SuppressWarnings("ALL")
public class HelpActivity extends BaseActivity<HelpPresenter> implements HelpContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.help_grid_cate)
    GridView helpGridCate;

    @BindView(R.id.help_list)
    ListView helpList;

    /**
     * Backing list shared with helpCateAdapter. getHelpCateListSuccess appends to it and then
     * refreshes the adapter.
     */
    private List<HelpCateResponse> cateList = new ArrayList<HelpCateResponse>();
    private HelpCateAdapter helpCateAdapter;

    /**
     * Backing list of helpListAdapter. Each non-empty list reply replaces its whole content.
     */
    private List<HelpCateListResponse> cateHelpListAll = new ArrayList<HelpCateListResponse>();

    private HelpListAdapter helpListAdapter;

    /**
     * Set by a grid tap: positions 0 to 3 give "1" to "4".
     */
    private String cateId = "1";
    /**
     * Page sent with each list request. Nothing in this class changes it from 1.
     */
    private int pageIndex = 1;

    @BindView(R.id.tel)
    Button tel;//客服电话
    @BindView(R.id.emptyView)
    LinearLayout emptyView;

    @Override
    public int getContentViewId() {
        return R.layout.help;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initView() {
        customInit(true);
        title.setText(getString(R.string.my_txt4));
        // Both requests are made before the adapters below exist. Their replies come back through
        // the success callbacks, which refresh these adapters.
        getHelpCate();
        getHelpList();

        helpCateAdapter = new HelpCateAdapter(this, cateList);
        helpGridCate.setAdapter(helpCateAdapter);

        helpListAdapter = new HelpListAdapter(this, cateHelpListAll);
        helpList.setAdapter(helpListAdapter);

        helpGridCate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Each of the first four grid positions sets cateId and reloads the list. A tap on
                // any later position does nothing.
                switch (position) {
                    case 0:
                        cateId = "1";
                        getHelpList();
                        break;
                    case 1:
                        cateId = "2";
                        getHelpList();

                        break;
                    case 2:
                        cateId = "3";
                        getHelpList();
                        break;
                    case 3:
                        cateId = "4";
                        getHelpList();
                        break;
                }
            }
        });

        // With no stored service number, the button keeps the text from its layout.
        if (!StringUtils.isEmpty(spUtils.getString("service_tel")))
            tel.setText(getString(R.string.help_tel) + spUtils.getString("service_tel"));
    }

    /**
     * 帮助分类
     */
    private void getHelpCate() {
        mPresenter.getHelpCate(spUtils.getString("member_id"));
    }

    /**
     * 获取帮助列表
     */
    private void getHelpList() {
        // Reads the member id from spUtils on every call and sends it with pageIndex. The reply
        // arrives in getHelpListSuccess.
        mPresenter.getHelpList(spUtils.getString("member_id"), pageIndex, "1");
    }

    @OnClick({R.id.back, R.id.tel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tel:
                // With no stored service number, the tap is ignored.
                if (!StringUtils.isEmpty(spUtils.getString("service_tel"))) callPhone(spUtils.getString("service_tel"));
                break;
        }
    }

    /**
     * Opens the dialer with a "tel:" URI built from num. On API 23 and above it first checks
     * CALL_PHONE. If the permission is missing, it only requests it with code 1, and dialing waits
     * for onRequestPermissionsResult. Below 23 it dials at once.
     */
    public void callPhone(String num) {
        if (Build.VERSION.SDK_INT >= 23) {
            //版本号大于23时候
            if (ContextCompat.checkSelfPermission(HelpActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + num));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            } else {
                ActivityCompat.requestPermissions(HelpActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
            }

        } else {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + num));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 1 matches the request made in callPhone. A denied or empty result is ignored, so
        // the user has to tap the button again.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (!StringUtils.isEmpty(spUtils.getString("service_tel"))) callPhone(spUtils.getString("service_tel"));
            }
        }
    }

    @Override
    public void getHelpCateListSuccess(List<HelpCateResponse> datas) {
        try {
            // A null or empty reply leaves the grid unchanged. Otherwise the categories are
            // appended to what the list already holds.
            if (null != datas && datas.size() > 0) {
                cateList.addAll(datas);
                helpCateAdapter.refresh(cateList);

            }
        } catch (Exception e) {
            // Any failure while filling the grid is only printed. The screen stays as it was.
            e.printStackTrace();

        }
    }

    @Override
    public void getHelpListSuccess(List<HelpCateListResponse> datas) {
        try {
            if (null != datas && datas.size() > 0) {
                // Each request is page 1 of the top articles, so its reply replaces the list.
                cateHelpListAll.clear();
                cateHelpListAll.addAll(datas);
                helpListAdapter.refresh(cateHelpListAll);

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this both lists are null. A presenter reply arriving later would throw inside a
        // callback's try block and only be printed.
        if (null != cateHelpListAll) {
            cateHelpListAll.clear();
            cateHelpListAll = null;
        }
        if (null != cateList) {
            cateList.clear();
            cateList = null;
        }

    }


    /**
     * Callback for the per-category article list. This screen only uses the other two callbacks.
     */
    @Override
    public void getHelpListsCateSuccess(List<HelpCateListResponse> datas) {
        //空实现
    }


}
