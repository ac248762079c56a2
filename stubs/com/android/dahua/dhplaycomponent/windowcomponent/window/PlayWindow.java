// Stand-in for the native video player, which is not served; the view the player draws into,
// here a plain view that takes the size it is laid out to.
package com.android.dahua.dhplaycomponent.windowcomponent.window;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PlayWindow extends View {
    private int layoutWidth;
    private int layoutHeight;

    public PlayWindow(Context context) {
        super(context);
    }

    public PlayWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void forceLayout(int width, int height) {
        layoutWidth = width;
        layoutHeight = height;
        requestLayout();
    }
}
