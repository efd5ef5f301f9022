package com.google.firebase.messaging

/**
 * Stand-in for the push service's message (Firebase messaging, not served).
 */
class RemoteMessage(val title: String?, val body: String?)
