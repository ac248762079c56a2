package com.android.business.entity;

import java.io.Serializable;

/**
 * Base of the business entities; serializable so that entities can travel in an Intent.
 */
public class DataInfo implements Serializable {
}
