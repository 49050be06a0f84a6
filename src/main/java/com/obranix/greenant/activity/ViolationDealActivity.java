/*
 * Screen for appealing a violation: the user ticks one or more reasons and may add a remark, and
 * submitting sends them with the violation id and the stored member id through the presenter.
 * initView reads the violation id from the launching intent. The click handler builds the request
 * and shows a loading dialog. The result then comes back through violationDealSubmitSuccess, which
 * closes the screen, or violationDealSubmitFailed, which keeps it open for another try.
 */
package com.obranix.greenant.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.greenant.R;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.bean.ViolationDetailRequest;
import com.obranix.greenant.module.contract.ViolationDealContract;
import com.obranix.greenant.presenter.ViolationDealPesnter;
import com.obranix.greenant.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 违章申诉: the checked reasons go as handing tags with the remark as explain, for the
 * "violations_id" violation.
 */
public class ViolationDealActivity extends BaseActivity<ViolationDealPesnter> implements ViolationDealContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.deal_tags)
    LinearLayout dealTags;
    @BindView(R.id.deal_explain)
    EditText dealExplain;
    /**
     * Stays null when the intent has no extras or no violations_id, and the request is then sent
     * with a null id.
     */
    private String violationsId;

    @Override
    public int getContentViewId() {
        return R.layout.activity_violation_deal;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initView() {
        customInit(true);
        title.setText("违章申诉");
        if (getIntent() != null && getIntent().getExtras() != null) {
            violationsId = getIntent().getExtras().getString("violations_id");
        }
    }

    @OnClick({R.id.back, R.id.deal_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.deal_submit:
                List<String> handing = new ArrayList<>();
                // Every child of dealTags is cast to CheckBox, so that container must hold only
                // check boxes; any other child throws ClassCastException.
                for (int i = 0; i < dealTags.getChildCount(); i++) {
                    CheckBox tag = (CheckBox) dealTags.getChildAt(i);
                    if (tag.isChecked()) {
                        handing.add(tag.getText().toString());
                    }
                }
                // With no reason ticked nothing is sent; this break leaves the switch before the
                // request is built.
                if (handing.isEmpty()) {
                    ToastUtil.showToast("请选择申诉原因");
                    break;
                }
                ViolationDetailRequest request = new ViolationDetailRequest();
                request.setViolation_id(violationsId);
                request.setMember_id(spUtils.getString("member_id"));
                // The remark is trimmed, so a remark of only spaces is sent as an empty string.
                request.setExplain(dealExplain.getText().toString().trim());
                request.setHanding(handing);
                // The dialog stays up until one of the two callbacks below runs, and each of them
                // dismisses it.
                showLoadingDialog("提交中...");
                mPresenter.violationDealSubmit(request);
                break;
        }
    }

    @Override
    public void violationDealSubmitSuccess(String msg) {
        dismissLoadingDialog();
        ToastUtil.showToast(msg);
        finish();
    }

    @Override
    public void violationDealSubmitFailed(String msg) {
        dismissLoadingDialog();
        ToastUtil.showToast(msg);
    }
}
