/* Stand-in for Oracle ADF Business Components (no registry serves it): an entity definition, read from its XML: table, key and attributes. */
package oracle.jbo.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import oracle.jbo.AttributeList;
import oracle.jbo.Key;

public class EntityDefImpl extends StructureDefImpl {
    private static final Map<String, EntityDefImpl> defs = new HashMap<>();

    final String table;
    final List<AttributeDefImpl> persistent = new ArrayList<>();
    private final List<AttributeDefImpl> keys = new ArrayList<>();

    private EntityDefImpl(String fullName) {
        super(fullName);
        table = root.getAttribute("table");
        readAttributes(null);
        for (AttributeDefImpl a : attributes) {
            if (a.column != null) {
                persistent.add(a);
            }
            if (a.key) {
                keys.add(a);
            }
        }
    }

    public static synchronized EntityDefImpl findDefObject(String fullName) {
        return defs.computeIfAbsent(fullName, EntityDefImpl::new);
    }

    List<Object> keyValues(Object[] values) {
        return keys.stream().map(a -> values[a.index]).collect(Collectors.toList());
    }

    Key key(Object[] values) {
        return new Key(keyValues(values).toArray());
    }

    String keyColumns() {
        return String.join(" AND ", keys.stream().map(a -> a.column + " = ?").toArray(String[]::new));
    }

    String select() {
        return "SELECT " + AttributeDefImpl.columns(persistent) + " FROM " + table;
    }

    /** The persistent attributes' values of a row read with select(). */
    Object[] values(Object[] row) {
        Object[] values = new Object[attributes.size()];
        for (int i = 0; i < persistent.size(); i++) {
            values[persistent.get(i).index] = persistent.get(i).fromJdbc(row[i]);
        }
        return values;
    }

    /** The transaction's entity for the row's key; an unchanged one takes the row's values. */
    EntityImpl load(DBTransaction transaction, Object[] row) {
        Object[] values = values(row);
        Key key = key(values);
        Map<Key, EntityImpl> cache = transaction.entities(fullName);
        EntityImpl entity = cache.get(key);
        if (entity == null) {
            entity = newInstance(transaction);
            cache.put(key, entity);
            entity.status = EntityImpl.STATUS_UNMODIFIED;
        }
        if (entity.status == EntityImpl.STATUS_UNMODIFIED) {
            entity.loaded(values);
        }
        return entity;
    }

    /** The entities of the rows that meet the condition, deleted ones left out. */
    List<EntityImpl> query(DBTransaction transaction, String condition, List<Object> params) {
        List<EntityImpl> found = new ArrayList<>();
        for (Object[] row : transaction.query(select() + where(condition), params)) {
            EntityImpl entity = load(transaction, row);
            if (entity.status != EntityImpl.STATUS_DELETED) {
                found.add(entity);
            }
        }
        return found;
    }

    /** A new entity, created with the list's values. */
    EntityImpl create(DBTransaction transaction, AttributeList list) {
        EntityImpl entity = newInstance(transaction);
        try {
            entity.create(list);
        } catch (RuntimeException e) {
            transaction.pending.remove(entity);
            throw e;
        }
        return entity;
    }

    private EntityImpl newInstance(DBTransaction transaction) {
        String rowClass = root.hasAttribute("rowClass") ? root.getAttribute("rowClass") : EntityImpl.class.getName();
        EntityImpl entity = (EntityImpl)DefinitionReader.newInstance(rowClass);
        entity.def = this;
        entity.transaction = transaction;
        entity.loaded(new Object[attributes.size()]);
        return entity;
    }
}
