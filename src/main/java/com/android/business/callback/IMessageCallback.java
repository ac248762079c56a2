package com.android.business.callback;

/**
 * Receives the messages that the platform pushes.
 */
public interface IMessageCallback {
}
