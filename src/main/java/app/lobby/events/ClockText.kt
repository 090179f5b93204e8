package app.lobby.events

/** A live clock's seconds as the event rows show them, "mm:ss" (minutes past 59 keep counting: 5415 is "90:15"). */
fun Int.formatClockTime(): String = String.format("%02d:%02d", this / 60, this % 60)
