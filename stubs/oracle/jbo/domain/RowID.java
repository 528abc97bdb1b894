/* Stand-in for Oracle ADF Business Components (no registry serves it): the RowID domain type, a row id filled by the database. */
package oracle.jbo.domain;

import java.util.Objects;

public class RowID implements DomainInterface {
    private final Object value;

    public RowID(Object value) {
        this.value = value;
    }

    public Object getData() {
        return value;
    }

    public boolean equals(Object other) {
        return other instanceof RowID && Objects.equals(value, ((RowID)other).value);
    }

    public int hashCode() {
        return Objects.hashCode(value);
    }

    public String toString() {
        return String.valueOf(value);
    }
}
