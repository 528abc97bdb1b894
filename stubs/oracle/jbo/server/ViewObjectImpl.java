/* Stand-in for Oracle ADF Business Components (no registry serves it): a view object, querying the database with its bind variables; a detail instance or an accessor's row set is kept to its source row. */
package oracle.jbo.server;

import java.util.ArrayList;
import java.util.List;

import oracle.jbo.AttributeList;
import oracle.jbo.NameValuePairs;
import oracle.jbo.Row;
import oracle.jbo.RowSet;

public class ViewObjectImpl extends RowIteratorImpl implements RowSet {
    ViewDefImpl def;
    String name;
    DBTransaction transaction;
    VariableValueManager variables;
    private AttributeDefImpl link;
    private Row linkSource;
    private ViewObjectImpl detail;

    public VariableValueManager ensureVariableManager() {
        return variables;
    }

    /** Reads the rows; a linked row set with no source row has none. */
    public void executeQuery() {
        List<Row> found = new ArrayList<>();
        if (link == null || linkSource != null) {
            List<Object> params = new ArrayList<>();
            String sql = def.select()
                + StructureDefImpl.where(StructureDefImpl.bind(def.where, variables::getVariableValue, params),
                                         link == null ? null : StructureDefImpl.bind(link.where, linkSource::getAttribute, params))
                + def.orderBy();
            int own = def.entity == null ? 0 : def.entity.persistent.size();
            for (Object[] values : transaction.query(sql, params)) {
                EntityImpl entity = def.entity == null ? null : def.entity.load(transaction, values);
                if (entity != null && entity.status == EntityImpl.STATUS_DELETED) {
                    continue;
                }
                ViewRowImpl row = def.newRow(this, entity);
                for (int i = own; i < values.length; i++) {
                    AttributeDefImpl a = def.queried.get(i - own);
                    row.values[a.index] = a.fromJdbc(values[i]);
                }
                found.add(row);
            }
        }
        rows = found;
        setCurrent(-1);
    }

    /** Keeps this row set to the rows the link gives for the source row, and reads them. */
    void restrict(AttributeDefImpl link, Row source) {
        this.link = link;
        linkSource = source;
        executeQuery();
    }

    /** Makes this instance follow the master instance's current row through the master's link. */
    void follow(ViewObjectImpl master, AttributeDefImpl link) {
        this.link = link;
        master.detail = this;
    }

    void setCurrent(int index) {
        super.setCurrent(index);
        if (detail != null) {
            detail.restrict(detail.link, getCurrentRow());
        }
    }

    public Row createRow() {
        return createAndInitRow(new NameValuePairs());
    }

    /** A new row over a new entity, created with the link's values from the source row, then the given ones. */
    public Row createAndInitRow(AttributeList given) {
        NameValuePairs list = new NameValuePairs();
        if (linkSource != null) {
            for (String a : link.linkAttrs) {
                list.setAttribute(a, linkSource.getAttribute(a));
            }
        }
        for (String a : given.getAttributeNames()) {
            list.setAttribute(a, given.getAttribute(a));
        }
        return def.newRow(this, def.entity.create(transaction, list));
    }

    /** Puts the row before the current row and makes it current. */
    public void insertRow(Row row) {
        rows.add(Math.max(current, 0), row);
        setCurrent(rows.indexOf(row));
    }

    /** Takes the row out of the row set, the next row becoming current when it was. */
    void removeRow(Row row) {
        int index = rows.indexOf(row);
        if (index >= 0) {
            rows.remove(index);
            setCurrent(Math.min(index < current ? current - 1 : current, rows.size() - 1));
        }
    }
}
