package com.android.business.entity;

/**
 * A video of the video square.
 */
public class VideoShareInfo extends DataInfo {

    public enum VideoType {
        ;

        public int getIndex() {
            // The index is the constant's position, so reordering the constants changes it.
            return ordinal();
        }
    }

    public enum CategoryType {
    }

    public enum QueryCondition {
    }
}
