/* Stand-in for the Mintegral SDK (not the real SDK): only what this library calls. */
package com.mintegral.msdk.out;

public class Frame {
}
