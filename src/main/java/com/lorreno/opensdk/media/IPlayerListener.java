package com.lorreno.opensdk.media;

/**
 * Play events of a window, by the window's index.
 */
public interface IPlayerListener {
    /**
     * @param code the player's or the business layer's result code
     * @param type the stream's protocol type (0 RTSP, 1 cloud, 5 HTTP)
     */
    void onPlayerResult(int index, String code, int type);

    /* 码流开始播放 */
    void onPlayBegan(int index);
}
