/*
 * Checks, on the rows seeded by graphs(), that graph and trend rows reach their detail rows
 * through accessors on both view rows and entities, that the list-of-values accessors return the
 * expected lookup and global graph rows, and that transient attributes keep what is set. Each test
 * calls on_load_page first, so AppGrph holds only the graphs of location 10 and cloud CLD1 from
 * the base class's pageFlowScope.
 */
package zalrevel.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import oracle.jbo.Row;
import oracle.jbo.RowIterator;

import org.junit.Test;

import zalrevel.model.entity.AppGrphEOImpl;
import zalrevel.model.entity.AppGrphTrndEOImpl;
import zalrevel.model.view.AppGrphTrndVORowImpl;
import zalrevel.model.view.AppGrphVORowImpl;

/** Jobs 8, 9 and 14: the accessors, the lists of values and the view bundle. */
public class BrowseTest extends ModelTestBase {
    /**
     * Returns the attribute of every row in order. The reset is needed because next() moves past
     * the current row, so after a caller's first() the first row would otherwise be left out.
     */
    private static List<Object> column(RowIterator rows, String attribute) {
        List<Object> values = new ArrayList<>();
        rows.reset();
        while (rows.hasNext()) {
            values.add(rows.next().getAttribute(attribute));
        }
        return values;
    }

    @Test
    public void accessorsListTrendsAndParameters() throws Exception {
        graphs();
        // Seeds one temporary trend of session s1 and two temporary parameter rows with the same
        // graph and trend keys, one for session s1 and one for s2.
        sql("INSERT INTO app.app_grph_trnd_tmp (grph_sloc_id, grph_id, grph_trnd_id, grph_cld_id, grph_trnd_sess_id)"
            + " VALUES (10, 1, 1, 'CLD1', 's1');"
            + " INSERT INTO app.app_grph_trnd_param_tmp VALUES ('s1', 10, 1, 1, 'CLD1', 1, '60'), ('s2', 10, 1, 1, 'CLD1', 1, '90')");
        am.on_load_page();
        AppGrphVORowImpl graph = (AppGrphVORowImpl)am.getAppGrph().first();
        assertEquals(List.of(1, 2), column(graph.getAppGrphTrnd(), "GrphTrndId"));
        AppGrphTrndVORowImpl trend = (AppGrphTrndVORowImpl)graph.getAppGrphTrnd().first();
        assertEquals(List.of("60"), column(trend.getAppGrphTrndParam(), "GrphTrndParamVal"));
        am.findViewObject("AppGrphTrndTmp").executeQuery();
        Row temporary = am.findViewObject("AppGrphTrndTmp").first();
        // Only 60 is expected although both parameter rows share keys 10, 1, 1 and CLD1, so the
        // test relies on the session id s1 to tell them apart.
        assertEquals(List.of("60"), column((RowIterator)temporary.getAttribute("AppGrphTrndParamTmp"), "GrphTrndParamVal"));

        AppGrphEOImpl graphEntity = graph.getAppGrphEO();
        assertEquals(List.of(1, 2), column(graphEntity.getAppGrphTrnd(), "GrphTrndId"));
        AppGrphTrndEOImpl trendEntity = (AppGrphTrndEOImpl)graphEntity.getAppGrphTrnd().first();
        // The entity accessors lead back to the same graph instance, and the view row's trend
        // entity is the very entity that the graph's accessor returns.
        assertSame(graphEntity, trendEntity.getAppGrph());
        assertSame(trend.getAppGrphTrndEO(), trendEntity);
        assertEquals(List.of("60"), column(trendEntity.getAppGrphTrndParam(), "GrphTrndParamVal"));

        assertEquals(List.of(1, 2), column(am.getAppGrphTrnd(), "GrphTrndId"));
        am.getAppGrph().next();
        // Graph 2 has no trends seeded, so once next() moves AppGrph to it the detail instance is
        // empty.
        assertEquals("the instance follows the current graph", 0, am.getAppGrphTrnd().getRowCount());
    }

    @Test
    public void listsOfValuesAndComputedAttributes() throws Exception {
        graphs();
        sql("INSERT INTO app.app_lkp VALUES ('VISIBLE', 'Y', 'Yes'), ('VISIBLE', 'N', 'No'), ('TREND_TYPE', 'L', 'Line'),"
            + " ('TREND_LIFE', 'D', 'Day');"
            + " INSERT INTO app.app_grph_trnd_tmp (grph_sloc_id, grph_id, grph_trnd_id, grph_cld_id) VALUES (10, 1, 1, 'CLD1')");
        am.on_load_page();
        AppGrphVORowImpl graph = (AppGrphVORowImpl)am.getAppGrph().first();
        assertEquals(List.of(1, 2, 3), column(graph.getGlblGraphLOV1(), "GlblGrphId"));
        // Only the VISIBLE codes come back, N before Y, which is the reverse of the order they
        // were inserted.
        assertEquals(List.of("N", "Y"), column(graph.getVisibleLOV1(), "LkpCd"));
        // Of global graphs 1 to 3, the add list drops the ones AppGrph already holds.
        assertEquals("graphs 1 and 2 are there already", List.of(3), column(graph.getGlblGraphAddLOV1(), "GlblGrphId"));
        assertEquals("CPU", graph.getGlblGrphNm());
        graph.setTransGraphName("CPU copy");
        assertEquals("CPU copy", graph.getTransGraphName());

        AppGrphTrndVORowImpl trend = (AppGrphTrndVORowImpl)graph.getAppGrphTrnd().first();
        // Each lookup list is filtered by its type: TREND_TYPE gives Line and TREND_LIFE gives
        // Day.
        assertEquals(List.of("Line"), column(trend.getTrendTypeLOV1(), "LkpNm"));
        assertEquals(List.of("Day"), column(trend.getTrendLifeLOV1(), "LkpNm"));
        am.findViewObject("AppGrphTrndTmp").executeQuery();
        Row temporary = am.findViewObject("AppGrphTrndTmp").first();
        assertEquals(List.of("Line"), column((RowIterator)temporary.getAttribute("TrendTypeLOV1"), "LkpNm"));
        assertEquals(List.of("Day"), column((RowIterator)temporary.getAttribute("TrendLifeLOV1"), "LkpNm"));
        assertEquals(List.of(1, 2, 3), column((RowIterator)temporary.getAttribute("GlblGraphLOV1"), "GlblGrphId"));
        temporary.setAttribute("SaveAs", "Y");
        assertEquals("Y", temporary.getAttribute("SaveAs"));
    }

    @Test
    public void theViewBundleAnswersItsKey() {
        assertEquals("null", ResourceBundle.getBundle("zalrevel.view.bundle.Resource").getString("null"));
    }
}
