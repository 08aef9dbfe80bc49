// Stand-in for the ad SDK's error: plain data (description).
package com.anythink.basead.data;

public class AdError {
    public String description;

    public String getDescription() {
        return description;
    }
}
