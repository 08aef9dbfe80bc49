/*
 * An empty type returned by onGetMemberInfo; it holds no fields.
 */
package com.jalmezo.master.entity;

public class LRMasterMemberInfo {
}
