/* Stand-in for Oracle ADF Business Components (no registry serves it): a list of rows with a current row, as an entity's accessor gives it. */
package oracle.jbo.server;

import java.util.ArrayList;
import java.util.List;

import oracle.jbo.Row;
import oracle.jbo.RowIterator;

public class RowIteratorImpl implements RowIterator {
    List<Row> rows = new ArrayList<>();
    int current = -1;

    protected RowIteratorImpl() {
    }

    RowIteratorImpl(List<? extends Row> rows) {
        this.rows.addAll(rows);
    }

    /** Makes the row at that index current; -1 is before the first row. */
    void setCurrent(int index) {
        current = index;
    }

    public boolean hasNext() {
        return current + 1 < rows.size();
    }

    public Row next() {
        if (!hasNext()) {
            return null;
        }
        setCurrent(current + 1);
        return getCurrentRow();
    }

    public Row first() {
        reset();
        return next();
    }

    public void reset() {
        setCurrent(-1);
    }

    public Row getCurrentRow() {
        return current < 0 ? null : rows.get(current);
    }

    public boolean setCurrentRow(Row row) {
        int index = rows.indexOf(row);
        if (index >= 0) {
            setCurrent(index);
        }
        return index >= 0;
    }

    public int getRowCount() {
        return rows.size();
    }
}
