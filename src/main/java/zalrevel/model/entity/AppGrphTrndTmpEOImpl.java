package zalrevel.model.entity;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.application.Application;
import javax.faces.context.FacesContext;

import oracle.jbo.AttributeList;
import oracle.jbo.JboException;
import oracle.jbo.domain.RowID;
import oracle.jbo.domain.Timestamp;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;
import oracle.jbo.server.TransactionEvent;

/**
 * Entity for graph trend rows. On create it stamps the user, location and cloud id from
 * pageFlowScope and can call a stored function for the trend id; on update it stamps the modifying
 * user.
 */
public class AppGrphTrndTmpEOImpl extends EntityImpl {
    /**
     * Ordinal order here must match the attribute order in the entity definition, because each
     * attribute index is firstIndex + ordinal. Reordering or inserting constants changes every
     * index below.
     */
    public enum AttributesEnum {
        GrphSlocId {
            public Object get(AppGrphTrndTmpEOImpl obj) {
                return obj.getGrphSlocId();
            }

            public void put(AppGrphTrndTmpEOImpl obj, Object value) {
                obj.setGrphSlocId((Integer)value);
            }
        }
        ,
        GrphId {
            public Object get(AppGrphTrndTmpEOImpl obj) {
                return obj.getGrphId();
            }

            public void put(AppGrphTrndTmpEOImpl obj, Object value) {
                obj.setGrphId((Integer)value);
            }
        }
        ,
        GrphTrndId {
            public Object get(AppGrphTrndTmpEOImpl obj) {
                return obj.getGrphTrndId();
            }

            public void put(AppGrphTrndTmpEOImpl obj, Object value) {
                obj.setGrphTrndId((Integer)value);
            }
        }
        ,
        GrphTrndNm {
            public Object get(AppGrphTrndTmpEOImpl obj) {
                return obj.getGrphTrndNm();
            }

            public void put(AppGrphTrndTmpEOImpl obj, Object value) {
                obj.setGrphTrndNm((String)value);
            }
        }
        ,
        GrphTrndTyp {
            public Object get(AppGrphTrndTmpEOImpl obj) {
                return obj.getGrphTrndTyp();
            }

            public void put(AppGrphTrndTmpEOImpl obj, Object value) {
                obj.setGrphTrndTyp((String)value);
            }
        }
        ,
        GrphTrndLife {
            public Object get(AppGrphTrndTmpEOImpl obj) {
                return obj.getGrphTrndLife();
            }

            public void put(AppGrphTrndTmpEOImpl obj, Object value) {
                obj.setGrphTrndLife((String)value);
            }
        }
        ,
        GrphTrndSessId {
            public Object get(AppGrphTrndTmpEOImpl obj) {
                return obj.getGrphTrndSessId();
            }

            public void put(AppGrphTrndTmpEOImpl obj, Object value) {
                obj.setGrphTrndSessId((String)value);
            }
        }
        ,
        GrphTrndActv {
            public Object get(AppGrphTrndTmpEOImpl obj) {
                return obj.getGrphTrndActv();
            }

            public void put(AppGrphTrndTmpEOImpl obj, Object value) {
                obj.setGrphTrndActv((String)value);
            }
        }
        ,
        UsrIdCreate {
            public Object get(AppGrphTrndTmpEOImpl obj) {
                return obj.getUsrIdCreate();
            }

            public void put(AppGrphTrndTmpEOImpl obj, Object value) {
                obj.setUsrIdCreate((Integer)value);
            }
        }
        ,
        UsrIdCreateDt {
            public Object get(AppGrphTrndTmpEOImpl obj) {
                return obj.getUsrIdCreateDt();
            }

            public void put(AppGrphTrndTmpEOImpl obj, Object value) {
                // This attribute has no public setter, so writes go straight through
                // setAttributeInternal.
                obj.setAttributeInternal(index(), value);
            }
        }
        ,
        UsrIdMod {
            public Object get(AppGrphTrndTmpEOImpl obj) {
                return obj.getUsrIdMod();
            }

            public void put(AppGrphTrndTmpEOImpl obj, Object value) {
                obj.setUsrIdMod((Integer)value);
            }
        }
        ,
        UsrIdModDt {
            public Object get(AppGrphTrndTmpEOImpl obj) {
                return obj.getUsrIdModDt();
            }

            public void put(AppGrphTrndTmpEOImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        }
        ,
        RowID {
            public Object get(AppGrphTrndTmpEOImpl obj) {
                return obj.getRowID();
            }

            public void put(AppGrphTrndTmpEOImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        }
        ,
        GrphCldId {
            public Object get(AppGrphTrndTmpEOImpl obj) {
                return obj.getGrphCldId();
            }

            public void put(AppGrphTrndTmpEOImpl obj, Object value) {
                obj.setGrphCldId((String)value);
            }
        }
        ,
        GrphTrndEntId {
            public Object get(AppGrphTrndTmpEOImpl obj) {
                return obj.getGrphTrndEntId();
            }

            public void put(AppGrphTrndTmpEOImpl obj, Object value) {
                obj.setGrphTrndEntId((Integer)value);
            }
        }
        ;

        /**
         * Caches values(), which otherwise returns a fresh array copy on every call.
         */
        private static AttributesEnum[] vals = null;
        private static int firstIndex = 0;

        public abstract Object get(AppGrphTrndTmpEOImpl object);

        public abstract void put(AppGrphTrndTmpEOImpl object, Object value);

        /**
         * With firstIndex 0, GrphTrndNm (ordinal 3) has index 3.
         */
        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        /**
         * 0 + 15 constants gives 15, so valid indexes run from 0 to 14.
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
     * These constants are fixed at class load from the enum order, and the getters and setters use
     * them as attribute indexes.
     */
    public static final int GRPHSLOCID = AttributesEnum.GrphSlocId.index();
    public static final int GRPHID = AttributesEnum.GrphId.index();
    public static final int GRPHTRNDID = AttributesEnum.GrphTrndId.index();
    public static final int GRPHTRNDNM = AttributesEnum.GrphTrndNm.index();
    public static final int GRPHTRNDTYP = AttributesEnum.GrphTrndTyp.index();
    public static final int GRPHTRNDLIFE = AttributesEnum.GrphTrndLife.index();
    public static final int GRPHTRNDSESSID = AttributesEnum.GrphTrndSessId.index();
    public static final int GRPHTRNDACTV = AttributesEnum.GrphTrndActv.index();
    public static final int USRIDCREATE = AttributesEnum.UsrIdCreate.index();
    public static final int USRIDCREATEDT = AttributesEnum.UsrIdCreateDt.index();
    public static final int USRIDMOD = AttributesEnum.UsrIdMod.index();
    public static final int USRIDMODDT = AttributesEnum.UsrIdModDt.index();
    public static final int ROWID = AttributesEnum.RowID.index();
    public static final int GRPHCLDID = AttributesEnum.GrphCldId.index();
    public static final int GRPHTRNDENTID = AttributesEnum.GrphTrndEntId.index();

    /**
     * This is the default constructor (do not remove).
     */
    public AppGrphTrndTmpEOImpl() {
    }

    /**
     * @return the definition object for this instance class.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        // The name must match the entity definition's full name, or no definition is found.
        return EntityDefImpl.findDefObject("zalrevel.model.entity.AppGrphTrndTmpEO");
    }

    /**
     * Gets the attribute value for GrphSlocId, using the alias name GrphSlocId.
     * @return the value of GrphSlocId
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
     * Gets the attribute value for GrphId, using the alias name GrphId.
     * @return the value of GrphId
     */
    public Integer getGrphId() {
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
     * Gets the attribute value for GrphTrndId, using the alias name GrphTrndId.
     * @return the value of GrphTrndId
     */
    public Integer getGrphTrndId() {
        return (Integer)getAttributeInternal(GRPHTRNDID);
    }

    /**
     * Sets <code>value</code> as attribute value for GrphTrndId.
     * @param value value to set the GrphTrndId
     */
    public void setGrphTrndId(Integer value) {
        setAttributeInternal(GRPHTRNDID, value);
    }

    /**
     * Gets the attribute value for GrphTrndNm using the alias name GrphTrndNm.
     * @return the GrphTrndNm
     */
    public String getGrphTrndNm() {
        return (String)getAttributeInternal(GRPHTRNDNM);
    }

    /**
     * Sets <code>value</code> as attribute value for GrphTrndNm.
     * @param value value to set the  GrphTrndNm
     */
    public void setGrphTrndNm(String value) {
        setAttributeInternal(GRPHTRNDNM, value);
    }

    /**
     * Gets the attribute value for GrphTrndTyp using the alias name GrphTrndTyp.
     * @return the GrphTrndTyp
     */
    public String getGrphTrndTyp() {
        return (String)getAttributeInternal(GRPHTRNDTYP);
    }

    /**
     * Sets <code>value</code> as attribute value for GrphTrndTyp.
     * @param value value to set the  GrphTrndTyp
     */
    public void setGrphTrndTyp(String value) {
        setAttributeInternal(GRPHTRNDTYP, value);
    }

    /**
     * Gets the attribute value for GrphTrndLife using the alias name GrphTrndLife.
     * @return the GrphTrndLife
     */
    public String getGrphTrndLife() {
        return (String)getAttributeInternal(GRPHTRNDLIFE);
    }

    /**
     * Sets <code>value</code> as attribute value for GrphTrndLife.
     * @param value value to set the  GrphTrndLife
     */
    public void setGrphTrndLife(String value) {
        setAttributeInternal(GRPHTRNDLIFE, value);
    }

    /**
     * Gets the attribute value for GrphTrndSessId using the alias name GrphTrndSessId.
     * @return the GrphTrndSessId
     */
    public String getGrphTrndSessId() {
        return (String)getAttributeInternal(GRPHTRNDSESSID);
    }

    /**
     * Sets <code>value</code> as attribute value for GrphTrndSessId.
     * @param value value to set the  GrphTrndSessId
     */
    public void setGrphTrndSessId(String value) {
        setAttributeInternal(GRPHTRNDSESSID, value);
    }

    /**
     * Gets the attribute value for GrphTrndActv using the alias name GrphTrndActv.
     * @return the GrphTrndActv
     */
    public String getGrphTrndActv() {
        return (String)getAttributeInternal(GRPHTRNDACTV);
    }

    /**
     * Sets <code>value</code> as attribute value for GrphTrndActv.
     * @param value value to set the  GrphTrndActv
     */
    public void setGrphTrndActv(String value) {
        setAttributeInternal(GRPHTRNDACTV, value);
    }

    /**
     * Gets the attribute value for GrphTrndEntId using the alias name GrphTrndEntId.
     * @return the GrphTrndEntId
     */
    public Integer getGrphTrndEntId() {
        return (Integer)getAttributeInternal(GRPHTRNDENTID);
    }

    /**
     * Sets <code>value</code> as attribute value for GrphTrndEntId.
     * @param value value to set the  GrphTrndEntId
     */
    public void setGrphTrndEntId(Integer value) {
        setAttributeInternal(GRPHTRNDENTID, value);
    }

    /**
     * Gets the attribute value for UsrIdCreate, using the alias name UsrIdCreate.
     * @return the value of UsrIdCreate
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
     * Gets the attribute value for UsrIdMod, using the alias name UsrIdMod.
     * @return the value of UsrIdMod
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
     * Gets the attribute value for RowID.
     * @return the RowID
     */
    public RowID getRowID() {
        return (RowID)getAttributeInternal(ROWID);
    }

    /**
     * Gets the attribute value for GrphCldId using the alias name GrphCldId.
     * @return the GrphCldId
     */
    public String getGrphCldId() {
        return (String)getAttributeInternal(GRPHCLDID);
    }

    /**
     * Sets <code>value</code> as attribute value for GrphCldId.
     * @param value value to set the  GrphCldId
     */
    public void setGrphCldId(String value) {
        setAttributeInternal(GRPHCLDID, value);
    }

    /**
     * @param index index of the attribute
     * @return the attribute value
     * @throws Exception
     */
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        // Indexes in [firstIndex, count) are routed through the enum's typed getters. Anything
        // else goes to the framework default.
        if ( (index >= AttributesEnum.firstIndex()) &&
             (index < AttributesEnum.count()) ) {
            // Subtracting firstIndex turns the attribute index into an array position; with
            // firstIndex 0, index 5 selects GrphTrndLife.
            return AttributesEnum.staticValues()[index -
                                                 AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * @param index attribute index
     * @param value attribute value
     * @throws Exception
     */
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // Same range rule as the getter, so reads and writes route through the same enum constant.
        if ( (index >= AttributesEnum.firstIndex()) &&
             (index < AttributesEnum.count()) ) {
            AttributesEnum.staticValues()[index -
                                          AttributesEnum.firstIndex()].put(this,
                                                                           value);
            // Returns here so the framework's default setter is not applied a second time.
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
    protected Object callStoredFunction(int sqlReturnType, String stmt,

                                        Object[] bindVars) {

        CallableStatement st = null;

        try {

            // Wraps the call in an anonymous PL/SQL block, "begin ? := <stmt>;end;", so the
            // function's return value binds to placeholder 1 and the inputs in stmt start at
            // placeholder 2.
            st =

                    this.getDBTransaction().createCallableStatement("begin ? := " + stmt +

                                                                    ";" + "end;",

                                                                    0);

            st.registerOutParameter(1, sqlReturnType);
            if (bindVars != null) {

                // bindVars[z] goes to placeholder z + 2; for example, three inputs fill
                // placeholders 2, 3 and 4. A null bindVars binds no inputs.
                for (int z = 0; z < bindVars.length; z++)

                    st.setObject(z + 2, bindVars[z]);

            }

            st.executeUpdate();

            return st.getObject(1);

        }

        catch (SQLException e) {

            // SQL errors are rethrown unchecked as JboException, so callers never see
            // SQLException.
            throw new JboException(e);

        }

        finally {

            // The statement is closed on every path. A failure while closing is dropped so it
            // cannot replace the result or the original exception.
            if (st != null)

                try {

                    st.close();

                } catch (SQLException e) {
                    // Purposely ignoring 

                }

        }

    }

    public BigDecimal getGraphTrendID(String cldid, Integer SlocId, Integer GraphId) {

      // java.sql.Types.NUMERIC is returned by JDBC as BigDecimal, so the cast matches what
      // getObject(1) yields.
      return (BigDecimal)callStoredFunction(NUMBER, "APP.PKG_GRPH.FN_GEN_GRPH_TREND_ID(?,?,?)" ,new Object[] { cldid, SlocId, GraphId});

    }

    private static int NUMBER = Types.NUMERIC;

    private static int DATE = Types.DATE;

    private static int STRING = Types.VARCHAR;

  

    /**
     * Stamps the creating user, location and cloud id, and generates
     * the trend id when a graph is set.
     */
    protected void create(AttributeList attributeList) {
        // Runs first so the framework's own initialisation is done before the audit and key
        // attributes below are set.
        super.create(attributeList);
        // Each EL value must be present and, where parsed, numeric. A missing value throws
        // NullPointerException in resolvEl, and a non-numeric one throws NumberFormatException.
        Integer Slocid =
            Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}"));
        String cld =
            resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}");

        setUsrIdCreate(Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_USR}")));
        setGrphSlocId(Slocid);

        // A trend id is generated only if GrphId is already set when the row is created, for
        // example from the attribute list. Otherwise GrphTrndId stays as the create left it.
        if (this.getGrphId() != null) {
            // The BigDecimal result goes through toString and parseInt, so 42 becomes 42. A
            // fractional or out-of-int-range result throws NumberFormatException, and a null
            // result throws NullPointerException.
            setGrphTrndId(
                    Integer.parseInt(getGraphTrendID(cld, Slocid, this.getGrphId()).toString()));
        }
        setGrphCldId(resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}"));

    }

    public void remove() {
        super.remove();
    }

    public void lock() {
        super.lock();
    }

    /**
     * Evaluates an EL expression in the current JSF request. It needs a live FacesContext, because
     * getCurrentInstance() returns null outside a request.
     */
    public String resolvEl(String data) {
        FacesContext fc = FacesContext.getCurrentInstance();
        Application app = fc.getApplication();
        ExpressionFactory elFactory = app.getExpressionFactory();
        ELContext elContext = fc.getELContext();
        ValueExpression valueExp =
            elFactory.createValueExpression(elContext, data, Object.class);

        // toString() on the result means a null EL value throws NullPointerException instead of
        // returning null.
        return valueExp.getValue(elContext).toString();
    }

    /**
     * Records the modifying user on update.
     */
    protected void doDML(int operation, TransactionEvent e) {
        // Only updates stamp UsrIdMod. Inserts rely on the UsrIdCreate value set in create.
        if (operation == DML_UPDATE) {
            Integer user =
                Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_USR}"));
            setUsrIdMod(user);
        }
        // The modifier is set before the DML runs so the new value is part of the same statement.
        super.doDML(operation, e);
    }
}
