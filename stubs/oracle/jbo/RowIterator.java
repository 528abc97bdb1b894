/* Stand-in for Oracle ADF Business Components (no registry serves it): rows with a current row. */
package oracle.jbo;

public interface RowIterator {
    boolean hasNext();

    /** Makes the next row current and returns it, or null past the last row. */
    Row next();

    Row first();

    /** Goes back before the first row. */
    void reset();

    Row getCurrentRow();

    boolean setCurrentRow(Row row);

    int getRowCount();
}
