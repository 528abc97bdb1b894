package zalrevel.model.view;

import zalrevel.model.entity.AppGrphEOImpl;
import zalrevel.model.module.ZalreVelAMImpl;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.sql.Timestamp;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.application.Application;
import javax.faces.context.FacesContext;

import oracle.jbo.JboException;
import oracle.jbo.Row;
import oracle.jbo.RowIterator;
import oracle.jbo.RowSet;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.ViewRowImpl;

public class AppGrphVORowImpl extends ViewRowImpl {


  /**
   * This is the position of AppGrphEO among this row's entities, and getAppGrphEO depends on it
   * being 0.
   */
  public static final int ENTITY_APPGRPHEO = 0;

  /**
   * This is the default constructor (do not remove).
   */
  public AppGrphVORowImpl() {
  }

  /**
   * Gets the associated entity AppGrphEO.
   */
  public AppGrphEOImpl getAppGrphEO() {
    return (AppGrphEOImpl)getEntity(ENTITY_APPGRPHEO);
  }

  /**
   * Gets the attribute value for GrphCldId.
   * @return the GrphCldId
   */
  public String getGrphCldId() {
    return (String)getAttributeInternal(GRPHCLDID);
  }

  /**
   * Sets <code>value</code> as attribute value for GrphCldId.
   * @param value value to set the GrphCldId
   */
  public void setGrphCldId(String value) {
    setAttributeInternal(GRPHCLDID, value);
  }

  /**
   * Gets the attribute value for GrphActv.
   * @return the GrphActv
   */
  public String getGrphActv() {
    return (String)getAttributeInternal(GRPHACTV);
  }

  /**
   * Sets <code>value</code> as attribute value for GrphActv.
   * @param value value to set the GrphActv
   */
  public void setGrphActv(String value) {
    setAttributeInternal(GRPHACTV, value);
  }

  /**
   * Gets the attribute value for GrphAlwMod.
   * @return the GrphAlwMod
   */
  public String getGrphAlwMod() {
    return (String)getAttributeInternal(GRPHALWMOD);
  }

  /**
   * Sets <code>value</code> as attribute value for GrphAlwMod.
   * @param value value to set the GrphAlwMod
   */
  public void setGrphAlwMod(String value) {
    setAttributeInternal(GRPHALWMOD, value);
  }

  /**
   * Gets the attribute value for GrphAlwSaveAs.
   * @return the GrphAlwSaveAs
   */
  public String getGrphAlwSaveAs() {
    return (String)getAttributeInternal(GRPHALWSAVEAS);
  }

  /**
   * Sets <code>value</code> as attribute value for GrphAlwSaveAs.
   * @param value value to set the GrphAlwSaveAs
   */
  public void setGrphAlwSaveAs(String value) {
    setAttributeInternal(GRPHALWSAVEAS, value);
  }

  /**
   * Gets the attribute value for GrphId.
   * @return the GrphId
   */
  public Integer getGrphId() {
    // The cast requires the stored value to be an Integer. A value of any other type fails here
    // with a ClassCastException.
    return (Integer)getAttributeInternal(GRPHID);
  }

  /**
   * Sets <code>value</code> as attribute value for GrphId.
   * @param value value to set the GrphId
   */
  public void setGrphId(Integer value) {
    setAttributeInternal(GRPHID, value);
  }

  /**
   * Gets the attribute value for GrphNwInst.
   * @return the GrphNwInst
   */
  public String getGrphNwInst() {
    return (String)getAttributeInternal(GRPHNWINST);
  }

  /**
   * Sets <code>value</code> as attribute value for GrphNwInst.
   * @param value value to set the GrphNwInst
   */
  public void setGrphNwInst(String value) {
    setAttributeInternal(GRPHNWINST, value);
  }

  /**
   * Gets the attribute value for GrphSlocId.
   * @return the GrphSlocId
   */
  public Integer getGrphSlocId() {
    return (Integer)getAttributeInternal(GRPHSLOCID);
  }

  /**
   * Sets <code>value</code> as attribute value for GrphSlocId.
   * @param value value to set the GrphSlocId
   */
  public void setGrphSlocId(Integer value) {
    setAttributeInternal(GRPHSLOCID, value);
  }

  /**
   * Gets the attribute value for GrphVisb.
   * @return the GrphVisb
   */
  public String getGrphVisb() {
    return (String)getAttributeInternal(GRPHVISB);
  }

