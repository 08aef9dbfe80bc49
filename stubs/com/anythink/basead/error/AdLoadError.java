// Stand-in for the ad SDK's resource download error: plain data.
package com.anythink.basead.error;

public class AdLoadError {
}
