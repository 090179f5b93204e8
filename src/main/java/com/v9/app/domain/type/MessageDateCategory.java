/*
 * Enumerates the date buckets for messages: today, yesterday and the last thirty days.
 */
package com.v9.app.domain.type;

public enum MessageDateCategory {
    Today,
    Yesterday,
    Last30Days
}
