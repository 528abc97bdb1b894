/*
 * Opens the page through the ZalreVelAMRemote configuration. Its client forwards each call by
 * method name to a server module in this JVM, and that module reads the same pageFlowScope.
 */
package zalrevel.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import oracle.jbo.client.Configuration;

import org.junit.Test;

import zalrevel.model.module.client.ZalreVelAMClient;

/** Job 3: the remote client runs the server module's methods by name. */
public class RemoteClientTest extends ModelTestBase {
    @Test
    public void theClientOpensAndFiltersThePageOnTheServerModule() throws Exception {
        graphs();
        ZalreVelAMClient client = (ZalreVelAMClient)Configuration.createRootApplicationModule("zalrevel.model.module.ZalreVelAM", "ZalreVelAMRemote");
        try {
            assertEquals(Integer.valueOf(2), client.on_load_page());
            pageFlowScope.put("GLBL_APP_CLD_ID", "CLD2");
            client.filter();
            assertEquals(1, client.findViewObject("AppGrph").getRowCount());
            pageFlowScope.remove("GLBL_APP_SERV_LOC");
            // riInvokeExportedMethod rethrows a server RuntimeException as it is, instead of
            // wrapping it in JboException.
            assertThrows("the server's failure reaches the client", NullPointerException.class, () -> client.filter());
        } finally {
            // The client is released on its own, because tearDown releases only am.
            Configuration.releaseRootApplicationModule(client, true);
        }
    }
}