  /**
   * Sets <code>value</code> as attribute value for GrphVisb.
   * @param value value to set the GrphVisb
   */
  public void setGrphVisb(String value) {
    setAttributeInternal(GRPHVISB, value);
  }

  /**
   * Gets the attribute value for UsrIdCreate.
   * @return the UsrIdCreate
   */
  public Integer getUsrIdCreate() {
    return (Integer)getAttributeInternal(USRIDCREATE);
  }

  /**
   * Sets <code>value</code> as attribute value for UsrIdCreate.
   * @param value value to set the UsrIdCreate
   */
  public void setUsrIdCreate(Integer value) {
    setAttributeInternal(USRIDCREATE, value);
  }

  /**
   * Gets the attribute value for UsrIdCreateDt.
   * @return the UsrIdCreateDt
   */
  public Timestamp getUsrIdCreateDt() {
    return (Timestamp)getAttributeInternal(USRIDCREATEDT);
  }

  /**
   * Sets <code>value</code> as attribute value for UsrIdCreateDt.
   * @param value value to set the UsrIdCreateDt
   */
  public void setUsrIdCreateDt(Timestamp value) {
    setAttributeInternal(USRIDCREATEDT, value);
  }

  /**
   * Gets the attribute value for UsrIdMod.
   * @return the UsrIdMod
   */
  public Integer getUsrIdMod() {
    return (Integer)getAttributeInternal(USRIDMOD);
  }

  /**
   * Sets <code>value</code> as attribute value for UsrIdMod.
   * @param value value to set the UsrIdMod
   */
  public void setUsrIdMod(Integer value) {
    setAttributeInternal(USRIDMOD, value);
  }

  /**
   * Gets the attribute value for UsrIdModDt.
   * @return the UsrIdModDt
   */
  public Timestamp getUsrIdModDt() {
    return (Timestamp)getAttributeInternal(USRIDMODDT);
  }

  /**
   * Sets <code>value</code> as attribute value for UsrIdModDt.
   * @param value value to set the UsrIdModDt
   */
  public void setUsrIdModDt(Timestamp value) {
    setAttributeInternal(USRIDMODDT, value);
  }

  /**
   * Gets the attribute value for GlblGrphNm.
   * @return the GlblGrphNm
   */
  public String getGlblGrphNm() {
    return (String)getAttributeInternal(GLBLGRPHNM);
  }

  /**
   * Sets <code>value</code> as attribute value for GlblGrphNm.
   * @param value value to set the GlblGrphNm
   */
  public void setGlblGrphNm(String value) {
    setAttributeInternal(GLBLGRPHNM, value);
  }

  /**
   * Gets the attribute value for TransGraphName.
   * @return the TransGraphName
   */
  public String getTransGraphName() {
    return (String)getAttributeInternal(TRANSGRAPHNAME);
  }

  /**
   * Sets <code>value</code> as attribute value for TransGraphName.
   * @param value value to set the TransGraphName
   */
  public void setTransGraphName(String value) {
    setAttributeInternal(TRANSGRAPHNAME, value);
  }

  /**
   * Gets the associated <code>RowIterator</code> using accessor AppGrphTrnd.
   */
  public RowIterator getAppGrphTrnd() {
    return (RowIterator)getAttributeInternal(APPGRPHTRND);
  }

  /**
   * Gets the associated <code>RowSet</code> using accessor GlblGraphLOV1.
   */
  public RowSet getGlblGraphLOV1() {
    return (RowSet)getAttributeInternal(GLBLGRAPHLOV1);
  }

  /**
   * Gets the associated <code>RowSet</code> using accessor VisibleLOV1.
   */
  public RowSet getVisibleLOV1() {
    return (RowSet)getAttributeInternal(VISIBLELOV1);
  }

  /**
   * Gets the associated <code>RowSet</code> using accessor GlblGraphAddLOV1.
   */
  public RowSet getGlblGraphAddLOV1() {
    return (RowSet)getAttributeInternal(GLBLGRAPHADDLOV1);
  }

