/*
 * A single record is shared by every unit of a dispatch, so each unit that ends overwrites
 * loadTime.
 */
package com.bytedance.bdtracker;

/**
 * The record of one dispatch: the unit that loaded, or the last failure reason, and the load time
 * in milliseconds since that unit's start.
 */
public class LoadRecord {
    public String loadedUnit;
    public String failReason;
    public long loadTime;
}
