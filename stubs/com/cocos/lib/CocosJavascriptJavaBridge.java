// Stand-in for the Cocos engine's script bridge: prints the script the engine would evaluate.
package com.cocos.lib;

public final class CocosJavascriptJavaBridge {

    private CocosJavascriptJavaBridge() {}

    public static void evalString(String script) {
        System.out.println("evalString: " + script);
    }
}
