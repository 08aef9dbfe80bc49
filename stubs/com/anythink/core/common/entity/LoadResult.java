// Stand-in for the ad SDK's load result: plain data.
package com.anythink.core.common.entity;

public class LoadResult {
}
