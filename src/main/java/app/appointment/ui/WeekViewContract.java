package app.appointment.ui;

/**
 * The appointment scheduler's week view as the week pager holds it (LPAppointmentWeekView implements it).
 */
public interface WeekViewContract {
}
