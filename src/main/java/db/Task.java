package db;

/**
 * A piece of database work of the messaging SDK (a query or a write on its tables), run on the SDK's database thread;
 * its result goes to the command's TaskListener.
 */
public interface Task {
    Object call();
}
