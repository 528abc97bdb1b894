package zalrevel.model.entity;

import java.sql.Timestamp;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.application.Application;
import javax.faces.context.FacesContext;

import oracle.jbo.AttributeList;
import oracle.jbo.Key;
import oracle.jbo.RowIterator;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;
import oracle.jbo.server.TransactionEvent;

/**
 * Entity row for a graph, keyed by server location, graph id and cloud id. Creating or updating a
 * row stamps the acting user from page flow scope.
 */
public class AppGrphEOImpl extends EntityImpl {
    /**
     * Each constant's position is its attribute index (firstIndex plus ordinal). The order here
     * must therefore follow the attribute order of the entity definition, and inserting or moving
     * a constant shifts every later index.
     */
    public enum AttributesEnum {
        GrphSlocId {
            public Object get(AppGrphEOImpl obj) {
                return obj.getGrphSlocId();
            }

            public void put(AppGrphEOImpl obj, Object value) {
                obj.setGrphSlocId((Integer)value);
            }
        }
        ,
        GrphId {
            public Object get(AppGrphEOImpl obj) {
                return obj.getGrphId();
            }

            public void put(AppGrphEOImpl obj, Object value) {
                obj.setGrphId((Integer)value);
            }
        }
        ,
        GrphVisb {
            public Object get(AppGrphEOImpl obj) {
                return obj.getGrphVisb();
            }

            public void put(AppGrphEOImpl obj, Object value) {
                obj.setGrphVisb((String)value);
            }
        }
        ,
        GrphAlwMod {
            public Object get(AppGrphEOImpl obj) {
                return obj.getGrphAlwMod();
            }

            public void put(AppGrphEOImpl obj, Object value) {
                obj.setGrphAlwMod((String)value);
            }
        }
        ,
        GrphNwInst {
            public Object get(AppGrphEOImpl obj) {
                return obj.getGrphNwInst();
            }

            public void put(AppGrphEOImpl obj, Object value) {
                obj.setGrphNwInst((String)value);
            }
        }
        ,
        GrphAlwSaveAs {
            public Object get(AppGrphEOImpl obj) {
                return obj.getGrphAlwSaveAs();
            }

            public void put(AppGrphEOImpl obj, Object value) {
                obj.setGrphAlwSaveAs((String)value);
            }
        }
        ,
        GrphActv {
            public Object get(AppGrphEOImpl obj) {
                return obj.getGrphActv();
            }

            public void put(AppGrphEOImpl obj, Object value) {
                obj.setGrphActv((String)value);
            }
        }
        ,
        GrphEntId {
            public Object get(AppGrphEOImpl obj) {
                return obj.getGrphEntId();
            }

            public void put(AppGrphEOImpl obj, Object value) {
                obj.setGrphEntId((Integer)value);
            }
        }
        ,
        UsrIdCreate {
            public Object get(AppGrphEOImpl obj) {
                return obj.getUsrIdCreate();
            }

            public void put(AppGrphEOImpl obj, Object value) {
                obj.setUsrIdCreate((Integer)value);
            }
        }
        ,
        UsrIdCreateDt {
            public Object get(AppGrphEOImpl obj) {
                return obj.getUsrIdCreateDt();
            }

            // UsrIdCreateDt has no public setter, so put writes the slot directly through
            // setAttributeInternal.
            public void put(AppGrphEOImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        }
        ,
        UsrIdMod {
            public Object get(AppGrphEOImpl obj) {
                return obj.getUsrIdMod();
            }

            public void put(AppGrphEOImpl obj, Object value) {
                obj.setUsrIdMod((Integer)value);
            }
        }
        ,
        UsrIdModDt {
            public Object get(AppGrphEOImpl obj) {
                return obj.getUsrIdModDt();
            }

            // UsrIdModDt has no public setter either, so put writes the slot directly, as for
            // UsrIdCreateDt.
            public void put(AppGrphEOImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        }
        ,
        GrphCldId {
            public Object get(AppGrphEOImpl obj) {
                return obj.getGrphCldId();
            }

            public void put(AppGrphEOImpl obj, Object value) {
                obj.setGrphCldId((String)value);
            }
        }

        , AppGrphTrnd {
            // AppGrphTrnd holds the child trend rows. It is read as a RowIterator and has no typed
            // setter, so put writes the slot directly.
            public Object get(AppGrphEOImpl obj) {
                return obj.getAppGrphTrnd();
            }

            public void put(AppGrphEOImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        };
        private static AttributesEnum[] vals = null;
        private static int firstIndex = 0;

        public abstract Object get(AppGrphEOImpl object);

        public abstract void put(AppGrphEOImpl object, Object value);

        /**
         * This index is what the constants below and setAttributeInternal use, so it must line up
         * with the definition's attribute positions.
         */
        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        /**
         * This is one past the last valid index. With firstIndex 0 and 14 constants it is 14, so
         * valid indexes are 0 to 13.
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
     * These are fixed at class load from the enum order, e.g. GRPHSLOCID is 0, GRPHCLDID is 12 and
     * APPGRPHTRND is 13.
     */
    public static final int GRPHSLOCID = AttributesEnum.GrphSlocId.index();
    public static final int GRPHID = AttributesEnum.GrphId.index();
    public static final int GRPHVISB = AttributesEnum.GrphVisb.index();
    public static final int GRPHALWMOD = AttributesEnum.GrphAlwMod.index();
    public static final int GRPHNWINST = AttributesEnum.GrphNwInst.index();
    public static final int GRPHALWSAVEAS = AttributesEnum.GrphAlwSaveAs.index();
    public static final int GRPHACTV = AttributesEnum.GrphActv.index();
    public static final int GRPHENTID = AttributesEnum.GrphEntId.index();
    public static final int USRIDCREATE = AttributesEnum.UsrIdCreate.index();
    public static final int USRIDCREATEDT = AttributesEnum.UsrIdCreateDt.index();
    public static final int USRIDMOD = AttributesEnum.UsrIdMod.index();
    public static final int USRIDMODDT = AttributesEnum.UsrIdModDt.index();
    public static final int GRPHCLDID = AttributesEnum.GrphCldId.index();
    public static final int APPGRPHTRND = AttributesEnum.AppGrphTrnd.index();

    /**
     * This is the default constructor (do not remove).
     */
    public AppGrphEOImpl() {
    }

    /**
     * The string must equal the entity definition's full name for the lookup to find it.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        return EntityDefImpl.findDefObject(
            "zalrevel.model.entity.AppGrphEO");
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
     * Gets the attribute value for GrphVisb using the alias name GrphVisb.
     * @return the GrphVisb
     */
    public String getGrphVisb() {
        return (String)getAttributeInternal(GRPHVISB);
    }

    /**
     * Sets <code>value</code> as attribute value for GrphVisb using the alias name GrphVisb.
     * @param value value to set the GrphVisb
     */
    public void setGrphVisb(String value) {
        setAttributeInternal(GRPHVISB, value);
    }

    /**
     * Gets the attribute value for GrphAlwMod using the alias name GrphAlwMod.
     * @return the GrphAlwMod
     */
    public String getGrphAlwMod() {
        return (String)getAttributeInternal(GRPHALWMOD);
    }

    /**
     * Sets <code>value</code> as attribute value for GrphAlwMod using the alias name GrphAlwMod.
     * @param value value to set the GrphAlwMod
     */
    public void setGrphAlwMod(String value) {
        setAttributeInternal(GRPHALWMOD, value);
    }

    /**
     * Gets the attribute value for GrphNwInst using the alias name GrphNwInst.
     * @return the GrphNwInst
     */
    public String getGrphNwInst() {
        return (String)getAttributeInternal(GRPHNWINST);
    }

    /**
     * Sets <code>value</code> as attribute value for GrphNwInst using the alias name GrphNwInst.
     * @param value value to set the GrphNwInst
     */
    public void setGrphNwInst(String value) {
        setAttributeInternal(GRPHNWINST, value);
    }

    /**
     * Gets the attribute value for GrphAlwSaveAs using the alias name GrphAlwSaveAs.
     * @return the GrphAlwSaveAs
     */
    public String getGrphAlwSaveAs() {
        return (String)getAttributeInternal(GRPHALWSAVEAS);
    }

    /**
     * Sets <code>value</code> as attribute value for GrphAlwSaveAs using the alias name GrphAlwSaveAs.
     * @param value value to set the GrphAlwSaveAs
     */
    public void setGrphAlwSaveAs(String value) {
        setAttributeInternal(GRPHALWSAVEAS, value);
    }

    /**
     * Gets the attribute value for GrphActv using the alias name GrphActv.
     * @return the GrphActv
     */
    public String getGrphActv() {
        return (String)getAttributeInternal(GRPHACTV);
    }

    /**
     * Sets <code>value</code> as attribute value for GrphActv using the alias name GrphActv.
     * @param value value to set the GrphActv
     */
    public void setGrphActv(String value) {
        setAttributeInternal(GRPHACTV, value);
    }

    /**
     * Gets the attribute value for GrphEntId using the alias name GrphEntId.
     * @return the GrphEntId
     */
    public Integer getGrphEntId() {
        return (Integer)getAttributeInternal(GRPHENTID);
    }

    /**
     * Sets <code>value</code> as attribute value for GrphEntId using the alias name GrphEntId.
     * @param value value to set the GrphEntId
     */
    public void setGrphEntId(Integer value) {
        setAttributeInternal(GRPHENTID, value);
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
     * Gets the associated <code>RowIterator</code> AppGrphTrnd.
     */
    public RowIterator getAppGrphTrnd() {
        return (RowIterator)getAttributeInternal(APPGRPHTRND);
    }

    /**
     * @param grphSlocId key constituent
     * @param grphId key constituent
     * @param grphCldId key constituent
     * @return a Key object based on given key constituents.
     */
    public static Key createPrimaryKey(Integer grphSlocId, Integer grphId, String grphCldId) {
        // The value order must match the key attribute order: server location, graph id, cloud id.
        return new Key(new Object[] { grphSlocId, grphId, grphCldId });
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
        // The cloud id is kept as the resolved string, unparsed, because GrphCldId is a String
        // attribute.
        this.setGrphCldId(resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}"));
        super.create(attributeList);
    }

    public void remove() {
        super.remove();
    }

    public void lock() {
        super.lock();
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
