package com.obranix.greenant.util;

import android.content.Context;

/**
 * The application context, set by MyApplication at start.
 */
public class Static {
    public static Context CONTEXT;
}
