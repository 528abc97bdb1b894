/* Stand-in for Oracle ADF Business Components (no registry serves it): named attribute values. */
package oracle.jbo;

public interface AttributeList {
    Object getAttribute(String name);

    String[] getAttributeNames();
}
