/*
 * The example host: does the web container's part for the ZalreVelAM module and no more. It puts
 * the user, server location and cloud id in a mock Faces request's pageFlowScope, creates the
 * module from its configuration, registers it as ZalreVelAMDataControl, opens the graph page and
 * prints the graphs found with their trends.
 * Usage: Host USER SERVER_LOCATION CLOUD_ID [remote]
 */
package zalrevel.example;

import java.util.HashMap;
import java.util.Map;

import oracle.jbo.Row;
import oracle.jbo.RowIterator;
import oracle.jbo.RowSet;
import oracle.jbo.client.Configuration;

import org.apache.myfaces.test.mock.MockedJsfTestContainer;

import zalrevel.model.module.common.ZalreVelAM;

public class Host {
    public static void main(String[] args) {
        if (args.length < 3) {
            System.err.println("Usage: Host USER SERVER_LOCATION CLOUD_ID [remote]");
            System.exit(2);
        }
        boolean remote = args.length > 3 && args[3].equals("remote");
        MockedJsfTestContainer web = new MockedJsfTestContainer();
        web.setUpAll();
        Map<String, Object> pageFlowScope = new HashMap<>();
        pageFlowScope.put("GLBL_APP_USR", args[0]);
        pageFlowScope.put("GLBL_APP_SERV_LOC", args[1]);
        pageFlowScope.put("GLBL_APP_CLD_ID", args[2]);
        web.getRequest().setAttribute("pageFlowScope", pageFlowScope);
        ZalreVelAM module = (ZalreVelAM)Configuration.createRootApplicationModule("zalrevel.model.module.ZalreVelAM",
                                                                                remote ? "ZalreVelAMRemote" : "ZalreVelAMLocal");
        web.getRequest().setAttribute("data", Map.of("ZalreVelAMDataControl", Map.of("dataProvider", module)));
        try {
            System.out.println(module.getClass().getSimpleName() + ": " + module.on_load_page() + " graph(s) of cloud "
                               + args[2] + " at server location " + args[1]);
            RowSet graphs = module.findViewObject("AppGrph");
            while (graphs.hasNext()) {
                Row graph = graphs.next();
                System.out.println("graph " + graph.getAttribute("GrphId") + " " + graph.getAttribute("GlblGrphNm")
                                   + ", visible " + graph.getAttribute("GrphVisb"));
                RowIterator trends = (RowIterator)graph.getAttribute("AppGrphTrnd");
                while (trends.hasNext()) {
                    Row trend = trends.next();
                    System.out.println("  trend " + trend.getAttribute("GrphTrndId") + " " + trend.getAttribute("GrphTrndNm"));
                }
            }
        } finally {
            Configuration.releaseRootApplicationModule(module, true);
            web.tearDownAll();
        }
    }
}
