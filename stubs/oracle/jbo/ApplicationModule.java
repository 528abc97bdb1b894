/* Stand-in for Oracle ADF Business Components (no registry serves it): an application module as its host sees it. */
package oracle.jbo;

public interface ApplicationModule {
    /** The view object instance of that name. */
    RowSet findViewObject(String name);

    /** Ends the module and its transaction. */
    void remove();
}
