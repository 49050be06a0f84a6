/*
 * Carries one mobile string; it stays null unless set by reflection.
 */
package com.obranix.greenant.response;

public class UpdateMobileReponse {
    private String mobile;

    public String getMobile() {
        return mobile;
    }
}
