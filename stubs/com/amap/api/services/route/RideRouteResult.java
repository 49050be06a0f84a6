package com.amap.api.services.route;

/** Stand-in for the AMap search SDK's RideRouteResult: only named by the route listener; never searched here. */
public class RideRouteResult {
}
