/*
 * Has no fields or methods, so only its type tells instances apart.
 */
package com.obranix.greenant.event;

public class RfreshInvest {
}
