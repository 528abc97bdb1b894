/* Stand-in for Oracle ADF Business Components (no registry serves it): a domain type wrapping a JDBC value. */
package oracle.jbo.domain;

public interface DomainInterface {
    /** The JDBC value bound for this domain value. */
    Object getData();
}
