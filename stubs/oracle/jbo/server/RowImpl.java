/* Stand-in for Oracle ADF Business Components (no registry serves it): attribute access by name, through the row class's accessors. */
package oracle.jbo.server;

import oracle.jbo.JboException;
import oracle.jbo.Row;

public abstract class RowImpl implements Row {
    abstract StructureDefImpl structureDef();

    protected abstract Object getAttributeInternal(int index);

    protected abstract void setAttributeInternal(int index, Object value);

    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        return getAttributeInternal(index);
    }

    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
        setAttributeInternal(index, value);
    }

    public Object getAttribute(String name) {
        // An unknown name throws a plain JboException from find here; ADF throws its subclass
        // NoDefException.
        AttributeDefImpl a = structureDef().find(name);
        try {
            return getAttrInvokeAccessor(a.index, a);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new JboException(e);
        }
    }

    public void setAttribute(String name, Object value) {
        AttributeDefImpl a = structureDef().find(name);
        try {
            setAttrInvokeAccessor(a.index, value, a);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new JboException(e);
        }
    }

    public String[] getAttributeNames() {
        return structureDef().attributes.stream().map(a -> a.name).toArray(String[]::new);
    }
}
