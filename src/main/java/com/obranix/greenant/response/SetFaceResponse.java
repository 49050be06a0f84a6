/*
 * Has no fields; parsing a reply into it keeps nothing but the result type.
 */
package com.obranix.greenant.response;

public class SetFaceResponse {
}
