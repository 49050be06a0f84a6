package com.obranix.greenant.adapter;

import com.tbit.tbitblesdk.protocol.ProtocolAdapter;

/**
 * The app's protocol adapter for the Bluetooth lock SDK, handed to TbitBle.initialize.
 */
public class SecretProtocolAdapter implements ProtocolAdapter {
}
