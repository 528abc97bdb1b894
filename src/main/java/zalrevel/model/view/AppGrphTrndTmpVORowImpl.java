package zalrevel.model.view;

import zalrevel.model.entity.AppGrphTrndTmpEOImpl;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import oracle.jbo.JboException;
import oracle.jbo.RowIterator;
import oracle.jbo.RowSet;
import oracle.jbo.domain.RowID;
import oracle.jbo.domain.Timestamp;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.ViewRowImpl;

public class AppGrphTrndTmpVORowImpl extends ViewRowImpl {

    /**
     * Position of the AppGrphTrndTmpEO usage among this view row's entities; getEntity(0) returns
     * it.
     */
    public static final int ENTITY_APPGRPHTRNDTMPEO = 0;

    /**
     * One constant per view attribute, in the view definition's attribute order. index() is
     * firstIndex plus ordinal, so GrphSlocId is 0, SaveAs is 15 and TrendLifeLOV1 is 19.
     * Inserting, removing or reordering a constant shifts every later index, so the order must
     * stay in step with the definition.
     */
    public enum AttributesEnum {
        GrphSlocId {
            public Object get(AppGrphTrndTmpVORowImpl obj) {
                return obj.getGrphSlocId();
            }

            public void put(AppGrphTrndTmpVORowImpl obj, Object value) {
                obj.setGrphSlocId((Integer) value);
            }
        },
        GrphId {
            public Object get(AppGrphTrndTmpVORowImpl obj) {
                return obj.getGrphId();
            }

            public void put(AppGrphTrndTmpVORowImpl obj, Object value) {
                obj.setGrphId((Integer) value);
            }
        },
        GrphTrndId {
            public Object get(AppGrphTrndTmpVORowImpl obj) {
                return obj.getGrphTrndId();
            }

            public void put(AppGrphTrndTmpVORowImpl obj, Object value) {
                obj.setGrphTrndId((Integer) value);
            }
        },
        GrphTrndNm {
            public Object get(AppGrphTrndTmpVORowImpl obj) {
                return obj.getGrphTrndNm();
            }

            public void put(AppGrphTrndTmpVORowImpl obj, Object value) {
                obj.setGrphTrndNm((String) value);
            }
        },
        GrphTrndTyp {
            public Object get(AppGrphTrndTmpVORowImpl obj) {
                return obj.getGrphTrndTyp();
            }

            public void put(AppGrphTrndTmpVORowImpl obj, Object value) {
                obj.setGrphTrndTyp((String) value);
            }
        },
        GrphTrndLife {
            public Object get(AppGrphTrndTmpVORowImpl obj) {
                return obj.getGrphTrndLife();
            }

            public void put(AppGrphTrndTmpVORowImpl obj, Object value) {
                obj.setGrphTrndLife((String) value);
            }
        },
        GrphTrndSessId {
            public Object get(AppGrphTrndTmpVORowImpl obj) {
                return obj.getGrphTrndSessId();
            }

            public void put(AppGrphTrndTmpVORowImpl obj, Object value) {
                obj.setGrphTrndSessId((String) value);
            }
        },
        GrphTrndActv {
            public Object get(AppGrphTrndTmpVORowImpl obj) {
                return obj.getGrphTrndActv();
            }

            public void put(AppGrphTrndTmpVORowImpl obj, Object value) {
                obj.setGrphTrndActv((String) value);
            }
        },
        GrphCldId {
            public Object get(AppGrphTrndTmpVORowImpl obj) {
                return obj.getGrphCldId();
            }

            public void put(AppGrphTrndTmpVORowImpl obj, Object value) {
                obj.setGrphCldId((String) value);
            }
        },
        UsrIdCreate {
            public Object get(AppGrphTrndTmpVORowImpl obj) {
                return obj.getUsrIdCreate();
            }

            public void put(AppGrphTrndTmpVORowImpl obj, Object value) {
                obj.setUsrIdCreate((Integer) value);
            }
        },
        UsrIdCreateDt {
            public Object get(AppGrphTrndTmpVORowImpl obj) {
                return obj.getUsrIdCreateDt();
            }

            public void put(AppGrphTrndTmpVORowImpl obj, Object value) {
                obj.setUsrIdCreateDt((Timestamp) value);
            }
        },
        UsrIdMod {
            public Object get(AppGrphTrndTmpVORowImpl obj) {
                return obj.getUsrIdMod();
            }

            public void put(AppGrphTrndTmpVORowImpl obj, Object value) {
                obj.setUsrIdMod((Integer) value);
            }
        },
        UsrIdModDt {
            public Object get(AppGrphTrndTmpVORowImpl obj) {
                return obj.getUsrIdModDt();
            }

            public void put(AppGrphTrndTmpVORowImpl obj, Object value) {
                obj.setUsrIdModDt((Timestamp) value);
            }
        },
        RowID {
            public Object get(AppGrphTrndTmpVORowImpl obj) {
                return obj.getRowID();
            }

            public void put(AppGrphTrndTmpVORowImpl obj, Object value) {
                obj.setRowID((RowID) value);
            }
        },
        GrphTrndEntId {
            public Object get(AppGrphTrndTmpVORowImpl obj) {
                return obj.getGrphTrndEntId();
            }

            public void put(AppGrphTrndTmpVORowImpl obj, Object value) {
                obj.setGrphTrndEntId((Integer) value);
            }
        },
        SaveAs {
            public Object get(AppGrphTrndTmpVORowImpl obj) {
                return obj.getSaveAs();
            }

            public void put(AppGrphTrndTmpVORowImpl obj, Object value) {
                obj.setSaveAs((String) value);
            }
        },
        AppGrphTrndParamTmp {
            public Object get(AppGrphTrndTmpVORowImpl obj) {
                return obj.getAppGrphTrndParamTmp();
            }

            public void put(AppGrphTrndTmpVORowImpl obj, Object value) {
                // Accessor attributes have no typed setter, so put writes the value straight
                // through by index.
                obj.setAttributeInternal(index(), value);
            }
        },
        GlblGraphLOV1 {
            public Object get(AppGrphTrndTmpVORowImpl obj) {
                return obj.getGlblGraphLOV1();
            }

            public void put(AppGrphTrndTmpVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        },
        TrendTypeLOV1 {
            public Object get(AppGrphTrndTmpVORowImpl obj) {
                return obj.getTrendTypeLOV1();
            }

            public void put(AppGrphTrndTmpVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        },
        TrendLifeLOV1 {
            public Object get(AppGrphTrndTmpVORowImpl obj) {
                return obj.getTrendLifeLOV1();
            }

            public void put(AppGrphTrndTmpVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        };
        /**
         * Caches values(), which returns a fresh array copy on each call. The lazy fill is
         * unsynchronized, but every thread would store an equal array.
         */
        private static AttributesEnum[] vals = null;
        private static int firstIndex = 0;

        public abstract Object get(AppGrphTrndTmpVORowImpl object);

        public abstract void put(AppGrphTrndTmpVORowImpl object, Object value);

        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        /**
         * One past the last index: 0 + 20 = 20. The accessor dispatch below uses it as the
         * exclusive upper bound.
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
     * Index constants are fixed at class initialization from the enum order. The getters and
     * setters below read through them rather than through literal numbers.
     */
    public static final int GRPHSLOCID = AttributesEnum.GrphSlocId.index();
    public static final int GRPHID = AttributesEnum.GrphId.index();
    public static final int GRPHTRNDID = AttributesEnum.GrphTrndId.index();
    public static final int GRPHTRNDNM = AttributesEnum.GrphTrndNm.index();
    public static final int GRPHTRNDTYP = AttributesEnum.GrphTrndTyp.index();
    public static final int GRPHTRNDLIFE = AttributesEnum.GrphTrndLife.index();
    public static final int GRPHTRNDSESSID = AttributesEnum.GrphTrndSessId.index();
    public static final int GRPHTRNDACTV = AttributesEnum.GrphTrndActv.index();
    public static final int GRPHCLDID = AttributesEnum.GrphCldId.index();
    public static final int USRIDCREATE = AttributesEnum.UsrIdCreate.index();
    public static final int USRIDCREATEDT = AttributesEnum.UsrIdCreateDt.index();
    public static final int USRIDMOD = AttributesEnum.UsrIdMod.index();
    public static final int USRIDMODDT = AttributesEnum.UsrIdModDt.index();
    public static final int ROWID = AttributesEnum.RowID.index();
    public static final int GRPHTRNDENTID = AttributesEnum.GrphTrndEntId.index();
    public static final int SAVEAS = AttributesEnum.SaveAs.index();
    public static final int APPGRPHTRNDPARAMTMP = AttributesEnum.AppGrphTrndParamTmp.index();
    public static final int GLBLGRAPHLOV1 = AttributesEnum.GlblGraphLOV1.index();
    public static final int TRENDTYPELOV1 = AttributesEnum.TrendTypeLOV1.index();
    public static final int TRENDLIFELOV1 = AttributesEnum.TrendLifeLOV1.index();

    /**
     * This is the default constructor.
     */
    public AppGrphTrndTmpVORowImpl() {
    }

    /**
     * Gets AppGrphTrndTmpEO entity object.
     * @return the AppGrphTrndTmpEO
     */
    public AppGrphTrndTmpEOImpl getAppGrphTrndTmpEO() {
        // Returns the underlying entity row. The cast assumes the usage at index 0 is backed by
        // AppGrphTrndTmpEOImpl.
        return (AppGrphTrndTmpEOImpl) getEntity(ENTITY_APPGRPHTRNDTMPEO);
    }

    /**
     * Gets the attribute value for GRPH_SLOC_ID, using the alias name GrphSlocId.
     * @return the GRPH_SLOC_ID
     */
    public Integer getGrphSlocId() {
        // Each typed getter casts the stored value, so a type change in the view definition
        // surfaces here as a ClassCastException.
        return (Integer) getAttributeInternal(GRPHSLOCID);
    }

    /**
     * Sets <code>value</code> as attribute value for GRPH_SLOC_ID, using the alias name GrphSlocId.
     * @param value value to set the GRPH_SLOC_ID
     */
    public void setGrphSlocId(Integer value) {
        setAttributeInternal(GRPHSLOCID, value);
    }

    /**
     * Gets the attribute value for GRPH_ID, using the alias name GrphId.
     * @return the GRPH_ID
     */
    public Integer getGrphId() {
        return (Integer) getAttributeInternal(GRPHID);
    }

    /**
     * Sets <code>value</code> as attribute value for GRPH_ID, using the alias name GrphId.
     * @param value value to set the GRPH_ID
     */
    public void setGrphId(Integer value) {
        setAttributeInternal(GRPHID, value);
    }

    /**
     * Gets the attribute value for GRPH_TRND_ID, using the alias name GrphTrndId.
     * @return the GRPH_TRND_ID
     */
    public Integer getGrphTrndId() {
        return (Integer) getAttributeInternal(GRPHTRNDID);
    }

    /**
     * Sets <code>value</code> as attribute value for GRPH_TRND_ID, using the alias name GrphTrndId.
     * @param value value to set the GRPH_TRND_ID
     */
    public void setGrphTrndId(Integer value) {
        setAttributeInternal(GRPHTRNDID, value);
    }

    /**
     * Gets the attribute value for GRPH_TRND_NM, using the alias name GrphTrndNm.
     * @return the GRPH_TRND_NM
     */
    public String getGrphTrndNm() {
        return (String) getAttributeInternal(GRPHTRNDNM);
    }

    /**
     * Sets <code>value</code> as attribute value for GRPH_TRND_NM, using the alias name GrphTrndNm.
     * @param value value to set the GRPH_TRND_NM
     */
    public void setGrphTrndNm(String value) {
        setAttributeInternal(GRPHTRNDNM, value);
    }

    /**
     * Gets the attribute value for GRPH_TRND_TYP, using the alias name GrphTrndTyp.
     * @return the GRPH_TRND_TYP
     */
    public String getGrphTrndTyp() {
        return (String) getAttributeInternal(GRPHTRNDTYP);
    }

    /**
     * Sets <code>value</code> as attribute value for GRPH_TRND_TYP, using the alias name GrphTrndTyp.
     * @param value value to set the GRPH_TRND_TYP
     */
    public void setGrphTrndTyp(String value) {
        setAttributeInternal(GRPHTRNDTYP, value);
    }

    /**
     * Gets the attribute value for GRPH_TRND_LIFE, using the alias name GrphTrndLife.
     * @return the GRPH_TRND_LIFE
     */
    public String getGrphTrndLife() {
        return (String) getAttributeInternal(GRPHTRNDLIFE);
    }

    /**
     * Sets <code>value</code> as attribute value for GRPH_TRND_LIFE, using the alias name GrphTrndLife.
     * @param value value to set the GRPH_TRND_LIFE
     */
    public void setGrphTrndLife(String value) {
        setAttributeInternal(GRPHTRNDLIFE, value);
    }

    /**
     * Gets the attribute value for GRPH_TRND_SESS_ID, using the alias name GrphTrndSessId.
     * @return the GRPH_TRND_SESS_ID
     */
    public String getGrphTrndSessId() {
        return (String) getAttributeInternal(GRPHTRNDSESSID);
    }

    /**
     * Sets <code>value</code> as attribute value for GRPH_TRND_SESS_ID, using the alias name GrphTrndSessId.
     * @param value value to set the GRPH_TRND_SESS_ID
     */
    public void setGrphTrndSessId(String value) {
        setAttributeInternal(GRPHTRNDSESSID, value);
    }

    /**
     * Gets the attribute value for GRPH_TRND_ACTV, using the alias name GrphTrndActv.
     * @return the GRPH_TRND_ACTV
     */
    public String getGrphTrndActv() {
        return (String) getAttributeInternal(GRPHTRNDACTV);
    }

    /**
     * Sets <code>value</code> as attribute value for GRPH_TRND_ACTV, using the alias name GrphTrndActv.
     * @param value value to set the GRPH_TRND_ACTV
     */
    public void setGrphTrndActv(String value) {
        setAttributeInternal(GRPHTRNDACTV, value);
    }

    /**
     * Gets the attribute value for GRPH_TRND_ENT_ID, using the alias name GrphTrndEntId.
     * @return the GRPH_TRND_ENT_ID
     */
    public Integer getGrphTrndEntId() {
        return (Integer) getAttributeInternal(GRPHTRNDENTID);
    }

    /**
     * Sets <code>value</code> as attribute value for GRPH_TRND_ENT_ID, using the alias name GrphTrndEntId.
     * @param value value to set the GRPH_TRND_ENT_ID
     */
    public void setGrphTrndEntId(Integer value) {
        setAttributeInternal(GRPHTRNDENTID, value);
    }

    /**
     * Gets the attribute value for USR_ID_CREATE, using the alias name UsrIdCreate.
     * @return the USR_ID_CREATE
     */
    public Integer getUsrIdCreate() {
        return (Integer) getAttributeInternal(USRIDCREATE);
    }

    /**
     * Sets <code>value</code> as attribute value for USR_ID_CREATE, using the alias name UsrIdCreate.
     * @param value value to set the USR_ID_CREATE
     */
    public void setUsrIdCreate(Integer value) {
        setAttributeInternal(USRIDCREATE, value);
    }

    /**
     * Gets the attribute value for USR_ID_CREATE_DT, using the alias name UsrIdCreateDt.
     * @return the USR_ID_CREATE_DT
     */
    public Timestamp getUsrIdCreateDt() {
        return (Timestamp) getAttributeInternal(USRIDCREATEDT);
    }

    /**
     * Sets <code>value</code> as attribute value for USR_ID_CREATE_DT, using the alias name UsrIdCreateDt.
     * @param value value to set the USR_ID_CREATE_DT
     */
    public void setUsrIdCreateDt(Timestamp value) {
        setAttributeInternal(USRIDCREATEDT, value);
    }

    /**
     * Gets the attribute value for USR_ID_MOD, using the alias name UsrIdMod.
     * @return the USR_ID_MOD
     */
    public Integer getUsrIdMod() {
        return (Integer) getAttributeInternal(USRIDMOD);
    }

    /**
     * Sets <code>value</code> as attribute value for USR_ID_MOD, using the alias name UsrIdMod.
     * @param value value to set the USR_ID_MOD
     */
    public void setUsrIdMod(Integer value) {
        setAttributeInternal(USRIDMOD, value);
    }

    /**
     * Gets the attribute value for USR_ID_MOD_DT, using the alias name UsrIdModDt.
     * @return the USR_ID_MOD_DT
     */
    public Timestamp getUsrIdModDt() {
        return (Timestamp) getAttributeInternal(USRIDMODDT);
    }

    /**
     * Sets <code>value</code> as attribute value for USR_ID_MOD_DT, using the alias name UsrIdModDt.
     * @param value value to set the USR_ID_MOD_DT
     */
    public void setUsrIdModDt(Timestamp value) {
        setAttributeInternal(USRIDMODDT, value);
    }

    /**
     * Gets the attribute value for RowID.
     * @return the RowID
     */
    public RowID getRowID() {
        return (RowID) getAttributeInternal(ROWID);
    }

    /**
     * Sets <code>value</code> as the attribute value for RowID.
     * @param value value to set the RowID
     */
    public void setRowID(RowID value) {
        setAttributeInternal(ROWID, value);
    }

    /**
     * Gets the attribute value for SAVE_AS, using the alias name SaveAs.
     * @return the SAVE_AS
     */
    public String getSaveAs() {
        return (String) getAttributeInternal(SAVEAS);
    }

    /**
     * Sets <code>value</code> as attribute value for SAVE_AS, using the alias name SaveAs.
     * @param value value to set the SAVE_AS
     */
    public void setSaveAs(String value) {
        setAttributeInternal(SAVEAS, value);
    }

    /**
     * Gets the attribute value for GRPH_CLD_ID, using the alias name GrphCldId.
     * @return the GRPH_CLD_ID
     */
    public String getGrphCldId() {
        return (String) getAttributeInternal(GRPHCLDID);
    }

    /**
     * Sets <code>value</code> as attribute value for GRPH_CLD_ID, using the alias name GrphCldId.
     * @param value value to set the GRPH_CLD_ID
     */
    public void setGrphCldId(String value) {
        setAttributeInternal(GRPHCLDID, value);
    }

    /**
     * Gets the associated <code>RowIterator</code> AppGrphTrndParamTmp.
     * @return the associated <code>RowIterator</code> AppGrphTrndParamTmp
     */
    public RowIterator getAppGrphTrndParamTmp() {
        // Returns the detail rows of the AppGrphTrndParamTmp link for this row, not a stored
        // column value.
        return (RowIterator) getAttributeInternal(APPGRPHTRNDPARAMTMP);
    }


    /**
     * @return the associated <code>RowSet</code>.
     */
    public RowSet getGlblGraphLOV1() {
        // List-of-values row set behind a lookup on this row; it is read only and has no setter.
        return (RowSet) getAttributeInternal(GLBLGRAPHLOV1);
    }


    /**
     * @return the associated <code>RowSet</code>.
     */
    public RowSet getTrendTypeLOV1() {
        return (RowSet) getAttributeInternal(TRENDTYPELOV1);
    }


    /**
     * @return the associated <code>RowSet</code>.
     */
    public RowSet getTrendLifeLOV1() {
        return (RowSet) getAttributeInternal(TRENDLIFELOV1);
    }


    /**
     * getAttrInvokeAccessor: dispatches to the typed getter of the attribute.
     * @param index the index identifying the attribute
     * @param attrDef the attribute
     * @return the attribute value
     * @throws Exception
     */
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Indexes within [firstIndex, count) map to an enum constant; any other index falls back
        // to the framework's default handling.
        if ((index >= AttributesEnum.firstIndex()) &&
            (index < AttributesEnum.count())) {
            // Subtracting firstIndex turns the attribute index into an array position; with
            // firstIndex 0 the two are equal.
            return AttributesEnum.staticValues()[index -
                                                 AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * setAttrInvokeAccessor: dispatches to the typed setter of the attribute.
     * @param index the index identifying the attribute
     * @param value the value to assign to the attribute
     * @throws Exception
     */
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        if ((index >= AttributesEnum.firstIndex()) &&
            (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index -
                                          AttributesEnum.firstIndex()].put(this,
                                                                           value);
            // Returning here keeps the superclass from applying the same value a second time.
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }


    /**
     * Runs stmt as a database function call wrapped in an anonymous block and returns its result
     * as the JDBC type sqlReturnType. A null bindVars means the function takes no arguments. The
     * call uses this row's transaction, so it shares that connection with any posted but
     * uncommitted changes.
     */
    protected Object callStoredFunction(int sqlReturnType, String stmt, Object[] bindVars)
    {
    CallableStatement st = null;
      try
      {
        // Example: stmt "F(?,?)" becomes "begin ? := F(?,?);end;", which gives three placeholders
        // in total.
        st = getDBTransaction().createCallableStatement("begin ? := "+stmt+";end;", 0);
        st.registerOutParameter(1, sqlReturnType);
        // bind variables start at position 2; position 1 is the return value
        if (bindVars != null) 
          for (int z=0; z<bindVars.length; z++) 
            st.setObject(z+2, bindVars[z]);
        // executeUpdate runs the block. The function result is then read from the out parameter,
        // not from a result set.
        st.executeUpdate();
        return st.getObject(1);
      }
      catch (SQLException e)
      {
        // SQL errors are rethrown unchecked as a JboException that wraps the SQLException.
        throw new JboException(e);
      }
     finally
      {
        // A failure while closing is swallowed so it cannot replace the returned value or an
        // exception already in flight.
        if (st != null) { try {st.close(); } catch (SQLException e) {} }
      }
    }

    private static int NUMBER = Types.NUMERIC;

    private static int DATE = Types.DATE;

    /**
     * Used as the out-parameter type when the called function returns text.
     */
    private static int STRING = Types.VARCHAR;
    /**
     * Custom DB method, corresponding to DB function APP.PKG_GRPH.FN_GRPH_POPULATE_FROM_TMP.
     */
    public String fromTemp(String P_OP_MODE) {
        // The seven values bind to the function's seven placeholders at statement positions 2 to
        // 8, in this order: session id, GrphCldId, GrphSlocId, GrphId, GrphTrndId, P_OP_MODE,
        // UsrIdCreate. The result is cast to String.
        String sessid= getGrphTrndSessId();
        // Writes the bind values to standard output on every call.
        System.out.println("getGrphCldId="+getGrphCldId()+"getGrphSlocId="+getGrphSlocId()+"getGrphId="+getGrphId()+"getGrphTrndId="+getGrphTrndId()+"P_OP_MODE="+P_OP_MODE+"getUsrIdCreate="+getUsrIdCreate());
        return (String) callStoredFunction(STRING, "APP.PKG_GRPH.FN_GRPH_POPULATE_FROM_TMP(?,?,?,?,?,?,?)", new Object[] { sessid,getGrphCldId(),getGrphSlocId(),getGrphId(),getGrphTrndId(),P_OP_MODE,getUsrIdCreate() });
    }


}
