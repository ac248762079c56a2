/*
 * Marks a field and is kept at runtime for reflection; having no elements, it carries nothing
 * beyond its presence.
 */
package com.android.business.entity.archive.treehelp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)  
@Retention(RetentionPolicy.RUNTIME) 
public @interface TreeNodeId {
}
