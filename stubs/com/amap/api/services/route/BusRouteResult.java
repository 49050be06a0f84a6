package com.amap.api.services.route;

/** Stand-in for the AMap search SDK's BusRouteResult: only named by the route listener; never searched here. */
public class BusRouteResult {
}
