/*
 * Lists the member's income records grouped by date. One request to Url.CONTRACT_INVEST returns
 * groups, each with a create time, a total and subclass entries, which become InvestTop objects
 * holding lists of InvestBean. The adapter is bound to investBeanList and refreshed as each group
 * is added. Status 1000 fills the list, 1001 shows the server message, and 1002 clears stored
 * preferences and the token and sends the user to LoginActivity.
 */
package com.obranix.greenant.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.obranix.greenant.R;
import com.obranix.greenant.adapter.IncomeDetailsAdapter;
import com.obranix.greenant.bean.InvestBean;
import com.obranix.greenant.bean.InvestTop;
import com.obranix.greenant.okhttp.OkHttpRequest;
import com.obranix.greenant.util.SharedUtil;
import com.obranix.greenant.util.StringUtils;
import com.obranix.greenant.util.ToastUtil;
import com.obranix.greenant.util.Url;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IncomeDetailsListAcitivity extends BaseActivity {

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.title)
    TextView title;
    private IncomeDetailsAdapter incomeDetailsAdapter;
    /**
     * Groups shown by the adapter. It is only appended to, one InvestTop per group that has
     * entries.
     */
    private List<InvestTop> investBeanList = new ArrayList<>();
    private List<InvestBean> investBeanLists = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_incomedetails_list;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        customInit(true, R.color.green);
        title.setText("收益明细");
        // The request starts before the adapter exists. The adapter is then built on this same
        // investBeanList, and the callback checks for null before refreshing.
        getInvest();
        incomeDetailsAdapter = new IncomeDetailsAdapter(this, investBeanList);
        listview.setAdapter(incomeDetailsAdapter);
    }

    private void getInvest() {
        // Sent with an empty body; only the endpoint and token-carrying call identify what is
        // asked for.
        OkHttpRequest.getInstance().postWithMemberToken(Url.CONTRACT_INVEST, "", new OkHttpRequest.XCallBack() {
            @Override
            public void onResponse(String result) {
                if (!StringUtils.isEmpty(result)) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object != null && !isFinishing()) {
                            // Status values are compared as strings, so a numeric 1000 in the JSON
                            // also matches through optString.
                            if ("1000".equals(object.optString("status"))) {
                                JSONArray jsonArray = object.optJSONArray("data");
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    // Example: two groups, one with two subclass entries and one
                                    // with an empty subclass array, give one InvestTop whose list
                                    // has two InvestBeans.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        InvestTop investTop = new InvestTop();
                                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                                        investTop.createTime = jsonObject.optString("create_time");
                                        investTop.total = jsonObject.optString("total");
                                        JSONArray jsonArrays = jsonObject.optJSONArray("subclass");
                                        // A group whose subclass array is empty or missing is
                                        // dropped, even if it has a total.
                                        if (jsonArrays != null && jsonArrays.length() > 0) {
                                            // each group gets its own list of entries
                                            investBeanLists = new ArrayList<>();
                                            for (int j = 0; j < jsonArrays.length(); j++) {
                                                InvestBean investBean = new InvestBean();
                                                investBean.invest_id = jsonArrays.optJSONObject(j).optString("invest_id");
                                                investBean.years = jsonArrays.optJSONObject(j).optString("years");
                                                investBean.money = jsonArrays.optJSONObject(j).optString("money");
                                                investBean.create_time = jsonArrays.optJSONObject(j).optString("create_time");
                                                investBean.order_code = jsonArrays.optJSONObject(j).optString("order_code");
                                                investBean.number = jsonArrays.optJSONObject(j).optString("number");
                                                investBeanLists.add(investBean);
                                            }
                                            investTop.list = investBeanLists;
                                            investBeanList.add(investTop);
                                            if (incomeDetailsAdapter != null) {
                                                // The adapter is refreshed after every group, so N
                                                // kept groups mean N refresh calls.
                                                incomeDetailsAdapter.refresh(investBeanList);
                                            }
                                        }
                                    }
                                }
                            } else if (("1001").equals(object.optString("status"))) {
                                ToastUtil.showToast(object.optString("message"));
                            } else if (("1002").equals(object.optString("status"))) {
                                // Every stored preference is cleared and the token set to empty
                                // before the server's message is shown and the login screen
                                // opened.
                                SPUtils.getInstance().clear();
                                ToastUtil.showToast(object.optString("message"));
                                SharedUtil.setToken("");
                                JumpKillActivitys(LoginActivity.class);
                                finish();
                            }
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
            }

            // A failed request is ignored: no message is shown and the list stays empty.
            @Override
            public void failedRequest(String errMsg) {

            }
        });
    }

    /**
     * Back finishes without setting a result.
     */
    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
