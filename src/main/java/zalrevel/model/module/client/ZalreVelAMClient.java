package zalrevel.model.module.client;

import zalrevel.model.module.common.ZalreVelAM;

import oracle.jbo.client.remote.ApplicationModuleImpl;

/*
Remote client proxy for the ZalreVelAM application module.
Each exported method is forwarded to the server-side module by name.
*/
public class ZalreVelAMClient extends ApplicationModuleImpl implements ZalreVelAM {
/**
* This is the default constructor.
*/
public ZalreVelAMClient() {
}

public void filter() {
riInvokeExportedMethod(this,"filter",null,null);
}

public Integer on_load_page() {
// The server module's result is cast to Integer, so its on_load_page must return an Integer or
// null.
Object _ret=riInvokeExportedMethod(this,"on_load_page",null,null);
return (Integer)_ret;
}

}
