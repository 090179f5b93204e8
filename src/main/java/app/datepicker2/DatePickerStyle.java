package app.datepicker2;

/**
 * The resolved look of the date picker's month views, handed to each month page by the calendar pager.
 */
public interface DatePickerStyle {
}
