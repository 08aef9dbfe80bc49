// Stand-in for the ad SDK's playable view type: marks a view that plays video.
package com.anythink.basead.ui;

public interface PlayableView {
}
