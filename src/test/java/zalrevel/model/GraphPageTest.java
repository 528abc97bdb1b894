/*
 * Checks that opening and filtering the page take the cloud id and location from pageFlowScope
 * into AppGrph's bind variables and rerun its query.
 */
package zalrevel.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import oracle.jbo.JboException;

import org.junit.Test;

/** Jobs 1 and 2: opening the graph page and filtering it. */
public class GraphPageTest extends ModelTestBase {
    @Test
    public void openingThePageFindsTheGraphsOfTheLocationAndCloud() throws Exception {
        graphs();
        // There are two graphs of CLD1 at location 10; the CLD2 graph is left out.
        assertEquals(Integer.valueOf(2), am.on_load_page());
        assertEquals(1, am.getAppGrph().next().getAttribute("GrphId"));
        assertEquals(2, am.getAppGrph().next().getAttribute("GrphId"));
    }

    @Test
    public void filterFollowsThePageFlowScope() throws Exception {
        graphs();
        am.on_load_page();
        pageFlowScope.put("GLBL_APP_CLD_ID", "CLD2");
        am.filter();
        assertEquals("CLD2", am.getAppGrph().getcldBind());
        assertEquals(1, am.getAppGrph().getRowCount());
        assertEquals("CLD2", am.getAppGrph().first().getAttribute("GrphCldId"));
    }

    @Test
    public void filterNeedsTheLocationAndTheDeclaredBindVariables() throws Exception {
        graphs();
        am.getAppGrph().executeQuery();
        assertEquals("unset bind variables match no graph", 0, am.getAppGrph().getRowCount());
        // No variable is declared under the name CldBind, so setting it fails.
        assertThrows(JboException.class, () -> am.getAppGrph().ensureVariableManager().setVariableValue("CldBind", "CLD1"));
        pageFlowScope.remove("GLBL_APP_SERV_LOC");
        // Without the location, resolvEl gets a null value and its toString call throws.
        assertThrows(NullPointerException.class, () -> am.filter());
    }
}
