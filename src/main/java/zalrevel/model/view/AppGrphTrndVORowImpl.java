/*
 * A view row bound to a single entity usage, exposing seventeen attribute slots as typed getters
 * and setters that read and write by slot index. The nested AttributesEnum maps each slot index to
 * a get/put pair, and the framework's generic attribute access is routed through it by
 * getAttrInvokeAccessor and setAttrInvokeAccessor. The last three slots hold row iterators or row
 * sets rather than plain values. toTemp and fromTemp run database functions through
 * callStoredFunction in the row's current transaction. Each first derives a session id from
 * UsrIdCreate, then passes that id and the row's key values.
 */
package zalrevel.model.view;

import zalrevel.model.entity.AppGrphTrndEOImpl;

import java.sql.CallableStatement;
import java.sql.SQLException;

import oracle.jbo.JboException;
import oracle.jbo.RowIterator;
import oracle.jbo.RowSet;
import oracle.jbo.domain.Timestamp;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.ViewRowImpl;

/**
 * Every plain attribute accessor below goes through getAttributeInternal or setAttributeInternal
 * with a constant from AttributesEnum, so the slot numbers here must stay in step with the enum.
 */
public class AppGrphTrndVORowImpl extends ViewRowImpl {
    /**
     * Position of the only entity usage; getAppGrphTrndEO passes it to getEntity to reach the
     * underlying entity object.
     */
    public static final int ENTITY_APPGRPHTRNDEO = 0;


    /**
     * This is the default constructor.
     */
    public AppGrphTrndVORowImpl() {
    }

