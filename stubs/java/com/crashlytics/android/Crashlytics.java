package com.crashlytics.android;

/**
 * Plain stand-in for Crashlytics (crash reporting is a hosted service, not rebuilt): the kit the
 * app hands to Fabric.with; it reports nothing.
 */
public class Crashlytics {
}
