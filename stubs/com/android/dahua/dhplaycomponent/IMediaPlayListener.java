// Stand-in for the native video player, which is not served; reports a window's play state.
package com.android.dahua.dhplaycomponent;

import com.android.dahua.dhplaycomponent.common.PlayStatusType;

public interface IMediaPlayListener {
    void onPlayeStatusCallback(int windowIndex, PlayStatusType mediaPlayState, int intParam);
}
