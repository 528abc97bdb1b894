/* Stand-in for Oracle ADF Business Components (no registry serves it): the Timestamp domain type. */
package oracle.jbo.domain;

public class Timestamp implements DomainInterface {
    private final java.sql.Timestamp value;

    public Timestamp(java.sql.Timestamp value) {
        this.value = value;
    }

    public Object getData() {
        return value;
    }

    public String toString() {
        return value.toString();
    }
}
