// Stand-in for the ad SDK's load/show error: plain data, an AdError.
package com.anythink.basead.common;

import com.anythink.basead.data.AdError;

public class AdLoadError extends AdError {
}
