/*
 * A mutable bean of getter and setter pairs describing one purchase for doPayBySDK: what is bought
 * and its price, the buyer's role, user and zone, and a free-form extra string. Every value is
 * kept exactly as set, with no checks or conversion. amount, balance and the levels are Strings.
 * productCount and ratio are ints that read 0 when never set, and the String fields read null when
 * never set.
 */
package com.jalmezo.master.entity.pay;

/**
 * What the game passes to doPayBySDK for one purchase.
 */
public class LRMasterCpPayInfo {
    private String zoneName;
    /**
     * The price is held as text; nothing here parses or validates it, and
     * LRMasterApi.convertAmount is the call that takes such a string.
     */
    private String amount;
    private String productNameNoCount;
    /**
     * Reads 0 when setProductCount is never called; nothing ties it to amount.
     */
    private int productCount;
    private String appName;
    private String gameLevel;
    private String balance;
    private String developerUrl;
    private String productId;
    private String productName;
    private String roleName;
    private String userName;
    private String vipLevel;
    private String terminalId;
    private String zoneId;
    /**
     * Reads 0 when never set, and nothing in this class relates it to amount.
     */
    private int ratio;
    /**
     * Free-form text; no format is imposed here.
     */
    private String extraData;

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getProductNameNoCount() {
        return productNameNoCount;
    }

    public void setProductNameNoCount(String productNameNoCount) {
        this.productNameNoCount = productNameNoCount;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getGameLevel() {
        return gameLevel;
    }

    public void setGameLevel(String gameLevel) {
        this.gameLevel = gameLevel;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getDeveloperUrl() {
        return developerUrl;
    }

    public void setDeveloperUrl(String developerUrl) {
        this.developerUrl = developerUrl;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public int getRatio() {
        return ratio;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }
}
