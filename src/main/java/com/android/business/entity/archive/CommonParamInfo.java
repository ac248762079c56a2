/*
 * Subclass of CommonParam that declares no members of its own.
 */
package com.android.business.entity.archive;

public class CommonParamInfo extends CommonParam {
}
