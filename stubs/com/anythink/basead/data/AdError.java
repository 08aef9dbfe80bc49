// Stand-in for the ad SDK's error: plain data (code and description).
package com.anythink.basead.data;

public class AdError {
    public final String code;
    public final String description;

    public AdError(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
