package app.session;

/** Interface for registering for session Id changes in {@link PerfSession} class. */
public interface SessionListener {

  /**
   * This method is invoked when the session Id is changed.
   *
   * @param sessionId new generated {@link PerfSession}.
   */
  void onSessionChanged(PerfSession sessionId);
}
