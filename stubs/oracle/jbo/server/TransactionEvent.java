/* Stand-in for Oracle ADF Business Components (no registry serves it): the commit that posts an entity's change. */
package oracle.jbo.server;

public class TransactionEvent {
}
