package banking;

/**
 * The session holder that app.di.ServiceDefinitions (kind 9) builds beside the SessionService it resolves; nothing
 * else in the tree names it, and that definition returns it.
 */
public final class SessionViewModel {
}
