/* Stand-in for Oracle ADF Business Components (no registry serves it): an attribute list to create a row with. */
package oracle.jbo;

import java.util.LinkedHashMap;
import java.util.Map;

public class NameValuePairs implements AttributeList {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public Object getAttribute(String name) {
        return values.get(name);
    }

    public void setAttribute(String name, Object value) {
        values.put(name, value);
    }

    public String[] getAttributeNames() {
        return values.keySet().toArray(new String[0]);
    }
}