  /**
   * getAttrInvokeAccessor: generated method. Do not modify.
   * @param index the index identifying the attribute
   * @param attrDef the attribute
   * @return the attribute value
   * @throws Exception
   */
  protected Object getAttrInvokeAccessor(int index,
                                         AttributeDefImpl attrDef) throws Exception {
    // Indices from firstIndex up to count() - 1 belong to this row's enum. With firstIndex 0 and
    // 18 constants, that range is 0 to 17, and any other index is left to the superclass.
    if ((index >= AttributesEnum.firstIndex()) &&
        (index < AttributesEnum.count())) {
      // Subtracting firstIndex turns the attribute index back into an array position, so index 4
      // selects GrphId.
      return AttributesEnum.staticValues()[index -
                                           AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * setAttrInvokeAccessor: generated method. Do not modify.
   * @param index the index identifying the attribute
   * @param value the value to assign to the attribute
   * @param attrDef the attribute
   * @throws Exception
   */
  protected void setAttrInvokeAccessor(int index, Object value,
                                       AttributeDefImpl attrDef) throws Exception {
    if ((index >= AttributesEnum.firstIndex()) &&
        (index < AttributesEnum.count())) {
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this,
                                                                             value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }

  /**
     * An enumeration of attribute indices
     */
    public enum AttributesEnum {
    /**
     * The declaration order of these constants sets every attribute index. Inserting or moving one
     * shifts all later index constants and the getters and setters that use them.
     */
    GrphCldId {
        public Object get(AppGrphVORowImpl obj) {return obj.getGrphCldId();}
        public void put(AppGrphVORowImpl obj, Object value) {obj.setGrphCldId((String)value);}
    },
    GrphActv {
        public Object get(AppGrphVORowImpl obj) {return obj.getGrphActv();}
        public void put(AppGrphVORowImpl obj, Object value) {obj.setGrphActv((String)value);}
    },
    GrphAlwMod {
        public Object get(AppGrphVORowImpl obj) {return obj.getGrphAlwMod();}
        public void put(AppGrphVORowImpl obj, Object value) {obj.setGrphAlwMod((String)value);}
    },
    GrphAlwSaveAs {
        public Object get(AppGrphVORowImpl obj) {return obj.getGrphAlwSaveAs();}
        public void put(AppGrphVORowImpl obj, Object value) {obj.setGrphAlwSaveAs((String)value);}
    },
    GrphId {
        public Object get(AppGrphVORowImpl obj) {return obj.getGrphId();}
        public void put(AppGrphVORowImpl obj, Object value) {obj.setGrphId((Integer)value);}
    },
    GrphNwInst {
        public Object get(AppGrphVORowImpl obj) {return obj.getGrphNwInst();}
        public void put(AppGrphVORowImpl obj, Object value) {obj.setGrphNwInst((String)value);}
    },
    GrphSlocId {
        public Object get(AppGrphVORowImpl obj) {return obj.getGrphSlocId();}
        public void put(AppGrphVORowImpl obj, Object value) {obj.setGrphSlocId((Integer)value);}
    },
    GrphVisb {
        public Object get(AppGrphVORowImpl obj) {return obj.getGrphVisb();}
        public void put(AppGrphVORowImpl obj, Object value) {obj.setGrphVisb((String)value);}
    },
    UsrIdCreate {
        public Object get(AppGrphVORowImpl obj) {return obj.getUsrIdCreate();}
        public void put(AppGrphVORowImpl obj, Object value) {obj.setUsrIdCreate((Integer)value);}
    },
    UsrIdCreateDt {
        public Object get(AppGrphVORowImpl obj) {return obj.getUsrIdCreateDt();}
        public void put(AppGrphVORowImpl obj, Object value) {obj.setUsrIdCreateDt((Timestamp)value);}
    },
    UsrIdMod {
        public Object get(AppGrphVORowImpl obj) {return obj.getUsrIdMod();}
        public void put(AppGrphVORowImpl obj, Object value) {obj.setUsrIdMod((Integer)value);}
    },
    UsrIdModDt {
        public Object get(AppGrphVORowImpl obj) {return obj.getUsrIdModDt();}
        public void put(AppGrphVORowImpl obj, Object value) {obj.setUsrIdModDt((Timestamp)value);}
    },
    GlblGrphNm {
        public Object get(AppGrphVORowImpl obj) {return obj.getGlblGrphNm();}
        public void put(AppGrphVORowImpl obj, Object value) {obj.setGlblGrphNm((String)value);}
    },
    TransGraphName {
        public Object get(AppGrphVORowImpl obj) {return obj.getTransGraphName();}
        public void put(AppGrphVORowImpl obj, Object value) {obj.setTransGraphName((String)value);}
    },
    /**
     * The accessor attributes from here on have no typed setter, so put writes the raw value by
     * index.
     */
    AppGrphTrnd {
        public Object get(AppGrphVORowImpl obj) {return obj.getAppGrphTrnd();}
        public void put(AppGrphVORowImpl obj, Object value) {obj.setAttributeInternal(index(), value);}
    },
    GlblGraphLOV1 {
        public Object get(AppGrphVORowImpl obj) {return obj.getGlblGraphLOV1();}
        public void put(AppGrphVORowImpl obj, Object value) {obj.setAttributeInternal(index(), value);}
    },
    VisibleLOV1 {
        public Object get(AppGrphVORowImpl obj) {return obj.getVisibleLOV1();}
        public void put(AppGrphVORowImpl obj, Object value) {obj.setAttributeInternal(index(), value);}
    },
    GlblGraphAddLOV1 {
        public Object get(AppGrphVORowImpl obj) {return obj.getGlblGraphAddLOV1();}
        public void put(AppGrphVORowImpl obj, Object value) {obj.setAttributeInternal(index(), value);}
    };
    /**
     * values() returns a new array on every call, so the first result is cached here and reused
     * for each attribute lookup.
     */
    private static AttributesEnum[] vals = null;
    private static int firstIndex = 0;

    public abstract Object get(AppGrphVORowImpl object);
    public abstract void put(AppGrphVORowImpl object, Object value);

    /**
     * The index is firstIndex plus the ordinal. For example, GrphId is 0 + 4 = 4 and
     * GlblGraphAddLOV1 is 0 + 17 = 17.
     */
    public int index() {
        return AttributesEnum.firstIndex() + ordinal();
    }

    public static int firstIndex() {
        return firstIndex;
    }

    /**
     * The count is firstIndex plus the number of constants, which is 0 + 18 = 18. It is one past
     * the last valid index, not the last index itself.
     */
    public static int count() {
        return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
    }

    public static AttributesEnum[] staticValues() {
        if (vals == null) {
            vals = AttributesEnum.values();
        }
        return vals;
    }
}

    /**
     * These constants are computed from the enum when the class initializes, so they always follow
     * the enum's current order.
     */
    public static final int GRPHCLDID = AttributesEnum.GrphCldId.index();
    public static final int GRPHACTV = AttributesEnum.GrphActv.index();
    public static final int GRPHALWMOD = AttributesEnum.GrphAlwMod.index();
    public static final int GRPHALWSAVEAS = AttributesEnum.GrphAlwSaveAs.index();
    public static final int GRPHID = AttributesEnum.GrphId.index();
    public static final int GRPHNWINST = AttributesEnum.GrphNwInst.index();
    public static final int GRPHSLOCID = AttributesEnum.GrphSlocId.index();
    public static final int GRPHVISB = AttributesEnum.GrphVisb.index();
    public static final int USRIDCREATE = AttributesEnum.UsrIdCreate.index();
    public static final int USRIDCREATEDT = AttributesEnum.UsrIdCreateDt.index();
    public static final int USRIDMOD = AttributesEnum.UsrIdMod.index();
    public static final int USRIDMODDT = AttributesEnum.UsrIdModDt.index();
    public static final int GLBLGRPHNM = AttributesEnum.GlblGrphNm.index();
    public static final int TRANSGRAPHNAME = AttributesEnum.TransGraphName.index();
    public static final int APPGRPHTRND = AttributesEnum.AppGrphTrnd.index();
    public static final int GLBLGRAPHLOV1 = AttributesEnum.GlblGraphLOV1.index();
    public static final int VISIBLELOV1 = AttributesEnum.VisibleLOV1.index();
    public static final int GLBLGRAPHADDLOV1 = AttributesEnum.GlblGraphAddLOV1.index();

    // Calls a database function through "begin ? := stmt; end;"; bind variables start at parameter 2.
    protected Object callStoredFunction(int sqlReturnType, String stmt, Object[] bindVars) {
        CallableStatement st = null;
        Object ret = null;
        try {
            // The SQL text is built as "begin ? := " + stmt + ";end;". For example,
            // "pkg_grph.fn_gen_grph_trend_id(?,?,?)" becomes "begin ? :=
            // pkg_grph.fn_gen_grph_trend_id(?,?,?);end;". Because stmt is pasted into the text as
            // is, values must be passed through bindVars.
            st = getDBTransaction().createCallableStatement("begin ? := " + stmt + ";end;", 0);
            st.registerOutParameter(1, sqlReturnType);
            // A null bindVars binds nothing, which only fits a function call with no placeholders.
            if (bindVars != null) {
                for (int z = 0; z < bindVars.length; z++) {
                    // Parameter 1 is the registered return value, so bindVars[0] goes to parameter
                    // 2. A three-element array fills parameters 2 to 4, and its order must match
                    // the function's placeholders.
                    st.setObject(z + 2, bindVars[z]);
                }
            }
            st.executeUpdate();
            // A NULL result from the function comes back as null, so the callers' String casts
            // also yield null.
            ret = st.getObject(1);
        } catch (SQLException e) {
            // Every SQL failure, including a failure inside the function, reaches callers as an
            // unchecked JboException.
            throw new JboException(e);
        } finally {
            if (st != null) {
                // A failure while closing is dropped so that it cannot replace the result or the
                // exception already thrown.
                try {
                    st.close();
                } catch (SQLException e) {
                }
            }
        }
        return ret;
    }

    /**
     * Every call below registers a VARCHAR return.
     */
    private static int STRING = Types.VARCHAR;

    // Copies this graph into the temporary tables; flag "E" takes the trend id from the current trend row.
    public String toTemp(String flag) {
    String trendid ="";
    // flag must not be null. "C" only adds a log line, and any other value besides "E" behaves the
    // same way without that log line.
    if(flag.equals("C")){
    System.out.println("flag=c");
   }
        // The trend id is generated for every flag, so this database call also runs for "E" even
        // though its result is then replaced.
        trendid = (String)callStoredFunction(STRING, "pkg_grph.fn_gen_grph_trend_id(?,?,?)", new Object[] { getGrphCldId(),getGrphSlocId(),getGrphId() });   
    if(flag.equals("E")){
    System.out.println("flag=E");
    // This only works inside a JSF request, because resolvElDC needs a current FacesContext.
    ZalreVelAMImpl am = (ZalreVelAMImpl)resolvElDC("ZalreVelAMDataControl");
    AppGrphTrndVOImpl trend = am.getAppGrphTrnd();
    System.out.println("trend= " + trend);
    // The trend view must have a current row whose GrphTrndId is set. Otherwise a
    // NullPointerException is thrown before any temporary data is written.
    Row currentRow = trend.getCurrentRow();
    System.out.println("currentRow=" + currentRow);
    Object attribute = currentRow.getAttribute("GrphTrndId");
    System.out.println("attribute=" + attribute);
    trendid = attribute.toString();
    System.out.println("trendid" + trendid);
    }
        System.out.println("trend id = "+trendid);
        // The session id is derived from the row's creating user, and it must be obtained before
        // the populate call that takes it as the first argument.
        String sessid = (String) callStoredFunction(STRING, "APP.FN_GEN_SESSION_ID_USER(?)", new Object[] { getUsrIdCreate() });
        System.out.println("session id= " + sessid);
        System.out.println("trendid = "+trendid + " getGrphCldId= "+getGrphCldId()+" getGrphSlocId = "+getGrphSlocId() +" getGrphId = "+getGrphId());        
        // The argument order is session id, GrphCldId, GrphSlocId, GrphId, trend id, matching the
        // five placeholders in that sequence.
        return (String) callStoredFunction(STRING, "APP.PKG_GRPH.FN_GRPH_POPULATE_TO_TMP(?,?,?,?,?)", new Object[] { sessid,getGrphCldId(),getGrphSlocId(), getGrphId(), trendid });
   }
   
    // Resolves the data provider of the named data control through EL.
    public Object resolvElDC(String data) {
    // getCurrentInstance returns null outside a JSF request thread, and then this method fails
    // with a NullPointerException.
    FacesContext fc = FacesContext.getCurrentInstance();
    Application app = fc.getApplication();
    ExpressionFactory elFactory = app.getExpressionFactory();
    ELContext elContext = fc.getELContext();
    // For example, data "ZalreVelAMDataControl" evaluates
    // "#{data.ZalreVelAMDataControl.dataProvider}". The result is the data control's provider
    // object, or null if nothing by that name exists.
    ValueExpression valueExp = elFactory.createValueExpression(elContext, "#{data." + data + ".dataProvider}", Object.class);
    return valueExp.getValue(elContext);
    }
}
