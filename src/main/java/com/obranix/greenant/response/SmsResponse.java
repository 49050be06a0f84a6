/*
 * Has no fields, so any reply body parsed into it keeps no data.
 */
package com.obranix.greenant.response;

public class SmsResponse {
}
