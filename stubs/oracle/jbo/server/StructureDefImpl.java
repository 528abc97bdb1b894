/* Stand-in for Oracle ADF Business Components (no registry serves it): what entity and view definitions share. */
package oracle.jbo.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import oracle.jbo.JboException;

import org.w3c.dom.Element;

public abstract class StructureDefImpl {
    private static final Pattern BIND = Pattern.compile("(?<![:\\w]):(\\w+)");

    final String fullName;
    final Element root;
    final List<AttributeDefImpl> attributes = new ArrayList<>();

    StructureDefImpl(String fullName) {
        this.fullName = fullName;
        root = DefinitionReader.read(fullName);
    }

    /** Reads the attributes, each element's position being its index; Variable elements aside. */
    void readAttributes(EntityDefImpl entity) {
        for (Element e : DefinitionReader.children(root)) {
            if (!e.getTagName().equals("Variable")) {
                attributes.add(new AttributeDefImpl(e, attributes.size(), entity));
            }
        }
    }

    AttributeDefImpl find(String name) {
        for (AttributeDefImpl a : attributes) {
            if (a.name.equals(name)) {
                return a;
            }
        }
        throw new JboException("No attribute " + name + " in " + fullName);
    }

    /** Replaces each :Name in the condition by ?, adding the value of Name to params. */
    static String bind(String condition, Function<String, Object> values, List<Object> params) {
        if (condition == null) {
            return null;
        }
        Matcher m = BIND.matcher(condition);
        StringBuilder sql = new StringBuilder();
        while (m.find()) {
            params.add(values.apply(m.group(1)));
            m.appendReplacement(sql, "?");
        }
        return m.appendTail(sql).toString();
    }

    /** The WHERE clause of the conditions that are there, or nothing. */
    static String where(String... conditions) {
        String all = Arrays.stream(conditions).filter(Objects::nonNull).collect(Collectors.joining(" AND "));
        return all.isEmpty() ? "" : " WHERE " + all;
    }
}
