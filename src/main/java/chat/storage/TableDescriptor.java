package chat.storage;

/**
 * A table of the messaging SDK's database: the SQL that creates it.
 */
public interface TableDescriptor {

    String createStatement();
}
