// Stand-in for the ad SDK's request config: plain data (placement id and the display setting).
package com.anythink.core.common.entity;

public class AdRequestConfig {
    public String placementId;
    public Setting setting;

    public static class Setting {
        public int renderIndex;
        public int clickAreaType;
        public boolean shake;

        public int getRenderIndex() {
            return renderIndex;
        }

        public void setRenderIndex(int renderIndex) {
            this.renderIndex = renderIndex;
        }

        public int getClickAreaType() {
            return clickAreaType;
        }
    }
}
