// Stand-in for the native video player, which is not served; the play states it reports.
package com.android.dahua.dhplaycomponent.common;

public enum PlayStatusType {
    eStreamPlayed,
    ePlayFirstFrame,
    eNetworkaAbort,
    ePlayFailed
}
