// Stand-in for the coupon service's menu settings: no coupon entry in the menu.
package com.qc.qcsmallsdk.coupon;

public class MenuManager {
    private static final MenuManager INSTANCE = new MenuManager();
    private final MenuEntity menuEntity = new MenuEntity();

    public static MenuManager getInstance() {
        return INSTANCE;
    }

    public MenuEntity getMenuEntity() {
        return menuEntity;
    }

    public static class MenuEntity {
        public boolean isCoupon() {
            return false;
        }
    }
}
