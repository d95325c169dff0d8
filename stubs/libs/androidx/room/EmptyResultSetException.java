// Stand-in for room-rxjava2's EmptyResultSetException (room-rxjava2 is not served by the Maven
// registry), written from the calls room-compiler 2.6.1's generated DAO code makes.
package androidx.room;

/** Thrown by a generated Single query that found no row. */
public class EmptyResultSetException extends RuntimeException {

    public EmptyResultSetException(String message) {
        super(message);
    }
}
