/* Stand-in for Oracle ADF Business Components (no registry serves it): a view object's bind variable values. */
package oracle.jbo.server;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jbo.JboException;

public class VariableValueManager {
    private final Map<String, Object> values = new HashMap<>();

    VariableValueManager(List<String> declared) {
        for (String name : declared) {
            values.put(name, null);
        }
    }

    public Object getVariableValue(String name) {
        return values.get(declared(name));
    }

    public void setVariableValue(String name, Object value) {
        values.put(declared(name), value);
    }

    private String declared(String name) {
        if (!values.containsKey(name)) {
            throw new JboException("Bind variable " + name + " is not declared");
        }
        return name;
    }
}
