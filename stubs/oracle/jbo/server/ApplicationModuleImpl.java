/* Stand-in for Oracle ADF Business Components (no registry serves it): a server-side application module holding its view object instances and master-detail links. */
package oracle.jbo.server;

import java.util.HashMap;
import java.util.Map;

import oracle.jbo.ApplicationModule;

import org.w3c.dom.Element;

public class ApplicationModuleImpl implements ApplicationModule {
    private final Map<String, ViewObjectImpl> views = new HashMap<>();
    private DBTransaction transaction;

    /** Creates the module of that definition with its view object instances, working in the transaction. */
    public static ApplicationModuleImpl create(String fullName, DBTransaction transaction) {
        Element root = DefinitionReader.read(fullName);
        ApplicationModuleImpl module = (ApplicationModuleImpl)DefinitionReader.newInstance(root.getAttribute("class"));
        module.transaction = transaction;
        for (Element usage : DefinitionReader.children(root)) {
            ViewObjectImpl vo = ViewDefImpl.findDefObject(usage.getAttribute("view")).createInstance(usage.getAttribute("name"), transaction);
            if (usage.hasAttribute("master")) {
                ViewObjectImpl master = module.views.get(usage.getAttribute("master"));
                vo.follow(master, master.def.find(usage.getAttribute("link")));
            }
            module.views.put(vo.name, vo);
            transaction.views.add(vo);
        }
        return module;
    }

    public ViewObjectImpl findViewObject(String name) {
        return views.get(name);
    }

    public DBTransaction getDBTransaction() {
        return transaction;
    }

    public void remove() {
        transaction.close();
    }
}
