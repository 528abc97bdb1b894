/*
 * Provides a resource bundle with one entry, mapping the key "null" to the string "null".
 */
package zalrevel.view.bundle;

import java.util.ListResourceBundle;

public class Resource extends ListResourceBundle {
    private static final Object[][] contents = {
            { "null", "null" },
    };

    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy.
        return contents;
    }
}
