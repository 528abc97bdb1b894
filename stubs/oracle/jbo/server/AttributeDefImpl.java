/* Stand-in for Oracle ADF Business Components (no registry serves it): one attribute of an entity or view definition. */
package oracle.jbo.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import oracle.jbo.Row;
import oracle.jbo.domain.DomainInterface;
import oracle.jbo.domain.RowID;
import oracle.jbo.domain.Timestamp;

import org.w3c.dom.Element;

/**
 * An Attribute element is a column (its name in upper snake case, or its expr), a transient value,
 * or, in a view over an entity, that entity's attribute of the same name. Any other element is an
 * accessor: the rows of its entity or view where its attrs equal this row's and its where holds,
 * :Name in the where taking this row's attribute Name.
 */
public class AttributeDefImpl {
    final String name;
    final int index;
    final Class<?> type;
    final String column;
    final boolean key;
    final AttributeDefImpl entityAttr;
    final String target;
    final boolean entityTarget;
    final boolean single;
    final List<String> linkAttrs;
    final String where;

    AttributeDefImpl(Element e, int index, EntityDefImpl entity) {
        name = e.getAttribute("name");
        this.index = index;
        key = "true".equals(e.getAttribute("key"));
        entityTarget = e.hasAttribute("entity");
        target = entityTarget ? e.getAttribute("entity") : e.getAttribute("view");
        single = "true".equals(e.getAttribute("single"));
        boolean data = e.getTagName().equals("Attribute");
        boolean plain = data && !"true".equals(e.getAttribute("transient")) && !e.hasAttribute("expr");
        entityAttr = plain && entity != null ? entity.find(name) : null;
        type = entityAttr != null ? entityAttr.type
            : DefinitionReader.type(e.hasAttribute("type") ? e.getAttribute("type") : "java.lang.String");
        column = e.hasAttribute("expr") ? e.getAttribute("expr") : plain && entity == null ? column(name) : null;
        linkAttrs = e.hasAttribute("attrs") ? Arrays.asList(e.getAttribute("attrs").split(" ")) : List.of();
        List<String> conditions = new ArrayList<>();
        for (String a : linkAttrs) {
            conditions.add(column(a) + " = :" + a);
        }
        if (e.hasAttribute("where")) {
            conditions.add(e.getAttribute("where"));
        }
        where = conditions.isEmpty() ? null : String.join(" AND ", conditions);
    }

    static String column(String attribute) {
        return attribute.replaceAll("([a-z])([A-Z])", "$1_$2").toUpperCase();
    }

    boolean isAccessor() {
        return !target.isEmpty();
    }

    /** The rows this accessor gives for the source row. */
    Object follow(Row source, DBTransaction transaction) {
        if (!entityTarget) {
            ViewObjectImpl rows = ViewDefImpl.findDefObject(target).createInstance(name, transaction);
            rows.restrict(this, source);
            return rows;
        }
        List<Object> params = new ArrayList<>();
        String condition = StructureDefImpl.bind(where, source::getAttribute, params);
        List<EntityImpl> rows = EntityDefImpl.findDefObject(target).query(transaction, condition, params);
        if (single) {
            return rows.isEmpty() ? null : rows.get(0);
        }
        return new RowIteratorImpl(rows);
    }

    /** A value read from JDBC, as this attribute's type. */
    Object fromJdbc(Object value) {
        if (value == null || type.isInstance(value)) {
            return value;
        }
        if (type == Integer.class) {
            return ((Number)value).intValue();
        }
        if (type == Timestamp.class) {
            return new Timestamp((java.sql.Timestamp)value);
        }
        if (type == RowID.class) {
            return new RowID(value);
        }
        return value.toString();
    }

    static Object toJdbc(Object value) {
        return value instanceof DomainInterface ? ((DomainInterface)value).getData() : value;
    }

    static String columns(List<AttributeDefImpl> attributes) {
        return attributes.stream().map(a -> a.column).collect(Collectors.joining(", "));
    }
}
