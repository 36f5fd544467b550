/* Stand-in for the GDT SDK (not the real SDK): only what this library calls. */
package com.qq.e.ads.cfg;

public class VideoOption {
    public int autoPlayPolicy;
    public boolean autoPlayMuted;

    public static class Builder {
        private final VideoOption option = new VideoOption();

        public Builder setAutoPlayPolicy(int autoPlayPolicy) {
            option.autoPlayPolicy = autoPlayPolicy;
            return this;
        }

        public Builder setAutoPlayMuted(boolean autoPlayMuted) {
            option.autoPlayMuted = autoPlayMuted;
            return this;
        }

        public VideoOption build() {
            return option;
        }
    }
}
