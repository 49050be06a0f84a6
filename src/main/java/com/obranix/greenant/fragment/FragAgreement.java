/*
 * Fragment listing one member's agreements for a status code. initView registers with EventBus,
 * attaches AgreeListAdapter to the shared mAgreeList and asks the presenter for a page using the
 * stored member_id and status. The presenter answers through getAgreeListContractSuccess, which
 * replaces or extends the list, or through getLoginAgainFailed. RfreshAgreement events update
 * status and the static AgreeMentActivity.fragemntPosition. RfreshAgreementList events trigger a
 * reload. onDestroy unregisters from EventBus.
 */
package com.obranix.greenant.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.obranix.greenant.R;
import com.obranix.greenant.activity.LoginActivity;
import com.obranix.greenant.adapter.AgreeListAdapter;
import com.obranix.greenant.event.RfreshAgreement;
import com.obranix.greenant.event.RfreshAgreementList;
import com.obranix.greenant.module.contract.AgreeListContract;
import com.obranix.greenant.partner.AgreeMentActivity;
import com.obranix.greenant.presenter.AgreeListPesnter;
import com.obranix.greenant.response.AgreeListResponse;
import com.obranix.greenant.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragAgreement extends BaseFragment<AgreeListPesnter> implements AgreeListContract.View {

    /**
     * Starts at 0 and is changed only by RfreshAgreement events. It is sent as a string.
     */
    private int status;
    @BindView(R.id.agreement_listview)
    ListView agreementListview;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;

    private AgreeListAdapter agreeListAdapter;
    /**
     * Becomes true at the end of initView; onPageSelected reloads only while it is still false.
     */
    private boolean isPrepared;

    private List<AgreeListResponse> mAgreeList = new ArrayList<>();
    /**
     * Starts at 1 and nothing here changes it, so every request asks for page 1.
     */
    private int pageIndex = 1;

    /**
     * fragmentType is stored in the arguments; position is only logged.
     */
    public static FragAgreement newInstance(String fragmentType, int position) {
        FragAgreement fragAgreement = new FragAgreement();
        Bundle bundle = new Bundle();
        bundle.putString("fragmentType", fragmentType);
        Log.e("FragmnetPosition", position + "");
        fragAgreement.setArguments(bundle);
        return fragAgreement;
    }

    @Override
    public void initView() {
        // The guard avoids registering twice, which EventBus rejects with an exception, when the
        // view is rebuilt.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The adapter gets the same list object that the success callback later clears and fills.
        agreeListAdapter = new AgreeListAdapter(getActivity(), mAgreeList);
        agreementListview.setAdapter(agreeListAdapter);
        getAgreement(true);
        agreeListAdapter.setOnAgreeClickListener(new AgreeListAdapter.AgreementClickListener() {
            @Override
            public void onClickDelete(View view, int position) {

            }

            @Override
            public void onClickEdit(View view, int position) {

            }

            @Override
            public void onClickFinish(View view, final int position) {

            }
        });
        isPrepared = true;
    }

    @Override
    protected void initInjector() {
        mFragmentComponent.inject(this);
    }

    /**
     * No threadMode is given, so this runs on the posting thread. Once prepared, it only records
     * the new status, which the next load then uses.
     */
    @Subscribe
    public void onPageSelected(RfreshAgreement rfreshAgreement) {
        if (rfreshAgreement != null) {
            AgreeMentActivity.fragemntPosition = rfreshAgreement.getType();
            status = rfreshAgreement.getType();
            Log.e("fragemnt位置---->", AgreeMentActivity.fragemntPosition + "");
            if (!isPrepared) {
                getAgreement(true);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RfreshAgreementList rfreshAgreementList) {
        // Always a refresh, so the list is rebuilt from page 1.
        getAgreement(true);
    }


    private void getAgreement(boolean isRefresh) {
        // status + "" turns the int into text, e.g. 2 becomes "2"; member_id comes from the
        // preferences file.
        mPresenter.getAgreeListContract(pageIndex, spUtils.getString("member_id"), status + "", isRefresh);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.frag_agreement;
    }

    @Override
    public void getAgreeListContractSuccess(List<AgreeListResponse> agreeListResponses, boolean isRefresh) {
        // Any exception while updating is printed and swallowed, which can leave the list partly
        // updated.
        try {
            if (isRefresh) {
                // On refresh the old rows are dropped, so the new page replaces them.
                mAgreeList.clear();
            }
            // A null or empty result adds nothing.
            if (agreeListResponses != null && agreeListResponses.size() > 0) {
                mAgreeList.addAll(agreeListResponses);
            }
            // The adapter is refreshed even when nothing was added, so a cleared list shows as
            // empty.
            agreeListAdapter.refresh(mAgreeList);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void getLoginAgainFailed(int code, String message) {
        // 1002: login has expired, log in again
        if (code == 1002) {
            // This wipes all stored settings, member_id included, before going back to login.
            // Other code values are ignored.
            spUtils.clear();
            ToastUtil.showToast(message);
            // Finishing the host goes through mContext, which BaseFragment sets only for
            // BaseActivity hosts.
            readyGoThenKill(LoginActivity.class);
        }
    }
}
