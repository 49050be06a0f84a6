/*
 * Holds permission name strings as constants in a nested permission class.
 */
package com.obranix.greenant;

public final class Manifest {

    static public final class permission {
       public static final String BAIDU_LOCATION_SERVICE = "android.permission.BAIDU_LOCATION_SERVICE";

       public static final String  JPUSH_MESSAGE="com.obranix.greenant.permission.JPUSH_MESSAGE";

    }
}
