/*
 * Declares the two application-module operations that the remote client forwards to the server by
 * name.
 */
package zalrevel.model.module.common;

import oracle.jbo.ApplicationModule;

public interface ZalreVelAM extends ApplicationModule {
    Integer on_load_page();
    void filter();
}
