/* Stand-in for Oracle ADF Business Components (no registry serves it): creates an application module as its host does, from a configuration in the module's common/bc4j.xcfg. */
package oracle.jbo.client;

import oracle.jbo.ApplicationModule;
import oracle.jbo.JboException;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.DBTransaction;
import oracle.jbo.server.DefinitionReader;

import org.w3c.dom.Element;

public class Configuration {
    /**
     * The module on a new connection; a configuration naming a client class gives that client,
     * joined to the module in this JVM. System properties jbo.db.url, jbo.db.user and
     * jbo.db.password override the configuration's connection settings.
     */
    public static ApplicationModule createRootApplicationModule(String appModuleName, String configName) {
        String common = appModuleName.substring(0, appModuleName.lastIndexOf('.')).replace('.', '/') + "/common/bc4j.xcfg";
        for (Element config : DefinitionReader.children(DefinitionReader.readResource(common))) {
            if (config.getAttribute("name").equals(configName)) {
                DBTransaction transaction = new DBTransaction(setting(config, "url"), setting(config, "user"), setting(config, "password"));
                ApplicationModuleImpl module = ApplicationModuleImpl.create(appModuleName, transaction);
                if (!config.hasAttribute("client")) {
                    return module;
                }
                oracle.jbo.client.remote.ApplicationModuleImpl client =
                    (oracle.jbo.client.remote.ApplicationModuleImpl)DefinitionReader.newInstance(config.getAttribute("client"));
                client.setServerModule(module);
                return client;
            }
        }
        throw new JboException("No configuration " + configName + " in " + common);
    }

    private static String setting(Element config, String name) {
        return System.getProperty("jbo.db." + name, config.getAttribute(name));
    }

    public static void releaseRootApplicationModule(ApplicationModule module, boolean remove) {
        module.remove();
    }
}
