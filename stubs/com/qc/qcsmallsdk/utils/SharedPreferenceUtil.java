// Stand-in for the sign-in service's preferences: hands on to the master SDK's typed preferences.
package com.qc.qcsmallsdk.utils;

public class SharedPreferenceUtil extends com.jalmezo.master.utils.SharedPreferenceUtil {
}
