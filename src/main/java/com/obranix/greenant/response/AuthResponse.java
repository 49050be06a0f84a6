/*
 * Has no fields, so a reply parsed into it keeps no data.
 */
package com.obranix.greenant.response;

public class AuthResponse {
}
