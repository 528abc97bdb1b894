package zalrevel.model.view;

import oracle.jbo.server.ViewObjectImpl;

/**
 * Bind variable names passed to the variable manager must match those declared on this view object
 * exactly, including case.
 */
public class AppGrphVOImpl extends ViewObjectImpl {
  public AppGrphVOImpl() {
  }

  public String getcldBind() {
      return (String)ensureVariableManager().getVariableValue("cldBind");
  }
    
  /**
   * Sets <code>value</code> for the view object bind variable cldBind.
   */  
  public void setcldBind(String value) {
      ensureVariableManager().setVariableValue("cldBind", value);
  }
    
  public Integer getslocBind() {
    return (Integer)ensureVariableManager().getVariableValue("slocBind");
  }
    
  /**
   * Sets <code>value</code> for the view object bind variable slocBind.
   */  
  public void setslocBind(Integer value) {
      ensureVariableManager().setVariableValue("slocBind", value);
  }


}
