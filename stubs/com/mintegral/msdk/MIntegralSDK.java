/* Stand-in for the Mintegral SDK (not the real SDK): only what this library calls. */
package com.mintegral.msdk;

/**
 * The class whose presence tells that the SDK is there.
 */
public class MIntegralSDK {
}
