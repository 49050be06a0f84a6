/*
 * Holds number, journey and battery, all kept as Strings; any key missing from the reply leaves
 * its field null.
 */
package com.obranix.greenant.response;

public class BikePointResponse {
    private String number;
    private String journey;
    private String battery;

    public String getNumber() {
        return number;
    }

    public String getJourney() {
        return journey;
    }

    public String getBattery() {
        return battery;
    }
}
