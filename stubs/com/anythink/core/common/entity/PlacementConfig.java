// Stand-in for the ad SDK's placement config: plain base type.
package com.anythink.core.common.entity;

public class PlacementConfig {
}
