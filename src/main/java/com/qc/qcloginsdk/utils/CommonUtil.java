package com.qc.qcloginsdk.utils;

public class CommonUtil {

    /**
     * Eleven digits starting with 1 and a second digit from 3 to 9.
     */
    public static boolean isValidChinesePhoneNumber(String phone) {
        return phone.matches("1[3-9]\\d{9}");
    }

    /**
     * Keeps the first three and the last four digits: 13812345678 gives 138****5678.
     */
    public static String maskPhoneNumber(String phone) {
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
