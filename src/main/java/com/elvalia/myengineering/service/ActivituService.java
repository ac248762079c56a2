package com.elvalia.myengineering.service;

import android.service.notification.NotificationListenerService;

/**
 * The app's notification listener; MainActivity.check() asks the user to allow it to read
 * notifications.
 */
public class ActivituService extends NotificationListenerService {
}