    /**
     * Constant order defines slot numbers, because index() is firstIndex plus ordinal. Inserting
     * or reordering a constant shifts every later index and every derived constant, so the order
     * must match the attribute definitions.
     */
    public enum AttributesEnum {
        GrphId {
            public Object get(AppGrphTrndVORowImpl obj) {
                return obj.getGrphId();
            }

            public void put(AppGrphTrndVORowImpl obj, Object value) {
                obj.setGrphId((Integer)value);
            }
        }
        ,
        GrphSlocId {
            public Object get(AppGrphTrndVORowImpl obj) {
                return obj.getGrphSlocId();
            }

            public void put(AppGrphTrndVORowImpl obj, Object value) {
                obj.setGrphSlocId((Integer)value);
            }
        }
        ,
        GrphTrndActv {
            public Object get(AppGrphTrndVORowImpl obj) {
                return obj.getGrphTrndActv();
            }

            public void put(AppGrphTrndVORowImpl obj, Object value) {
                obj.setGrphTrndActv((String)value);
            }
        }
        ,
        GrphTrndId {
            public Object get(AppGrphTrndVORowImpl obj) {
                return obj.getGrphTrndId();
            }

            public void put(AppGrphTrndVORowImpl obj, Object value) {
                obj.setGrphTrndId((Integer)value);
            }
        }
        ,
        GrphTrndLife {
            public Object get(AppGrphTrndVORowImpl obj) {
                return obj.getGrphTrndLife();
            }

            public void put(AppGrphTrndVORowImpl obj, Object value) {
                obj.setGrphTrndLife((String)value);
            }
        }
        ,
        GrphTrndNm {
            public Object get(AppGrphTrndVORowImpl obj) {
                return obj.getGrphTrndNm();
            }

            public void put(AppGrphTrndVORowImpl obj, Object value) {
                obj.setGrphTrndNm((String)value);
            }
        }
        ,
        GrphTrndTyp {
            public Object get(AppGrphTrndVORowImpl obj) {
                return obj.getGrphTrndTyp();
            }

            public void put(AppGrphTrndVORowImpl obj, Object value) {
                obj.setGrphTrndTyp((String)value);
            }
        }
        ,
        UsrIdCreate {
            public Object get(AppGrphTrndVORowImpl obj) {
                return obj.getUsrIdCreate();
            }

            public void put(AppGrphTrndVORowImpl obj, Object value) {
                obj.setUsrIdCreate((Integer)value);
            }
        }
        ,
        UsrIdCreateDt {
            public Object get(AppGrphTrndVORowImpl obj) {
                return obj.getUsrIdCreateDt();
            }

            public void put(AppGrphTrndVORowImpl obj, Object value) {
                obj.setUsrIdCreateDt((Timestamp)value);
            }
        }
        ,
        UsrIdMod {
            public Object get(AppGrphTrndVORowImpl obj) {
                return obj.getUsrIdMod();
            }

            public void put(AppGrphTrndVORowImpl obj, Object value) {
                obj.setUsrIdMod((Integer)value);
            }
        }
        ,
        UsrIdModDt {
            public Object get(AppGrphTrndVORowImpl obj) {
                return obj.getUsrIdModDt();
            }

            public void put(AppGrphTrndVORowImpl obj, Object value) {
                obj.setUsrIdModDt((Timestamp)value);
            }
        }
        ,
        GrphCldId {
            public Object get(AppGrphTrndVORowImpl obj) {
                return obj.getGrphCldId();
            }

            public void put(AppGrphTrndVORowImpl obj, Object value) {
                obj.setGrphCldId((String)value);
            }
        }
        ,
        GrphTrndEntId {
            public Object get(AppGrphTrndVORowImpl obj) {
                return obj.getGrphTrndEntId();
            }

            public void put(AppGrphTrndVORowImpl obj, Object value) {
                obj.setGrphTrndEntId((Integer)value);
            }
        }
        ,
        GrphTrndSessId {
            public Object get(AppGrphTrndVORowImpl obj) {
                return obj.getGrphTrndSessId();
            }

            public void put(AppGrphTrndVORowImpl obj, Object value) {
                obj.setGrphTrndSessId((String)value);
            }
        }
        ,
        /**
         * Unlike the value attributes, this constant and the two that follow have no typed setter.
         * put writes straight into the slot by its own index.
         */
        AppGrphTrndParam {
            public Object get(AppGrphTrndVORowImpl obj) {
                return obj.getAppGrphTrndParam();
            }

            public void put(AppGrphTrndVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        }
        ,
        TrendTypeLOV1 {
            public Object get(AppGrphTrndVORowImpl obj) {
                return obj.getTrendTypeLOV1();
            }

            public void put(AppGrphTrndVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        }
        ,
        TrendLifeLOV1 {
            public Object get(AppGrphTrndVORowImpl obj) {
                return obj.getTrendLifeLOV1();
            }

            public void put(AppGrphTrndVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        }
        ;

        /**
         * Lazily filled cache of values(). values() returns a fresh array on each call, so caching
         * avoids an allocation on every dispatched get or put.
         */
        private static AttributesEnum[] vals = null;
        /**
         * Slots start at zero, so enum ordinals and slot numbers coincide, with nothing inherited
         * placed before them.
         */
        private static int firstIndex = 0;

        public abstract Object get(AppGrphTrndVORowImpl object);

        public abstract void put(AppGrphTrndVORowImpl object, Object value);

        /**
         * Slot number for this attribute; for example, GrphTrndId has ordinal 3, so with
         * firstIndex 0 its index is 3.
         */
        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        /**
         * Exclusive upper bound for dispatch: 0 plus 17 constants gives 17. Indexes 0 through 16
         * are handled by the enum.
         */
        public static int count() {
            return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
        }

        /**
         * Shared by both dispatch methods and by count(), so all three see the same ordering.
         */
        public static AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }

    /**
     * Resolved once at class initialisation from the enum. They run from GRPHID = 0 to
     * TRENDLIFELOV1 = 16 in enum order, which is not the order the getters appear in below; for
     * example, GRPHTRNDENTID is 12.
     */
    public static final int GRPHID = AttributesEnum.GrphId.index();
    public static final int GRPHSLOCID = AttributesEnum.GrphSlocId.index();
    public static final int GRPHTRNDACTV = AttributesEnum.GrphTrndActv.index();
    public static final int GRPHTRNDID = AttributesEnum.GrphTrndId.index();
    public static final int GRPHTRNDLIFE = AttributesEnum.GrphTrndLife.index();
    public static final int GRPHTRNDNM = AttributesEnum.GrphTrndNm.index();
    public static final int GRPHTRNDTYP = AttributesEnum.GrphTrndTyp.index();
    public static final int USRIDCREATE = AttributesEnum.UsrIdCreate.index();
    public static final int USRIDCREATEDT = AttributesEnum.UsrIdCreateDt.index();
    public static final int USRIDMOD = AttributesEnum.UsrIdMod.index();
    public static final int USRIDMODDT = AttributesEnum.UsrIdModDt.index();
    public static final int GRPHCLDID = AttributesEnum.GrphCldId.index();
    public static final int GRPHTRNDENTID = AttributesEnum.GrphTrndEntId.index();
    public static final int GRPHTRNDSESSID = AttributesEnum.GrphTrndSessId.index();
    public static final int APPGRPHTRNDPARAM = AttributesEnum.AppGrphTrndParam.index();
    public static final int TRENDTYPELOV1 = AttributesEnum.TrendTypeLOV1.index();
    public static final int TRENDLIFELOV1 = AttributesEnum.TrendLifeLOV1.index();

    /**
     * Gets the associated entity AppGrphTrndEO.
     */
    public AppGrphTrndEOImpl getAppGrphTrndEO() {
        // Casts the framework's entity at position 0 to the concrete entity class.
        return (AppGrphTrndEOImpl)getEntity(ENTITY_APPGRPHTRNDEO);
    }

    /**
     * Gets the attribute value for the attribute GrphId.
     */
    public Integer getGrphId() {
        // Returns the stored slot value cast to Integer; a null slot comes back as null, while a
        // value of another type would fail the cast with ClassCastException.
        return (Integer)getAttributeInternal(GRPHID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the attribute GrphId.
     */
    public void setGrphId(Integer value) {
        setAttributeInternal(GRPHID, value);
    }

    /**
     * Gets the attribute value for the attribute GrphSlocId.
     */
    public Integer getGrphSlocId() {
        return (Integer)getAttributeInternal(GRPHSLOCID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the attribute GrphSlocId.
     */
    public void setGrphSlocId(Integer value) {
        setAttributeInternal(GRPHSLOCID, value);
    }

    /**
     * Gets the attribute value for the attribute GrphTrndActv.
     */
    public String getGrphTrndActv() {
        return (String)getAttributeInternal(GRPHTRNDACTV);
    }

    /**
     * Sets <code>value</code> as the attribute value for the attribute GrphTrndActv.
     */
    public void setGrphTrndActv(String value) {
        setAttributeInternal(GRPHTRNDACTV, value);
    }

    /**
     * Gets the attribute value for the attribute GrphTrndEntId.
     */
    public Integer getGrphTrndEntId() {
        // Reads slot 12, although this accessor sits between the GrphTrndActv and GrphTrndId
        // accessors here.
        return (Integer)getAttributeInternal(GRPHTRNDENTID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the attribute GrphTrndEntId.
     */
    public void setGrphTrndEntId(Integer value) {
        setAttributeInternal(GRPHTRNDENTID, value);
    }

    /**
     * Gets the attribute value for the attribute GrphTrndId.
     */
    public Integer getGrphTrndId() {
        return (Integer)getAttributeInternal(GRPHTRNDID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the attribute GrphTrndId.
     */
    public void setGrphTrndId(Integer value) {
        setAttributeInternal(GRPHTRNDID, value);
    }

    /**
     * Gets the attribute value for the attribute GrphTrndLife.
     */
    public String getGrphTrndLife() {
        return (String)getAttributeInternal(GRPHTRNDLIFE);
    }

    /**
     * Sets <code>value</code> as the attribute value for the attribute GrphTrndLife.
     */
    public void setGrphTrndLife(String value) {
        setAttributeInternal(GRPHTRNDLIFE, value);
    }

    /**
     * Gets the attribute value for the attribute GrphTrndNm.
     */
    public String getGrphTrndNm() {
        return (String)getAttributeInternal(GRPHTRNDNM);
    }

    /**
     * Sets <code>value</code> as the attribute value for the attribute GrphTrndNm.
     */
    public void setGrphTrndNm(String value) {
        setAttributeInternal(GRPHTRNDNM, value);
    }

    /**
     * Gets the attribute value for the attribute GrphTrndSessId.
     */
    public String getGrphTrndSessId() {
        return (String)getAttributeInternal(GRPHTRNDSESSID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the attribute GrphTrndSessId.
     */
    public void setGrphTrndSessId(String value) {
        setAttributeInternal(GRPHTRNDSESSID, value);
    }

    /**
     * Gets the attribute value for the attribute GrphTrndTyp.
     */
    public String getGrphTrndTyp() {
        return (String)getAttributeInternal(GRPHTRNDTYP);
    }

    /**
     * Sets <code>value</code> as the attribute value for the attribute GrphTrndTyp.
     */
    public void setGrphTrndTyp(String value) {
        setAttributeInternal(GRPHTRNDTYP, value);
    }

    /**
     * Gets the attribute value for the attribute UsrIdCreate.
     */
    public Integer getUsrIdCreate() {
        return (Integer)getAttributeInternal(USRIDCREATE);
    }

    /**
     * Sets <code>value</code> as the attribute value for the attribute UsrIdCreate.
     */
    public void setUsrIdCreate(Integer value) {
        setAttributeInternal(USRIDCREATE, value);
    }

    /**
     * Gets the attribute value for the attribute UsrIdCreateDt.
     */
    public Timestamp getUsrIdCreateDt() {
        // Uses the framework's Timestamp domain type, not java.sql.Timestamp, matching the cast in
        // the enum's put.
        return (Timestamp)getAttributeInternal(USRIDCREATEDT);
    }

    /**
     * Sets <code>value</code> as the attribute value for the attribute UsrIdCreateDt.
     */
    public void setUsrIdCreateDt(Timestamp value) {
        setAttributeInternal(USRIDCREATEDT, value);
    }

    /**
     * Gets the attribute value for the attribute UsrIdMod.
     */
    public Integer getUsrIdMod() {
        return (Integer)getAttributeInternal(USRIDMOD);
    }

    /**
     * Sets <code>value</code> as the attribute value for the attribute UsrIdMod.
     */
    public void setUsrIdMod(Integer value) {
        setAttributeInternal(USRIDMOD, value);
    }

    /**
     * Gets the attribute value for the attribute UsrIdModDt.
     */
    public Timestamp getUsrIdModDt() {
        return (Timestamp)getAttributeInternal(USRIDMODDT);
    }

    /**
     * Sets <code>value</code> as the attribute value for the attribute UsrIdModDt.
     */
    public void setUsrIdModDt(Timestamp value) {
        setAttributeInternal(USRIDMODDT, value);
    }

    /**
     * Gets the attribute value for the attribute GrphCldId.
     */
    public String getGrphCldId() {
        return (String)getAttributeInternal(GRPHCLDID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the attribute GrphCldId.
     */
    public void setGrphCldId(String value) {
        setAttributeInternal(GRPHCLDID, value);
    }

    /**
     * Gets the associated <code>RowIterator</code> AppGrphTrndParam.
     */
    public RowIterator getAppGrphTrndParam() {
        // The slot holds a row iterator rather than a value, so callers navigate its rows instead
        // of reading a scalar.
        return (RowIterator)getAttributeInternal(APPGRPHTRNDPARAM);
    }

    /**
     * Gets the associated <code>RowSet</code> TrendTypeLOV1.
     */
    public RowSet getTrendTypeLOV1() {
        // Like the next getter, this returns the row set held in the slot. Only its read side is
        // typed; writes go through the enum's put.
        return (RowSet)getAttributeInternal(TRENDTYPELOV1);
    }

    /**
     * Gets the associated <code>RowSet</code> TrendLifeLOV1.
     */
    public RowSet getTrendLifeLOV1() {
        return (RowSet)getAttributeInternal(TRENDLIFELOV1);
    }

    /**
     * getAttrInvokeAccessor: dispatches attribute reads to the typed accessors.
     */
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Only indexes inside [firstIndex, count) are handled here. For example, index 3 selects
        // staticValues()[3], which is GrphTrndId, and calls getGrphTrndId(). Any other index falls
        // through to the superclass.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        // Reached for indexes outside 0 to 16, leaving their handling to the base row.
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * setAttrInvokeAccessor: dispatches attribute writes to the typed accessors.
     */
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            // put casts the value to the attribute's Java type. For example, a String given for
            // slot 0 fails in setGrphId's cast with ClassCastException before anything is stored.
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            // Returning here keeps the write from also reaching the superclass dispatch.
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
    
    /**
     * Runs one database function and returns its result. The expression is wrapped in an anonymous
     * block whose first placeholder receives the return value. Bind values therefore start at
     * parameter 2: a five-argument call binds bindVars[0] to 2 through bindVars[4] to 6. A null
     * bindVars binds only the out parameter. Any SQLException is rethrown as the unchecked
     * JboException.
     */
    protected Object callStoredFunction(int sqlReturnType, String stmt, Object[] bindVars) {
        CallableStatement st = null;
    
        try {
          // For example, "APP.FN_GEN_SESSION_ID_USER(?)" becomes "begin ? :=
          // APP.FN_GEN_SESSION_ID_USER(?);end;". The statement comes from the row's own
          // transaction, so it runs on that connection.
          st = getDBTransaction().createCallableStatement("begin ? := " + stmt + ";" + "end;", 0);
          // The out parameter must be registered before execution, and its declared SQL type
          // decides what getObject(1) returns.
          st.registerOutParameter(1, sqlReturnType);
          if (bindVars != null) {
            for (int z = 0; z < bindVars.length; z++) {
              // The +2 offset skips the return placeholder; the number of bindVars must equal the
              // number of '?' in stmt, or execution fails.
              st.setObject(z + 2, bindVars[z]);
            }
          }
          st.executeUpdate();
          // The value is read after execution and before the finally block closes the statement.
          return st.getObject(1);
        } catch (SQLException e) {
          throw new JboException(e);
        } finally {
          // Closing happens on both success and failure. A failure while closing is ignored, so
          // the returned value or the JboException already raised is what reaches the caller.
          if (st != null) {
            try {
              st.close();
            } catch (SQLException e) {
            }
          }
        }
    }

    //constants
    private static int NUMBER = java.sql.Types.NUMERIC;
    /**
     * SQL type codes passed to callStoredFunction as the registered return type.
     */
    private static int DATE = java.sql.Types.DATE;
    /**
     * Both calls in toTemp and fromTemp register VARCHAR, which is why their results are cast to
     * String.
     */
    private static int STRING = java.sql.Types.VARCHAR;

    /**
     * Makes two round trips in the current transaction and commits nothing itself. The first call
     * turns UsrIdCreate into a session id. The second passes that id followed by GrphCldId,
     * GrphSlocId, GrphId and GrphTrndId, in the order of its five placeholders, and returns the
     * function's string result.
     */
    public String toTemp() {
        String sessid = (String)callStoredFunction(STRING,  "APP.FN_GEN_SESSION_ID_USER(?)", new Object[]{getUsrIdCreate()});
        return (String)callStoredFunction(STRING,  "APP.PKG_GRPH.FN_GRPH_POPULATE_TO_TMP(?,?,?,?,?)", new Object[]{
            sessid, 
            getGrphCldId(), 
            getGrphSlocId(), 
            getGrphId(), 
            getGrphTrndId()
        });
    }
    
    /**
     * Follows the same two-step pattern as toTemp, but the second function takes seven arguments:
     * the session id, the four key values, the caller's P_OP_MODE unchanged, and UsrIdCreate again
     * last. Adding or reordering entries requires matching the function's parameter list.
     */
    public String fromTemp(String P_OP_MODE) {
        // The session id is recomputed from UsrIdCreate here rather than read from the row's
        // GrphTrndSessId slot or reused from a toTemp call.
        String sessid = (String)callStoredFunction(STRING,  "APP.FN_GEN_SESSION_ID_USER(?)", new Object[]{getUsrIdCreate()});
        return (String)callStoredFunction(STRING,  "APP.PKG_GRPH.FN_GRPH_POPULATE_FROM_TMP(?,?,?,?,?,?,?)", new Object[]{
            sessid, 
            getGrphCldId(), 
            getGrphSlocId(), 
            getGrphId(), 
            getGrphTrndId(), 
            P_OP_MODE,
            getUsrIdCreate()
        });
    }

}
