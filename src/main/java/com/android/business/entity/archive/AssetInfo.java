/*
 * Empty class with no fields or methods; only its type exists.
 */
package com.android.business.entity.archive;

public class AssetInfo {
}
