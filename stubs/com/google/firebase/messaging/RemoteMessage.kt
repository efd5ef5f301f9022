/*
 * Stand-in for the push service's message (Firebase messaging, not served).
 */
package com.google.firebase.messaging

/**
 * Firebase's keeps title and body under getNotification(), not here.
 */
class RemoteMessage(val title: String?, val body: String?)
