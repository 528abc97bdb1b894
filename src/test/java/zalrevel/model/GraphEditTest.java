/*
 * Adds, edits and deletes graphs and trends through the module's transaction, then reads the
 * posted columns back with plain queries on the second connection db. The page user 7 from
 * pageFlowScope is expected in usr_id_create or usr_id_mod. Because graphs() seeds creator 5, a 7
 * shows that the module stamped the row.
 */
package zalrevel.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import oracle.jbo.JboException;
import oracle.jbo.Row;
import oracle.jbo.RowSet;

import org.junit.Test;

/** Jobs 4 to 7: adding, editing and deleting graphs and trends. */
public class GraphEditTest extends ModelTestBase {
    /**
     * String.format fills in the select list and the graph id; only rows of location 10 and cloud
     * CLD1 match.
     */
    private static final String GRAPH = "SELECT %s FROM app.app_grph WHERE grph_sloc_id = 10 AND grph_cld_id = 'CLD1' AND grph_id = %d";
    private static final String TREND = "SELECT %s FROM app.app_grph_trnd WHERE grph_sloc_id = 10 AND grph_cld_id = 'CLD1' AND grph_id = 1 AND grph_trnd_id = %d";

    @Test
    public void anAddedGraphIsStampedFromThePageFlowScope() throws Exception {
        am.on_load_page();
        Row graph = am.getAppGrph().createRow();
        graph.setAttribute("GrphId", 3);
        am.getAppGrph().insertRow(graph);
        am.getDBTransaction().commit();
        // The scope holds the string "7", and the column reads back as the integer 7.
        assertEquals(7, value(String.format(GRAPH, "usr_id_create", 3)));
        assertNotNull(value(String.format(GRAPH, "usr_id_create_dt", 3)));
        assertNotNull("the database's value is read back", graph.getAttribute("UsrIdCreateDt"));
    }

    @Test
    public void aGraphIsNotCreatedWithoutTheUser() throws Exception {
        am.on_load_page();
        // The user is removed after the page is open, so only row creation sees it missing; the
        // commit that follows must post nothing.
        pageFlowScope.remove("GLBL_APP_USR");
        assertThrows(NullPointerException.class, () -> am.getAppGrph().createRow());
        am.getDBTransaction().commit();
        assertNull(value("SELECT 1 FROM app.app_grph"));
    }

    @Test
    public void anEditedGraphRecordsTheModifyingUser() throws Exception {
        graphs();
        am.on_load_page();
        am.getAppGrph().first().setAttribute("GrphVisb", "N");
        am.getDBTransaction().commit();
        assertEquals("N", value(String.format(GRAPH, "grph_visb", 1)));
        assertEquals(7, value(String.format(GRAPH, "usr_id_mod", 1)));
        assertNotNull(value(String.format(GRAPH, "usr_id_mod_dt", 1)));
    }

    @Test
    public void aGraphLockedByAnotherSessionCannotBeEdited() throws Exception {
        graphs();
        am.on_load_page();
        // With auto-commit off, the FOR UPDATE on db keeps graph 1 locked until the rollback. The
        // module's first change to that row is expected to fail at once.
        db.setAutoCommit(false);
        value(String.format(GRAPH, "1", 1) + " FOR UPDATE");
        assertThrows(JboException.class, () -> am.getAppGrph().first().setAttribute("GrphVisb", "N"));
        db.rollback();
    }

    @Test
    public void aDeletedGraphIsGone() throws Exception {
        graphs();
        am.on_load_page();
        am.getAppGrph().first().remove();
        am.getDBTransaction().commit();
        assertNull(value(String.format(GRAPH, "1", 1)));
        // Only graph 2 is left for CLD1; the CLD2 graph is never counted.
        assertEquals(1, am.getAppGrph().getRowCount());
    }

    @Test
    public void aFailedCommitPostsNothingAndCanBeRetried() throws Exception {
        graphs();
        am.on_load_page();
        am.getAppGrph().first().setAttribute("GrphVisb", "N");
        Row temporary = am.findViewObject("AppGrphTrndTmp").createRow();
        Row graph = am.getAppGrph().createRow();
        graph.setAttribute("GrphId", 2);
        // The new graph reuses key 2 of a seeded graph, so the commit fails.
        assertThrows("graph 2 is there already", JboException.class, () -> am.getDBTransaction().commit());
        assertEquals("Y", value(String.format(GRAPH, "grph_visb", 1)));
        // The failed commit leaves nothing posted, and the temporary row has no database row id.
        assertNull("the database's row id is not kept", temporary.getAttribute("RowID"));
        // With a free key, the same pending changes commit: the visibility edit, graph 4 and the
        // temporary trend row.
        graph.setAttribute("GrphId", 4);
        am.getDBTransaction().commit();
        assertEquals("N", value(String.format(GRAPH, "grph_visb", 1)));
        assertEquals(7, value(String.format(GRAPH, "usr_id_create", 4)));
        assertNotNull(value("SELECT 1 FROM app.app_grph_trnd_tmp"));
    }

    @Test
    public void aRolledBackGraphIsNoLongerListed() throws Exception {
        graphs();
        am.on_load_page();
        Row graph = am.getAppGrph().createRow();
        graph.setAttribute("GrphId", 3);
        am.getAppGrph().insertRow(graph);
        am.getDBTransaction().rollback();
        // Rollback drops the unposted graph 3, which leaves the two seeded graphs.
        assertEquals(2, am.getAppGrph().getRowCount());
    }

    @Test
    public void trendsAreAddedEditedAndDeletedUnderTheCurrentGraph() throws Exception {
        graphs();
        am.on_load_page();
        // Makes graph 1 current, so AppGrphTrnd holds its trends 1 and 2.
        am.getAppGrph().first();
        RowSet trends = am.getAppGrphTrnd();
        trends.first().setAttribute("GrphTrndNm", "Average");
        // Calling next() after first() returns trend 2, which is then deleted.
        trends.next().remove();
        Row added = trends.createRow();
        added.setAttribute("GrphTrndId", 3);
        trends.insertRow(added);
        am.getDBTransaction().commit();
        assertEquals("Average", value(String.format(TREND, "grph_trnd_nm", 1)));
        assertEquals(7, value(String.format(TREND, "usr_id_mod", 1)));
        assertNull(value(String.format(TREND, "1", 2)));
        assertEquals(7, value(String.format(TREND, "usr_id_create", 3)));
    }
}
