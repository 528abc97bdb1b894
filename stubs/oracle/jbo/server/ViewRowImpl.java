/* Stand-in for Oracle ADF Business Components (no registry serves it): a view object's row over its entity, with its own query, transient and accessor attributes. */
package oracle.jbo.server;

public class ViewRowImpl extends RowImpl {
    ViewObjectImpl viewObject;
    EntityImpl entity;
    Object[] values;

    StructureDefImpl structureDef() {
        return viewObject.def;
    }

    public EntityImpl getEntity(int index) {
        return entity;
    }

    protected Object getAttributeInternal(int index) {
        AttributeDefImpl a = viewObject.def.attributes.get(index);
        if (a.entityAttr != null) {
            return entity.getAttributeInternal(a.entityAttr.index);
        }
        return a.isAccessor() ? a.follow(this, getDBTransaction()) : values[index];
    }

    protected void setAttributeInternal(int index, Object value) {
        AttributeDefImpl a = viewObject.def.attributes.get(index);
        if (a.entityAttr != null) {
            entity.setAttributeInternal(a.entityAttr.index, value);
        } else {
            values[index] = value;
        }
    }

    public DBTransaction getDBTransaction() {
        return viewObject.transaction;
    }

    public void remove() {
        entity.remove();
        viewObject.removeRow(this);
    }
}
