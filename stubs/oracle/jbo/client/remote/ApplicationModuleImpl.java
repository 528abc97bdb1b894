/* Stand-in for Oracle ADF Business Components (no registry serves it): the client of a remote application module; here the server module lives in the same JVM. */
package oracle.jbo.client.remote;

import java.lang.reflect.InvocationTargetException;

import oracle.jbo.ApplicationModule;
import oracle.jbo.JboException;
import oracle.jbo.RowSet;

public class ApplicationModuleImpl implements ApplicationModule {
    private ApplicationModule serverModule;

    public void setServerModule(ApplicationModule serverModule) {
        this.serverModule = serverModule;
    }

    /** Runs the server module's method of that name and gives back its result. */
    protected Object riInvokeExportedMethod(Object client, String methodName, Class<?>[] paramTypes, Object[] args) {
        try {
            return serverModule.getClass().getMethod(methodName, paramTypes == null ? new Class<?>[0] : paramTypes).invoke(serverModule, args);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException)e.getCause() : new JboException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new JboException(e);
        }
    }

    public RowSet findViewObject(String name) {
        return serverModule.findViewObject(name);
    }

    public void remove() {
        serverModule.remove();
    }
}
