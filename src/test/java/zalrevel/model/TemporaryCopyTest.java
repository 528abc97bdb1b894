/*
 * Edits trends through copies in the temporary tables. toTemp copies a trend into
 * app_grph_trnd_tmp under a session id that it returns, and the test edits and commits the copy.
 * fromTemp with the same mode then writes the copy back to app_grph_trnd, and that is committed in
 * turn. Mode C makes a new trend and mode E copies the current one.
 */
package zalrevel.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import oracle.jbo.JboException;
import oracle.jbo.NameValuePairs;
import oracle.jbo.RowIterator;
import oracle.jbo.server.ViewObjectImpl;

import org.junit.Before;
import org.junit.Test;

import zalrevel.model.view.AppGrphTrndTmpVORowImpl;
import zalrevel.model.view.AppGrphTrndVORowImpl;
import zalrevel.model.view.AppGrphVORowImpl;

/** Jobs 10 to 13: trends edited through their temporary copy. */
public class TemporaryCopyTest extends ModelTestBase {
    private static final String TREND = "SELECT %s FROM app.app_grph_trnd WHERE grph_sloc_id = 10 AND grph_cld_id = 'CLD1' AND grph_id = 1 AND grph_trnd_id = %d";
    private AppGrphVORowImpl graph;
    private ViewObjectImpl temporary;

    /**
     * JUnit runs the base class's setUp first, so the module and scope already exist; graph 1 is
     * then current with trends 1 and 2.
     */
    @Before
    public void openGraphOne() throws Exception {
        graphs();
        am.on_load_page();
        graph = (AppGrphVORowImpl)am.getAppGrph().first();
        temporary = am.findViewObject("AppGrphTrndTmp");
    }

    private AppGrphTrndTmpVORowImpl onlyTemporaryTrend() {
        // Requeried so that the copy toTemp wrote is read; exactly one copy is expected.
        temporary.executeQuery();
        assertEquals(1, temporary.getRowCount());
        return (AppGrphTrndTmpVORowImpl)temporary.first();
    }

    @Test
    public void aNewTrendIsCopiedAndSavedBack() throws Exception {
        String session = graph.toTemp("C");
        AppGrphTrndTmpVORowImpl copy = onlyTemporaryTrend();
        assertEquals(session, copy.getGrphTrndSessId());
        // Graph 1 has trends 1 and 2, so the new copy gets 2 + 1 = 3.
        assertEquals("the next trend id", Integer.valueOf(3), copy.getGrphTrndId());
        copy.setGrphTrndNm("Minimum");
        am.getDBTransaction().commit();
        // fromTemp returns the saved trend id as a string.
        assertEquals("3", copy.fromTemp("C"));
        am.getDBTransaction().commit();
        assertEquals("Minimum", value(String.format(TREND, "grph_trnd_nm", 3)));
        assertEquals(session, value(String.format(TREND, "grph_trnd_sess_id", 3)));
        assertNull("the temporary rows are gone", value("SELECT 1 FROM app.app_grph_trnd_tmp"));
    }

    @Test
    public void theCurrentTrendIsCopiedAndSavedBackWithItsParameters() throws Exception {
        AppGrphTrndVORowImpl trend = (AppGrphTrndVORowImpl)am.getAppGrphTrnd().first();
        graph.toTemp("E");
        AppGrphTrndTmpVORowImpl copy = onlyTemporaryTrend();
        assertEquals("Load", copy.getGrphTrndNm());
        copy.setGrphTrndNm("Average");
        ((RowIterator)copy.getAttribute("AppGrphTrndParamTmp")).first().setAttribute("GrphTrndParamVal", "30");
        am.getDBTransaction().commit();
        assertEquals("1", trend.fromTemp("E"));
        assertThrows("no copy is left to save", JboException.class, () -> trend.fromTemp("E"));
        am.getDBTransaction().commit();
        assertEquals("Average", value(String.format(TREND, "grph_trnd_nm", 1)));
        // The modifying user is expected to be 5, the seeded creator, not the page user 7.
        assertEquals(5, value(String.format(TREND, "usr_id_mod", 1)));
        assertEquals("30", value("SELECT grph_trnd_param_val FROM app.app_grph_trnd_param WHERE grph_trnd_id = 1"));
        assertNull(value("SELECT 1 FROM app.app_grph_trnd_param_tmp"));
    }

    @Test
    public void aTrendRowCopiesItselfAndAnUnknownModeSavesNothing() throws Exception {
        sql("UPDATE app.app_grph_trnd SET usr_id_create = NULL WHERE grph_trnd_id = 1");
        // Requeried so that the cleared creator is read into the row.
        am.getAppGrphTrnd().executeQuery();
        AppGrphTrndVORowImpl trend = (AppGrphTrndVORowImpl)am.getAppGrphTrnd().first();
        assertNull("a trend with no creator", trend.getUsrIdCreate());
        String session = trend.toTemp();
        AppGrphTrndTmpVORowImpl copy = onlyTemporaryTrend();
        assertEquals(session, copy.getGrphTrndSessId());
        assertNotNull(session);
        assertEquals("Load", copy.getGrphTrndNm());
        assertThrows(JboException.class, () -> copy.fromTemp("X"));
        // After the failed X call, the same row still saves with mode E.
        assertEquals("the transaction goes on", "1", copy.fromTemp("E"));
        assertNull("the copy was found and saved", value("SELECT 1 FROM app.app_grph_trnd_tmp"));
    }

    @Test
    public void aNewTemporaryTrendOfAGraphGetsTheNextTrendId() throws Exception {
        NameValuePairs ofGraphOne = new NameValuePairs();
        ofGraphOne.setAttribute("GrphId", 1);
        // Initialising with graph 1 fills in trend id 3, user 7 and cloud CLD1; a plain createRow
        // has no graph and so no trend id.
        AppGrphTrndTmpVORowImpl row = (AppGrphTrndTmpVORowImpl)temporary.createAndInitRow(ofGraphOne);
        assertEquals(Integer.valueOf(3), row.getGrphTrndId());
        assertEquals(Integer.valueOf(7), row.getUsrIdCreate());
        assertEquals("CLD1", row.getGrphCldId());
        assertNull("no graph, no trend id", ((AppGrphTrndTmpVORowImpl)temporary.createRow()).getGrphTrndId());
        temporary.insertRow(row);
        am.getDBTransaction().commit();
        // After the commit, the row carries the row id from the database.
        assertNotNull("the database fills the row id", row.getRowID());
    }
}
