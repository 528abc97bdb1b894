/* Stand-in for Oracle ADF Business Components (no registry serves it): the rows of a query. */
package oracle.jbo;

public interface RowSet extends RowIterator {
    void executeQuery();

    /** A new row, to be put into the row set with insertRow. */
    Row createRow();

    void insertRow(Row row);
}
