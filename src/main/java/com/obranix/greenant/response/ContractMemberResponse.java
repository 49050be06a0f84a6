/*
 * Holds price, vehicle count, profit and mobile as Strings, plus a list of RegularResponse plans.
 */
package com.obranix.greenant.response;

import java.util.List;

public class ContractMemberResponse {
    private String price;
    private String vehicle_count;
    private String profit;
    private String mobile;
    /**
     * Null, not empty, when the reply carries no plans.
     */
    private List<RegularResponse> regular;

    public String getPrice() {
        return price;
    }

    public String getVehicle_count() {
        return vehicle_count;
    }

    public String getProfit() {
        return profit;
    }

    public String getMobile() {
        return mobile;
    }

    public List<RegularResponse> getRegular() {
        return regular;
    }
}
