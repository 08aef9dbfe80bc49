package com.jalmezo.master.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * The values read from assets/sdk.properties, by key. A non-zero error code means the file could
 * not be read.
 */
public class LRMasterSDKConfigInfo {
    private int errorCode;
    private final Map<String, String> configs = new HashMap<>();

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public Map<String, String> getConfigs() {
        return configs;
    }
}
