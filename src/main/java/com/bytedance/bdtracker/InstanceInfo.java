package com.bytedance.bdtracker;

/**
 * Per-network settings of a request.
 */
public class InstanceInfo {
}
