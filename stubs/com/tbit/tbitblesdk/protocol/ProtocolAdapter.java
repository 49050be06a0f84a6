package com.tbit.tbitblesdk.protocol;

/** Stand-in for the Tbit lock SDK's protocol adapter type: the app's adapter is handed to TbitBle.initialize. */
public interface ProtocolAdapter {
}
