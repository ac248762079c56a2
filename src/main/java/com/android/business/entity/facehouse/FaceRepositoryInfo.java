/*
 * An empty class: no fields, no methods, and no supertype but Object.
 */
package com.android.business.entity.facehouse;

public class FaceRepositoryInfo {
}
