/*
 * Declares an empty, non-final class with no fields, constructors or methods of its own.
 */
package com.android.business.entity.dispatch;

public class BasePoliceFeedBack {

}
