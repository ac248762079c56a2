/*
 * Marks a field and is kept at runtime, so reflection can find it; it has no elements, so only its
 * presence matters.
 */
package com.android.business.entity.archive.treehelp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)  
@Retention(RetentionPolicy.RUNTIME) 
public @interface TreeCode {
}
