// Stand-in for the Cocos engine's helper: there is no game thread here, so a task runs at once.
package com.cocos.lib;

public final class CocosHelper {

    private CocosHelper() {}

    public static void runOnGameThread(Runnable runnable) {
        runnable.run();
    }
}
