package com.tbit.tbitblesdk.Bike.services.command.callback;

import com.tbit.tbitblesdk.Bike.model.BikeState;

/** Stand-in for the Tbit lock SDK's state callback: told the lock state after connecting and after each command. */
public interface StateCallback {
    void onStateUpdated(BikeState bikeState);
}
