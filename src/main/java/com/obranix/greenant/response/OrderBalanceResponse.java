/*
 * A class with no fields or methods, declared as a response type.
 */
package com.obranix.greenant.response;

public class OrderBalanceResponse{

}
