/*
 * Groups investment records under a total and creation time.
 */
package com.obranix.greenant.bean;

import java.util.ArrayList;
import java.util.List;

public class InvestTop {

    public String createTime;
    public String total;
    /**
     * Starts as an empty list, so readers can iterate without a null check.
     */
    public List<InvestBean> list =new ArrayList<>();
}
