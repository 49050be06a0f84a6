package com.obranix.greenant.util;

/**
 * Server root, without a trailing slash. Set with -Dgreenant.base_url=http://host:port
 */
public class Url {
    public static final String BASE_URL = System.getProperty("greenant.base_url", "http://greenant.invalid");
}
