package zalrevel.model.module;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.application.Application;
import javax.faces.context.FacesContext;

import oracle.jbo.server.ApplicationModuleImpl;

import zalrevel.model.module.common.ZalreVelAM;
import zalrevel.model.view.AppGrphTrndVOImpl;
import zalrevel.model.view.AppGrphVOImpl;

/**
 * The ZalreVelAM application module: the graphs of the page's cloud id and server location in
 * AppGrph, the current graph's trends in AppGrphTrnd and the temporary trends in AppGrphTrndTmp.
 */
public class ZalreVelAMImpl extends ApplicationModuleImpl implements ZalreVelAM {
    /**
     * This is the default constructor (do not remove).
     */
    public ZalreVelAMImpl() {
    }

    /**
     * Container's getter for AppGrph.
     * @return AppGrph
     */
    public AppGrphVOImpl getAppGrph() {
        return (AppGrphVOImpl)findViewObject("AppGrph");
    }

    /**
     * Container's getter for AppGrphTrnd, the detail of AppGrph.
     * @return AppGrphTrnd
     */
    public AppGrphTrndVOImpl getAppGrphTrnd() {
        return (AppGrphTrndVOImpl)findViewObject("AppGrphTrnd");
    }

    /**
     * Opens the graph page: filters AppGrph and returns the number of graphs found.
     */
    public Integer on_load_page() {
        filter();
        return getAppGrph().getRowCount();
    }

    /**
     * Sets AppGrph's cloud id and server location from page flow scope and re-runs its query.
     */
    public void filter() {
        AppGrphVOImpl graphs = getAppGrph();
        graphs.setcldBind(resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}"));
        graphs.setslocBind(Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}")));
        graphs.executeQuery();
    }

    /**
     * Evaluates an EL expression in the current Faces context and returns the result's toString.
     */
    public String resolvEl(String data) {
        FacesContext fc = FacesContext.getCurrentInstance();
        Application app = fc.getApplication();
        ExpressionFactory elFactory = app.getExpressionFactory();
        ELContext elContext = fc.getELContext();
        ValueExpression valueExp = elFactory.createValueExpression(elContext, data, Object.class);
        return valueExp.getValue(elContext).toString();
    }
}
