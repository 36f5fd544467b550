/* Stand-in for the Mintegral SDK (not the real SDK): only what this library calls. */
package com.mintegral.msdk.out;

/**
 * A native ad of one unit.
 */
public class Campaign {
    /**
     * Only the unit id; a real campaign carries the ad's content.
     */
    public final String unitId;

    Campaign(String unitId) {
        this.unitId = unitId;
    }
}
