// Stand-in for the ad SDK's network init adapter: plain owner of the device data permissions.
package com.anythink.basead.adapter;

public class QmAdapter {
}
