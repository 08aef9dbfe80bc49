/*
 * Plain mutable bean: each field except friend has a getter and a setter, and nothing is checked
 * or converted on the way in or out. Until a setter runs, strings read null, the ints and the long
 * read 0 and the booleans read false, so a reader cannot tell an unset field from a real zero or
 * false. A new record must be filled field by field; there is no constructor that takes values.
 */
package utils;

/**
 * The record of one submitUserInfo call that TestDialog lists.
 */
public class LRMasterSaveData {
    private String method;
    /**
     * screen and debug are independent flags with no link to each other or to any other field.
     */
    private boolean screen;
    private boolean debug;
    private String action;
    // The reported role carries no friend list, so this stays empty.
    private final String friend = "";
    private String zoneName;
    private String profession;
    private String gameLevel;
    private String gender;
    private String guildName;
    private String guildTitleName;
    private String roleId;
    private String roleName;
    private String userName;
    private String vipLevel;
    /**
     * guildId, guildTitleId and professionId are ints while roleId, zoneId and gameLevel are
     * strings, so a caller filling this from text must parse those three ids and keep the rest as
     * given.
     */
    private int guildId;
    private int guildTitleId;
    private int professionId;
    /**
     * roleCTime is the only long field, so it can hold values beyond the int range that the other
     * numeric fields cannot.
     */
    private long roleCTime;
    private String zoneId;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public boolean isScreen() {
        return screen;
    }

    public void setScreen(boolean screen) {
        this.screen = screen;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getGameLevel() {
        return gameLevel;
    }

    public void setGameLevel(String gameLevel) {
        this.gameLevel = gameLevel;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGuildName() {
        return guildName;
    }

    public void setGuildName(String guildName) {
        this.guildName = guildName;
    }

    public String getGuildTitleName() {
        return guildTitleName;
    }

    public void setGuildTitleName(String guildTitleName) {
        this.guildTitleName = guildTitleName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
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

    public int getGuildId() {
        return guildId;
    }

    public void setGuildId(int guildId) {
        this.guildId = guildId;
    }

    public int getGuildTitleId() {
        return guildTitleId;
    }

    public void setGuildTitleId(int guildTitleId) {
        this.guildTitleId = guildTitleId;
    }

    public int getProfessionId() {
        return professionId;
    }

    public void setProfessionId(int professionId) {
        this.professionId = professionId;
    }

    public long getRoleCTime() {
        return roleCTime;
    }

    public void setRoleCTime(long roleCTime) {
        this.roleCTime = roleCTime;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * friend is final and has no setter, so every record returns the same value here whatever else
     * was set.
     */
    public String getFriend() {
        return friend;
    }
}
