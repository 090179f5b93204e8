package service;

/**
 * The session API that app.di.ServiceDefinitions builds with createService (kind 13) and resolves (kind 9); no
 * endpoint of it is called anywhere in the tree.
 */
public interface SessionService {
}
