// Stand-in for xUtils3's org.xutils.ex.DbException, written for this project.
package org.xutils.ex;

/**
 * Checked failure of a {@link org.xutils.DbManager} operation.
 */
public class DbException extends Exception {

    public DbException(String message) {
        super(message);
    }

    public DbException(Throwable cause) {
        super(cause);
    }
}
