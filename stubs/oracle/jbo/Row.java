/* Stand-in for Oracle ADF Business Components (no registry serves it): a row of an entity or a view object. */
package oracle.jbo;

public interface Row extends AttributeList {
    void setAttribute(String name, Object value);

    /** Removes the row; the deletion is posted on commit. */
    void remove();
}
