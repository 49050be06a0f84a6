/*
 * Fieldless signal; FragAgreement reloads its list with refresh on receipt.
 */
package com.obranix.greenant.event;

public class RfreshAgreementList {
}
