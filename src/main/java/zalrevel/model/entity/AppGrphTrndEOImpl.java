package zalrevel.model.entity;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.application.Application;
import javax.faces.context.FacesContext;

import oracle.jbo.AttributeList;
import oracle.jbo.Key;
import oracle.jbo.RowIterator;
import oracle.jbo.domain.Timestamp;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;
import oracle.jbo.server.TransactionEvent;

/**
 * Trend row belonging to a graph through AppGrph, with child parameter rows in AppGrphTrndParam.
 * It is keyed by server location, graph id, trend id and cloud id.
 */
public class AppGrphTrndEOImpl extends EntityImpl {
    /**
     * The ordering rule is the same as for the graph entity: a constant's position is its
     * attribute index. Constants must follow the entity definition's attribute order, and moving
     * one shifts every later index.
     */
    public enum AttributesEnum {
        GrphSlocId {
            public Object get(AppGrphTrndEOImpl obj) {
                return obj.getGrphSlocId();
            }

            public void put(AppGrphTrndEOImpl obj, Object value) {
                obj.setGrphSlocId((Integer)value);
            }
        }
        ,
        GrphId {
            public Object get(AppGrphTrndEOImpl obj) {
                return obj.getGrphId();
            }

            public void put(AppGrphTrndEOImpl obj, Object value) {
                obj.setGrphId((Integer)value);
            }
        }
        ,
        GrphTrndId {
            public Object get(AppGrphTrndEOImpl obj) {
                return obj.getGrphTrndId();
            }

            public void put(AppGrphTrndEOImpl obj, Object value) {
                obj.setGrphTrndId((Integer)value);
            }
        }
        ,
        GrphTrndNm {
            public Object get(AppGrphTrndEOImpl obj) {
                return obj.getGrphTrndNm();
            }

            public void put(AppGrphTrndEOImpl obj, Object value) {
                obj.setGrphTrndNm((String)value);
            }
        }
        ,
        GrphTrndTyp {
            public Object get(AppGrphTrndEOImpl obj) {
                return obj.getGrphTrndTyp();
            }

            public void put(AppGrphTrndEOImpl obj, Object value) {
                obj.setGrphTrndTyp((String)value);
            }
        }
        ,
        GrphTrndLife {
            public Object get(AppGrphTrndEOImpl obj) {
                return obj.getGrphTrndLife();
            }

            public void put(AppGrphTrndEOImpl obj, Object value) {
                obj.setGrphTrndLife((String)value);
            }
        }
        ,
        GrphTrndActv {
            public Object get(AppGrphTrndEOImpl obj) {
                return obj.getGrphTrndActv();
            }

            public void put(AppGrphTrndEOImpl obj, Object value) {
                obj.setGrphTrndActv((String)value);
            }
        }
        ,
        UsrIdCreate {
            public Object get(AppGrphTrndEOImpl obj) {
                return obj.getUsrIdCreate();
            }

            public void put(AppGrphTrndEOImpl obj, Object value) {
                obj.setUsrIdCreate((Integer)value);
            }
        }
        ,
        UsrIdCreateDt {
            public Object get(AppGrphTrndEOImpl obj) {
                return obj.getUsrIdCreateDt();
            }

            // UsrIdCreateDt has no public setter, so put writes the slot directly through
            // setAttributeInternal.
            public void put(AppGrphTrndEOImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        }
        ,
        UsrIdMod {
            public Object get(AppGrphTrndEOImpl obj) {
                return obj.getUsrIdMod();
            }

            public void put(AppGrphTrndEOImpl obj, Object value) {
                obj.setUsrIdMod((Integer)value);
            }
        }
        ,
        UsrIdModDt {
            public Object get(AppGrphTrndEOImpl obj) {
                return obj.getUsrIdModDt();
            }

            // UsrIdModDt has no public setter either, so put writes the slot directly.
            public void put(AppGrphTrndEOImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        }
        ,
        GrphCldId {
            public Object get(AppGrphTrndEOImpl obj) {
                return obj.getGrphCldId();
            }

            public void put(AppGrphTrndEOImpl obj, Object value) {
                obj.setGrphCldId((String)value);
            }
        }
        ,
        GrphTrndEntId {
            public Object get(AppGrphTrndEOImpl obj) {
                return obj.getGrphTrndEntId();
            }

            public void put(AppGrphTrndEOImpl obj, Object value) {
                obj.setGrphTrndEntId((Integer)value);
            }
        }
        ,
        GrphTrndSessId {
            public Object get(AppGrphTrndEOImpl obj) {
                return obj.getGrphTrndSessId();
            }

            public void put(AppGrphTrndEOImpl obj, Object value) {
                obj.setGrphTrndSessId((String)value);
            }
        }
        ,
        /**
         * AppGrph is the parent graph row. put casts to AppGrphEOImpl, so a value of any other
         * type fails with ClassCastException.
         */
        AppGrph {
            public Object get(AppGrphTrndEOImpl obj) {
                return obj.getAppGrph();
            }

            public void put(AppGrphTrndEOImpl obj, Object value) {
                obj.setAppGrph((AppGrphEOImpl)value);
            }
        }
        ,
        /**
         * AppGrphTrndParam holds the child parameter rows. It is read as a RowIterator and has no
         * typed setter, so put writes the slot directly.
         */
        AppGrphTrndParam {
            public Object get(AppGrphTrndEOImpl obj) {
                return obj.getAppGrphTrndParam();
            }

            public void put(AppGrphTrndEOImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        };
        private static AttributesEnum[] vals = null;
        private static int firstIndex = 0;

        public abstract Object get(AppGrphTrndEOImpl object);

        public abstract void put(AppGrphTrndEOImpl object, Object value);

        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        /**
         * This is one past the last valid index. With firstIndex 0 and 16 constants it is 16, so
         * valid indexes are 0 to 15.
         */
        public static int count() {
            return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
        }

        /**
         * values() builds a new array on every call. The cached copy avoids that on each accessor
         * dispatch, and callers must not modify it.
         */
        public static AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }
    /**
     * These are fixed at class load from the enum order, e.g. GRPHSLOCID is 0, GRPHTRNDSESSID is
     * 13, APPGRPH is 14 and APPGRPHTRNDPARAM is 15.
     */
    public static final int GRPHSLOCID = AttributesEnum.GrphSlocId.index();
    public static final int GRPHID = AttributesEnum.GrphId.index();
    public static final int GRPHTRNDID = AttributesEnum.GrphTrndId.index();
    public static final int GRPHTRNDNM = AttributesEnum.GrphTrndNm.index();
    public static final int GRPHTRNDTYP = AttributesEnum.GrphTrndTyp.index();
    public static final int GRPHTRNDLIFE = AttributesEnum.GrphTrndLife.index();
    public static final int GRPHTRNDACTV = AttributesEnum.GrphTrndActv.index();
    public static final int USRIDCREATE = AttributesEnum.UsrIdCreate.index();
    public static final int USRIDCREATEDT = AttributesEnum.UsrIdCreateDt.index();
    public static final int USRIDMOD = AttributesEnum.UsrIdMod.index();
    public static final int USRIDMODDT = AttributesEnum.UsrIdModDt.index();
    public static final int GRPHCLDID = AttributesEnum.GrphCldId.index();
    public static final int GRPHTRNDENTID = AttributesEnum.GrphTrndEntId.index();
    public static final int GRPHTRNDSESSID = AttributesEnum.GrphTrndSessId.index();
    public static final int APPGRPH = AttributesEnum.AppGrph.index();
    public static final int APPGRPHTRNDPARAM = AttributesEnum.AppGrphTrndParam.index();

    /**
     * This is the default constructor (do not remove).
     */
    public AppGrphTrndEOImpl() {
    }

    /**
     * The string must equal the entity definition's full name for the lookup to find it.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        return EntityDefImpl.findDefObject(
            "zalrevel.model.entity.AppGrphTrndEO");
    }

    /**
     * Gets the attribute value for GrphSlocId using the alias name GrphSlocId.
     * @return the GrphSlocId
     */
    public Integer getGrphSlocId() {
        return (Integer)getAttributeInternal(GRPHSLOCID);
    }

    /**
     * Sets <code>value</code> as attribute value for GrphSlocId using the alias name GrphSlocId.
     * @param value value to set the GrphSlocId
     */
    public void setGrphSlocId(Integer value) {
        setAttributeInternal(GRPHSLOCID, value);
    }

    /**
     * Gets the attribute value for GrphId using the alias name GrphId.
     * @return the GrphId
     */
    public Integer getGrphId() {
        return (Integer)getAttributeInternal(GRPHID);
    }

    /**
     * Sets <code>value</code> as attribute value for GrphId using the alias name GrphId.
     * @param value value to set the GrphId
     */
    public void setGrphId(Integer value) {
        setAttributeInternal(GRPHID, value);
    }

    /**
     * Gets the attribute value for GrphTrndId using the alias name GrphTrndId.
     * @return the GrphTrndId
     */
    public Integer getGrphTrndId() {
        return (Integer)getAttributeInternal(GRPHTRNDID);
    }

    /**
     * Sets <code>value</code> as attribute value for GrphTrndId using the alias name GrphTrndId.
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
     * Sets <code>value</code> as attribute value for GrphTrndNm using the alias name GrphTrndNm.
     * @param value value to set the GrphTrndNm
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
     * Sets <code>value</code> as attribute value for GrphTrndTyp using the alias name GrphTrndTyp.
     * @param value value to set the GrphTrndTyp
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
     * Sets <code>value</code> as attribute value for GrphTrndLife using the alias name GrphTrndLife.
     * @param value value to set the GrphTrndLife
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
     * Sets <code>value</code> as attribute value for GrphTrndSessId using the alias name GrphTrndSessId.
     * @param value value to set the GrphTrndSessId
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
     * Sets <code>value</code> as attribute value for GrphTrndActv using the alias name GrphTrndActv.
     * @param value value to set the GrphTrndActv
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
     * Sets <code>value</code> as attribute value for GrphTrndEntId using the alias name GrphTrndEntId.
     * @param value value to set the GrphTrndEntId
     */
    public void setGrphTrndEntId(Integer value) {
        setAttributeInternal(GRPHTRNDENTID, value);
    }

    /**
     * Gets the attribute value for UsrIdCreate using the alias name UsrIdCreate.
     * @return the UsrIdCreate
     */
    public Integer getUsrIdCreate() {
        return (Integer)getAttributeInternal(USRIDCREATE);
    }

    /**
     * Sets <code>value</code> as attribute value for UsrIdCreate using the alias name UsrIdCreate.
     * @param value value to set the UsrIdCreate
     */
    public void setUsrIdCreate(Integer value) {
        setAttributeInternal(USRIDCREATE, value);
    }

    /**
     * Gets the attribute value for UsrIdCreateDt using the alias name UsrIdCreateDt.
     * @return the UsrIdCreateDt
     */
    public Timestamp getUsrIdCreateDt() {
        // The cast is to oracle.jbo.domain.Timestamp, unlike the java.sql.Timestamp used in
        // AppGrphEOImpl. A stored java.sql.Timestamp fails here with ClassCastException.
        return (Timestamp)getAttributeInternal(USRIDCREATEDT);
    }

    /**
     * Gets the attribute value for UsrIdMod using the alias name UsrIdMod.
     * @return the UsrIdMod
     */
    public Integer getUsrIdMod() {
        return (Integer)getAttributeInternal(USRIDMOD);
    }

    /**
     * Sets <code>value</code> as attribute value for UsrIdMod using the alias name UsrIdMod.
     * @param value value to set the UsrIdMod
     */
    public void setUsrIdMod(Integer value) {
        setAttributeInternal(USRIDMOD, value);
    }

    /**
     * Gets the attribute value for UsrIdModDt using the alias name UsrIdModDt.
     * @return the UsrIdModDt
     */
    public Timestamp getUsrIdModDt() {
        // This uses the same oracle.jbo.domain.Timestamp cast as UsrIdCreateDt, so the stored
        // value must be of that type.
        return (Timestamp)getAttributeInternal(USRIDMODDT);
    }

    /**
     * Gets the attribute value for GrphCldId using the alias name GrphCldId.
     * @return the GrphCldId
     */
    public String getGrphCldId() {
        return (String)getAttributeInternal(GRPHCLDID);
    }

    /**
     * Sets <code>value</code> as attribute value for GrphCldId using the alias name GrphCldId.
     * @param value value to set the GrphCldId
     */
    public void setGrphCldId(String value) {
        setAttributeInternal(GRPHCLDID, value);
    }

    /**
     * @param index index of the attribute whose value is required
     * @return the attribute at the index
     */
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Indexes inside the enum range go to the typed accessor for that constant. Any other
        // index falls back to the framework's default handling.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * @param index index of the attribute to be set.
     * @param value value of the attribute to be set.
     */
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // This uses the same range check as the getter. Writes inside the range go through the
        // typed setter, or through setAttributeInternal for attributes without one.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }

    /**
     * Gets the associated entity AppGrph.
     * @return the AppGrph
     */
    public AppGrphEOImpl getAppGrph() {
        return (AppGrphEOImpl)getAttributeInternal(APPGRPH);
    }

    /**
     * Sets <code>value</code> as the associated entity AppGrph.
     * @param value value to set the  AppGrph
     */
    public void setAppGrph(AppGrphEOImpl value) {
        setAttributeInternal(APPGRPH, value);
    }

    /**
     * Gets the associated <code>RowIterator</code> AppGrphTrndParam.
     */
    public RowIterator getAppGrphTrndParam() {
        return (RowIterator)getAttributeInternal(APPGRPHTRNDPARAM);
    }

    /**
     * @param grphSlocId key constituent
     * @param grphId key constituent
     * @param grphTrndId key constituent
     * @param grphCldId key constituent
     * @return a Key object based on given key constituents.
     */
    public static Key createPrimaryKey(Integer grphSlocId, Integer grphId, Integer grphTrndId, String grphCldId) {
        // The value order must match the key attribute order: server location, graph id, trend id,
        // cloud id.
        return new Key(new Object[] { grphSlocId, grphId, grphTrndId, grphCldId });
    }

    /**
     * Defaults the creating user, server location and cloud id from page flow scope.
     */
    protected void create(AttributeList attributeList) {
        // This requires a live Faces request with these page flow values set. A missing value
        // makes resolvEl throw NullPointerException, and a value that is not a whole number makes
        // parseInt throw NumberFormatException; either way no row is created.
        Integer user = Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_USR}"));
        Integer Slocid = Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}"));
        this.setUsrIdCreate(user);
        this.setGrphSlocId(Slocid);
        // Server location and cloud id come from page flow scope here, not from the parent AppGrph
        // row.
        this.setGrphCldId(resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}"));
        super.create(attributeList);
    }

    public void remove() {
        super.remove();
    }
    /**
     * Evaluates an EL expression in the current Faces context and returns the result's toString.
     * It throws NullPointerException when there is no current FacesContext or when the expression
     * resolves to null.
     */
    public String resolvEl(String data){
              FacesContext fc = FacesContext.getCurrentInstance();
              Application app = fc.getApplication();
         
              ExpressionFactory elFactory = app.getExpressionFactory();
              ELContext elContext = fc.getELContext();
              ValueExpression valueExp =
                  elFactory.createValueExpression(elContext, data, Object.class);
              return valueExp.getValue(elContext).toString();
          }

   public void lock() {
      super.lock();
   }
    /**
    * Records the modifying user on update.
    * @param operation The operation type to perform. 
    * @param e the transaction event
    */ 
    protected void doDML(int operation, TransactionEvent e) {
        // Only updates stamp UsrIdMod. Inserts carry the creating user set in create, and deletes
        // set nothing. The value is set before super.doDML so it is on the row when the update is
        // issued.
        if(operation==DML_UPDATE){
            Integer user = Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_USR}"));
            this.setUsrIdMod(user);
        }
        super.doDML(operation, e);
    }
}
