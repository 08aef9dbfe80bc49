package com.jalmezo.master.utils;

import android.app.Activity;
import android.content.Context;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Reads the device OAID through the MSA OAID SDK, found by reflection so the SDK stays optional.
 */
public class OAIDReflexUtil {
    public static String OAID;

    public interface OAIDCallBack {
        void valid(String oaid);
    }

    /**
     * Throws ClassNotFoundException (or another reflection error) when the OAID SDK is not in the
     * app. Otherwise the SDK's answer is stored in OAID and handed to the callback.
     */
    public static void getOaid(Activity activity, final OAIDCallBack callBack) throws Exception {
        Class<?> helper = Class.forName("com.bun.miitmdid.core.MdidSdkHelper");
        Class<?> listener = Class.forName("com.bun.miitmdid.interfaces.IIdentifierListener");
        Object proxy = Proxy.newProxyInstance(listener.getClassLoader(), new Class<?>[]{listener},
                (self, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        switch (method.getName()) {
                            case "equals": return self == args[0];
                            case "hashCode": return System.identityHashCode(self);
                            default: return "OAIDListener";
                        }
                    }
                    // The listener hands over an id supplier (null when the device has no OAID);
                    // its getOAID gives the value. The callback gets "" when there is none.
                    String value = "";
                    for (Object arg : args == null ? new Object[0] : args) {
                        if (arg != null && !(arg instanceof Boolean)) {
                            Object oaid = arg.getClass().getMethod("getOAID").invoke(arg);
                            value = oaid == null ? "" : oaid.toString();
                        }
                    }
                    OAID = value;
                    callBack.valid(value);
                    return null;
                });
        Method init = helper.getMethod("InitSdk", Context.class, boolean.class, listener);
        init.invoke(null, activity, true, proxy);
    }
}
