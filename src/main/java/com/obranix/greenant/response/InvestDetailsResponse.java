/*
 * Holds a create time and a total, plus nested SubclassBean rows. Each row carries its own id,
 * years, money, time, order code and number, all as Strings.
 */
package com.obranix.greenant.response;

import java.util.List;

public class InvestDetailsResponse {
    private String create_time;
    private String total;
    /**
     * Null when the reply has no such list, so check it before iterating.
     */
    private List<SubclassBean> subclass;

    public String getCreate_time() {
        return create_time;
    }

    public String getTotal() {
        return total;
    }

    public List<SubclassBean> getSubclass() {
        return subclass;
    }

    /**
     * Static, so rows are created without any outer instance.
     */
    public static class SubclassBean {
        private String invest_id;
        private String years;
        private String money;
        private String create_time;
        private String order_code;
        private String number;

        public String getInvest_id() {
            return invest_id;
        }

        public String getYears() {
            return years;
        }

        public String getMoney() {
            return money;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getOrder_code() {
            return order_code;
        }

        public String getNumber() {
            return number;
        }
    }
}
