/* Stand-in for Oracle ADF Business Components (no registry serves it): the framework's unchecked error. */
package oracle.jbo;

public class JboException extends RuntimeException {
    public JboException(String message) {
        super(message);
    }

    public JboException(Throwable cause) {
        super(cause);
    }
}
