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
    private int power;
    private long roleCTime;
    private long roleLevelMTime;
    private String cpTimestamp;
    private String userName;
    private String vipLevel;
    private String balance;
    private int professionId;
    private String profession;
    private String gender;
    private int guildId;
    private String guildName;
    private int guildTitleId;
    private String guildTitleName;
    private String reincarnation;
    private String extrData;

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

    public int getPower() {
        return power;
    }

    public long getRoleCTime() {
        return roleCTime;
    }

    public long getRoleLevelMTime() {
        return roleLevelMTime;
    }

    public String getCpTimestamp() {
        return cpTimestamp;
    }

    public String getUserName() {
        return userName;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public String getBalance() {
        return balance;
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

    public String getReincarnation() {
        return reincarnation;
    }

    public String getExtrData() {
        return extrData;
    }

    public static class Builder {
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
            info.power = power;
            return this;
        }

        public Builder setRoleCTime(long roleCTime) {
            info.roleCTime = roleCTime;
            return this;
        }

        public Builder setRoleLevelMTime(long roleLevelMTime) {
            info.roleLevelMTime = roleLevelMTime;
            return this;
        }

        public Builder setCpTimestamp(String cpTimestamp) {
            info.cpTimestamp = cpTimestamp;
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
            info.balance = balance;
            return this;
        }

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
            info.reincarnation = reincarnation;
            return this;
        }

        public Builder setExtrData(String extrData) {
            info.extrData = extrData;
            return this;
        }

        public LRMasterPlatformSubUserInfo build() {
            return info;
        }
    }
}
