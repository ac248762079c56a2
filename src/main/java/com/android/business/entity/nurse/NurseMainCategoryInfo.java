/*
 * Declares no members and, not extending DataInfo, is not Serializable.
 */
package com.android.business.entity.nurse;

public class NurseMainCategoryInfo {
}
