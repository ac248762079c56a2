/*
 * Groups seven fixed string codes as public constants, one per attribute kind named by each
 * constant, so other code can refer to a code by name instead of by literal.
 */
package com.android.business;

public class DictionaryType {
    public static final String CAR_COLOR = "2001";
    public static final String PLATE_COLOR = "22";
    public static final String CAR_BRAND = "2016";
    public static final String CAR_TYPE = "2054";
    public static final String CLOTH_COLOR = "9041";
    public static final String NON_VECHILE_TYPE = "2052";
    public static final String NON_VECHILE_COLOR = "2053";
  
}
