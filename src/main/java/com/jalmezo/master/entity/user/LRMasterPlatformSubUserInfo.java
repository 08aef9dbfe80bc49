/*
 * Describes a game role for submitUserInfo. The fields have only getters, and the nested Builder
 * is the only code that writes them. A Builder creates one instance up front; each setter writes
 * into that instance and returns the builder for chaining, and build returns the same instance.
 * Any setter left uncalled leaves its string as null and its number as 0.
 */
package com.jalmezo.master.entity.user;

/**
 * The role a game reports with submitUserInfo, made with its Builder.
 */
public class LRMasterPlatformSubUserInfo {
    private String roleId;
    private String roleName;
    private String zoneId;
    private String zoneName;
    private String gameLevel;
    private long roleCTime;
    private String userName;
    private String vipLevel;
    private int professionId;
    private String profession;
    private String gender;
    private int guildId;
    private String guildName;
    private int guildTitleId;
    private String guildTitleName;

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getZoneId() {
        return zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public String getGameLevel() {
        return gameLevel;
    }

    public long getRoleCTime() {
        return roleCTime;
    }

    public String getUserName() {
        return userName;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public int getProfessionId() {
        return professionId;
    }

    public String getProfession() {
        return profession;
    }

    public String getGender() {
        return gender;
    }

    public int getGuildId() {
        return guildId;
    }

    public String getGuildName() {
        return guildName;
    }

    public int getGuildTitleId() {
        return guildTitleId;
    }

    public String getGuildTitleName() {
        return guildTitleName;
    }

    /**
     * Nothing here reads power, the level time, the timestamp, balance, reincarnation or the
     * extra data, so their setters keep nothing.
     */
    public static class Builder {
        /**
         * Created once per Builder, so calling build twice returns the same object, and setters
         * called after build still change the object already handed out.
         */
        private final LRMasterPlatformSubUserInfo info = new LRMasterPlatformSubUserInfo();

        public Builder setRoleId(String roleId) {
            info.roleId = roleId;
            return this;
        }

        public Builder setRoleName(String roleName) {
            info.roleName = roleName;
            return this;
        }

        public Builder setZoneId(String zoneId) {
            info.zoneId = zoneId;
            return this;
        }

        public Builder setZoneName(String zoneName) {
            info.zoneName = zoneName;
            return this;
        }

        public Builder setGameLevel(String gameLevel) {
            info.gameLevel = gameLevel;
            return this;
        }

        public Builder setPower(int power) {
            return this;
        }

        /**
         * Stored as the given long; no unit is checked or converted.
         */
        public Builder setRoleCTime(long roleCTime) {
            info.roleCTime = roleCTime;
            return this;
        }

        public Builder setRoleLevelMTime(long roleLevelMTime) {
            return this;
        }

        public Builder setCpTimestamp(String cpTimestamp) {
            return this;
        }

        public Builder setUserName(String userName) {
            info.userName = userName;
            return this;
        }

        public Builder setVipLevel(String vipLevel) {
            info.vipLevel = vipLevel;
            return this;
        }

        public Builder setBalance(String balance) {
            return this;
        }

        /**
         * professionId and profession are stored separately, and nothing checks that they agree.
         */
        public Builder setProfessionId(int professionId) {
            info.professionId = professionId;
            return this;
        }

        public Builder setProfession(String profession) {
            info.profession = profession;
            return this;
        }

        public Builder setGender(String gender) {
            info.gender = gender;
            return this;
        }

        /**
         * The guild id, name, title id and title name are stored separately, with no cross-check.
         */
        public Builder setGuildId(int guildId) {
            info.guildId = guildId;
            return this;
        }

        public Builder setGuildName(String guildName) {
            info.guildName = guildName;
            return this;
        }

        public Builder setGuildTitleId(int guildTitleId) {
            info.guildTitleId = guildTitleId;
            return this;
        }

        public Builder setGuildTitleName(String guildTitleName) {
            info.guildTitleName = guildTitleName;
            return this;
        }

        public Builder setReincarnation(String reincarnation) {
            return this;
        }

        public Builder setExtrData(String extrData) {
            return this;
        }

        /**
         * Returns the builder's own instance, not a copy, so use a new Builder for each role
         * report.
         */
        public LRMasterPlatformSubUserInfo build() {
            return info;
        }
    }
}
