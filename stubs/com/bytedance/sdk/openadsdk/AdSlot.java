/* Stand-in for the CSJ (TTAdSdk) SDK (not the real SDK): only what this library calls. */
package com.bytedance.sdk.openadsdk;

/**
 * What a load asks for: the code id, the accepted image size, the ad count and the form.
 */
public class AdSlot {
    public String codeId;
    public boolean supportDeepLink;
    public int width;
    public int height;
    public int adCount = 1;
    public int nativeAdType;
    public int orientation;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            slot.supportDeepLink = supportDeepLink;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        public Builder setAdCount(int adCount) {
            slot.adCount = adCount;
            return this;
        }

        public Builder setNativeAdType(int nativeAdType) {
            slot.nativeAdType = nativeAdType;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
