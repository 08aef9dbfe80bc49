// Stand-in for the ad network's device data permission base: plain type the app extends.
package com.qumeng.advlib.core;

public class QMCustomControl {
}
