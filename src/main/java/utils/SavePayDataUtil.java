/*
 * Serialises a pay request's fields, together with the method name and a call count, into a JSON
 * string stored under the method name in the private lr_master_pay_data file, and parses it back
 * into a MasterCpPayData. Each save replaces the earlier record for that key, so only the latest
 * call is kept, while count carries whatever running total the caller computed. Reading before any
 * save gives a record parsed from empty JSON.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalmezo.master.entity.pay.LRMasterCpPayInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the latest pay call for PayDialog as one JSON record per key.
 */
public class SavePayDataUtil {
    private static final String NAME = "lr_master_pay_data";

    /**
     * Saves the pay call made through the method named key, with the number of pay calls so far.
     */
    public static void savePayData(Context context, String key, int count, LRMasterCpPayInfo data) {
        JSONObject json = new JSONObject();
        try {
            // method repeats the key, so a record read back names its own source.
            json.put("method", key);
            json.put("count", count);
            // Field names written here must match the ones getPayData reads; a name changed on one
            // side reads back as empty or 0.
            json.put("zoneName", data.getZoneName());
            json.put("amount", data.getAmount());
            json.put("productNameNoCount", data.getProductNameNoCount());
            json.put("productCount", data.getProductCount());
            json.put("appName", data.getAppName());
            json.put("gameLevel", data.getGameLevel());
            json.put("balance", data.getBalance());
            json.put("developerUrl", data.getDeveloperUrl());
            json.put("productId", data.getProductId());
            json.put("productName", data.getProductName());
            json.put("roleName", data.getRoleName());
            json.put("userName", data.getUserName());
            json.put("vipLevel", data.getVipLevel());
            json.put("terminalId", data.getTerminalId());
            json.put("zoneId", data.getZoneId());
            json.put("ratio", data.getRatio());
            // JSONObject.put with a null value removes the name, so a null field is simply absent
            // and reads back as "" or 0.
            json.put("extraData", data.getExtraData());
        } catch (JSONException e) {
            // The checked JSONException is rethrown unchecked, so callers need no try block.
            throw new IllegalArgumentException(e);
        }
        // apply writes to disk later but updates the in-memory copy at once, so an immediate
        // getPayData already sees this record.
        preferences(context).edit().putString(key, json.toString()).apply();
    }

    /**
     * The record saved under key; an empty record (count 0) when none was saved.
     */
    public static MasterCpPayData getPayData(Context context, String key) {
        JSONObject json;
        try {
            // A missing key parses "{}" to an empty object, so every opt call falls back; the
            // first doPayBySDK reads count 0 and saves 1.
            json = new JSONObject(preferences(context).getString(key, "{}"));
        } catch (JSONException e) {
            // Stored text that is not valid JSON throws instead of giving an empty record.
            throw new IllegalStateException(e);
        }
        MasterCpPayData data = new MasterCpPayData();
        data.setMethod(json.optString("method"));
        data.setCount(json.optInt("count"));
        data.setZoneName(json.optString("zoneName"));
        // Text fields use optString, so a number stored under one comes back as its text, such as
        // 6 as "6".
        data.setAmount(json.optString("amount"));
        data.setProductNameNoCount(json.optString("productNameNoCount"));
        // productCount and ratio use optInt, which also accepts numeric text such as "3"; anything
        // else gives 0.
        data.setProductCount(json.optInt("productCount"));
        data.setAppName(json.optString("appName"));
        data.setGameLevel(json.optString("gameLevel"));
        data.setBalance(json.optString("balance"));
        data.setDeveloperUrl(json.optString("developerUrl"));
        data.setProductId(json.optString("productId"));
        data.setProductName(json.optString("productName"));
        data.setRoleName(json.optString("roleName"));
        data.setUserName(json.optString("userName"));
        data.setVipLevel(json.optString("vipLevel"));
        data.setTerminalId(json.optString("terminalId"));
        data.setZoneId(json.optString("zoneId"));
        data.setRatio(json.optInt("ratio"));
        data.setExtraData(json.optString("extraData"));
        return data;
    }

    /**
     * Both methods open the file by name on every call; the framework keeps one instance per name,
     * so this does not reload it.
     */
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
