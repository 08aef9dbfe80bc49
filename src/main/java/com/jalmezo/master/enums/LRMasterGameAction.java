/*
 * The five role events a game can report through submitUserInfo.
 */
package com.jalmezo.master.enums;

public enum LRMasterGameAction {
    LOGIN,
    CREATE_ROLE,
    ENTER_SERVER,
    LEVEL_UP,
    ROLE_LOGOUT
}
