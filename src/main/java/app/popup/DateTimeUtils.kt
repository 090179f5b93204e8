package app.popup

/**
 * The date-time helper that Koin hands to the use cases built on PaymentOptionMapper (and to
 * DateTimeViewModel); they take it as a dependency and call nothing on it.
 */
class DateTimeUtils
