/* Stand-in for Oracle ADF Business Components (no registry serves it): a view definition, read from its XML: its entity or table, where clause, bind variables and attributes. */
package oracle.jbo.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

public class ViewDefImpl extends StructureDefImpl {
    private static final Map<String, ViewDefImpl> defs = new HashMap<>();

    final EntityDefImpl entity;
    final List<String> variables = new ArrayList<>();
    final List<AttributeDefImpl> queried = new ArrayList<>();
    final String where;

    private ViewDefImpl(String fullName) {
        super(fullName);
        entity = root.hasAttribute("entity") ? EntityDefImpl.findDefObject(root.getAttribute("entity")) : null;
        where = root.hasAttribute("where") ? root.getAttribute("where") : null;
        readAttributes(entity);
        for (Element e : DefinitionReader.children(root)) {
            if (e.getTagName().equals("Variable")) {
                variables.add(e.getAttribute("name"));
            }
        }
        for (AttributeDefImpl a : attributes) {
            if (a.column != null) {
                queried.add(a);
            }
        }
    }

    static synchronized ViewDefImpl findDefObject(String fullName) {
        return defs.computeIfAbsent(fullName, ViewDefImpl::new);
    }

    /** The entity's columns, then this view's own, from the entity's table or the view's. */
    String select() {
        List<String> columns = new ArrayList<>();
        if (entity != null) {
            columns.add(AttributeDefImpl.columns(entity.persistent));
        }
        if (!queried.isEmpty()) {
            columns.add(AttributeDefImpl.columns(queried));
        }
        return "SELECT " + String.join(", ", columns) + " FROM " + (entity != null ? entity.table : root.getAttribute("from"));
    }

    String orderBy() {
        return root.hasAttribute("orderBy") ? " ORDER BY " + root.getAttribute("orderBy") : "";
    }

    ViewObjectImpl createInstance(String name, DBTransaction transaction) {
        String voClass = root.hasAttribute("class") ? root.getAttribute("class") : ViewObjectImpl.class.getName();
        ViewObjectImpl vo = (ViewObjectImpl)DefinitionReader.newInstance(voClass);
        vo.def = this;
        vo.name = name;
        vo.transaction = transaction;
        vo.variables = new VariableValueManager(variables);
        return vo;
    }

    ViewRowImpl newRow(ViewObjectImpl vo, EntityImpl entity) {
        String rowClass = root.hasAttribute("rowClass") ? root.getAttribute("rowClass") : ViewRowImpl.class.getName();
        ViewRowImpl row = (ViewRowImpl)DefinitionReader.newInstance(rowClass);
        row.viewObject = vo;
        row.entity = entity;
        row.values = new Object[attributes.size()];
        return row;
    }
}
