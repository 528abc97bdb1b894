package zalrevel.model;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import oracle.jbo.client.Configuration;

import org.apache.myfaces.test.mock.MockedJsfTestContainer;
import org.junit.After;
import org.junit.Before;

import zalrevel.model.module.ZalreVelAMImpl;

/**
 * The module as the host creates it, in a mock Faces request whose pageFlowScope holds user 7,
 * server location 10 and cloud id CLD1, on an emptied database; db is a second connection to it.
 */
public abstract class ModelTestBase {
    protected MockedJsfTestContainer web;
    protected Map<String, Object> pageFlowScope = new HashMap<>();
    protected ZalreVelAMImpl am;
    protected Connection db;

    @Before
    public void setUp() throws SQLException {
        db = DriverManager.getConnection(System.getProperty("jbo.db.url"), System.getProperty("jbo.db.user"),
                                         System.getProperty("jbo.db.password"));
        sql("DELETE FROM app.app_grph; DELETE FROM app.glbl_grph; DELETE FROM app.app_lkp;"
            + " DELETE FROM app.app_grph_trnd_tmp; DELETE FROM app.app_grph_trnd_param_tmp");
        web = new MockedJsfTestContainer();
        web.setUpAll();
        pageFlowScope.put("GLBL_APP_USR", "7");
        pageFlowScope.put("GLBL_APP_SERV_LOC", "10");
        pageFlowScope.put("GLBL_APP_CLD_ID", "CLD1");
        web.getRequest().setAttribute("pageFlowScope", pageFlowScope);
        am = (ZalreVelAMImpl)Configuration.createRootApplicationModule("zalrevel.model.module.ZalreVelAM", "ZalreVelAMLocal");
        web.getRequest().setAttribute("data", Map.of("ZalreVelAMDataControl", Map.of("dataProvider", am)));
    }

    @After
    public void tearDown() throws SQLException {
        Configuration.releaseRootApplicationModule(am, true);
        web.tearDownAll();
        db.close();
    }

    protected void sql(String statements) throws SQLException {
        try (Statement st = db.createStatement()) {
            st.execute(statements);
        }
    }

    /** The first column of the first row, or null when there is none. */
    protected Object value(String query) throws SQLException {
        try (Statement st = db.createStatement(); ResultSet rs = st.executeQuery(query)) {
            return rs.next() ? rs.getObject(1) : null;
        }
    }

    /** Graphs 1 and 2 of location 10 and cloud CLD1, graph 1 in CLD2; graph 1 of CLD1 has trends 1 and 2, trend 1 has parameter 1. */
    protected void graphs() throws SQLException {
        sql("INSERT INTO app.glbl_grph VALUES (1, 'CPU'), (2, 'Memory'), (3, 'Disk');"
            + " INSERT INTO app.app_grph (grph_sloc_id, grph_id, grph_cld_id, grph_visb, usr_id_create)"
            + " VALUES (10, 1, 'CLD1', 'Y', 5), (10, 2, 'CLD1', 'N', 5), (10, 1, 'CLD2', 'Y', 5);"
            + " INSERT INTO app.app_grph_trnd (grph_sloc_id, grph_id, grph_trnd_id, grph_cld_id, grph_trnd_nm, usr_id_create)"
            + " VALUES (10, 1, 1, 'CLD1', 'Load', 5), (10, 1, 2, 'CLD1', 'Peak', 5);"
            + " INSERT INTO app.app_grph_trnd_param VALUES (10, 1, 1, 'CLD1', 1, '60')");
    }
}
