// Stand-in for the native video player, which is not served; what a live stream asks for.
package com.android.dahua.dhplaycomponent.camera.inner;

/**
 * Only holds what the setters give; of its six fields only streamType can be read back.
 */
public class RealInfo {
    private int streamType;
    private int mediaType;
    private String trackID;
    private int startChannelIndex;
    private String separateNum;
    private boolean checkPermission;

    public int getStreamType() {
        return streamType;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setTrackID(String trackID) {
        this.trackID = trackID;
    }

    public void setStartChannelIndex(int startChannelIndex) {
        this.startChannelIndex = startChannelIndex;
    }

    public void setSeparateNum(String separateNum) {
        this.separateNum = separateNum;
    }

    public void setCheckPermission(boolean checkPermission) {
        this.checkPermission = checkPermission;
    }
}
