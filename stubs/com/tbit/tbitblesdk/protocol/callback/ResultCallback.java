package com.tbit.tbitblesdk.protocol.callback;

/** Stand-in for the Tbit lock SDK's result callback: 0 is success, anything else a failure code. */
public interface ResultCallback {
    void onResult(int resultCode);
}
