/* Stand-in for Oracle ADF Business Components (no registry serves it): an entity row, new, modified or deleted until commit posts it through doDML. */
package oracle.jbo.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import oracle.jbo.AttributeList;
import oracle.jbo.JboException;

public class EntityImpl extends RowImpl {
    protected static final int DML_INSERT = 1;
    protected static final int DML_UPDATE = 2;
    protected static final int DML_DELETE = 3;

    static final byte STATUS_NEW = 0;
    static final byte STATUS_UNMODIFIED = 1;
    static final byte STATUS_MODIFIED = 2;
    static final byte STATUS_DELETED = 3;
    static final byte STATUS_DEAD = 4;

    EntityDefImpl def;
    DBTransaction transaction;
    byte status = STATUS_NEW;
    Object[] values;
    private Object[] original;

    StructureDefImpl structureDef() {
        return def;
    }

    void loaded(Object[] values) {
        this.values = values;
        original = values.clone();
    }

    protected Object getAttributeInternal(int index) {
        AttributeDefImpl a = def.attributes.get(index);
        return a.isAccessor() ? a.follow(this, transaction) : values[index];
    }

    /** The first change of a row read from the database locks it. */
    protected void setAttributeInternal(int index, Object value) {
        // Every first change locks, and no attribute validation runs; ADF validates the value here
        // and locks on the first change only in pessimistic locking mode.
        if (status == STATUS_UNMODIFIED) {
            lock();
            status = STATUS_MODIFIED;
            transaction.pending.add(this);
        }
        values[index] = value;
    }

    protected void create(AttributeList attributeList) {
        transaction.pending.add(this);
        for (String name : attributeList.getAttributeNames()) {
            setAttribute(name, attributeList.getAttribute(name));
        }
    }

    public void remove() {
        if (status == STATUS_NEW) {
            status = STATUS_DEAD;
            transaction.pending.remove(this);
            return;
        }
        if (status == STATUS_UNMODIFIED) {
            lock();
            transaction.pending.add(this);
        }
        status = STATUS_DELETED;
    }

    /** Locks the database row, failing when another transaction holds it or it is gone. */
    public void lock() {
        // Only checks that the row still exists; ADF's lock also compares the locked row with the
        // values read and throws RowInconsistentException when they differ.
        List<Object> params = def.keyValues(original);
        String sql = "SELECT 1 FROM " + def.table + " WHERE " + def.keyColumns() + " FOR UPDATE NOWAIT";
        if (transaction.query(sql, params).isEmpty()) {
            throw new JboException("The row is no longer in " + def.table);
        }
    }

    public DBTransaction getDBTransaction() {
        return transaction;
    }

    /** Posts the change: INSERT of the values set, UPDATE of the values changed, or DELETE, by key. */
    protected void doDML(int operation, TransactionEvent e) {
        List<String> columns = new ArrayList<>();
        List<Object> params = new ArrayList<>();
        for (AttributeDefImpl a : def.persistent) {
            Object value = values[a.index];
            if (operation == DML_INSERT ? value != null : operation == DML_UPDATE && !Objects.equals(value, original[a.index])) {
                columns.add(a.column);
                params.add(value);
            }
        }
        String sql;
        if (operation == DML_INSERT) {
            sql = "INSERT INTO " + def.table + " (" + String.join(", ", columns) + ") VALUES ("
                + String.join(", ", columns.stream().map(c -> "?").toArray(String[]::new)) + ")";
        } else {
            if (operation == DML_UPDATE && columns.isEmpty()) {
                return;
            }
            sql = (operation == DML_UPDATE ? "UPDATE " + def.table + " SET " + String.join(" = ?, ", columns) + " = ?"
                : "DELETE FROM " + def.table) + " WHERE " + def.keyColumns();
            params.addAll(def.keyValues(original));
        }
        // Every persistent column is read back through RETURNING; ADF refreshes only the
        // attributes marked to refresh after insert or update.
        List<Object[]> rows = transaction.query(sql + " RETURNING " + AttributeDefImpl.columns(def.persistent), params);
        if (rows.isEmpty()) {
            throw new JboException("The row is no longer in " + def.table);
        }
        if (operation != DML_DELETE) {
            Object[] read = def.values(rows.get(0));
            for (AttributeDefImpl a : def.persistent) {
                values[a.index] = read[a.index];
            }
        }
    }

    void post() {
        doDML(status == STATUS_NEW ? DML_INSERT : status == STATUS_DELETED ? DML_DELETE : DML_UPDATE, new TransactionEvent());
    }

    void committed() {
        transaction.entities(def.fullName).remove(def.key(original));
        if (status == STATUS_DELETED) {
            status = STATUS_DEAD;
            return;
        }
        original = values.clone();
        status = STATUS_UNMODIFIED;
        transaction.entities(def.fullName).put(def.key(values), this);
    }

    void rolledBack() {
        values = original.clone();
        status = status == STATUS_NEW ? STATUS_DEAD : STATUS_UNMODIFIED;
    }
}
