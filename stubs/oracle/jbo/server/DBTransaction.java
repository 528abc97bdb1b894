/* Stand-in for Oracle ADF Business Components (no registry serves it): the one JDBC connection of an application module, its entities by key, commit and rollback. */
package oracle.jbo.server;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.jbo.JboException;
import oracle.jbo.Key;

public class DBTransaction {
    private static final Pattern CALL =
        Pattern.compile("\\s*begin\\s+\\?\\s*:=\\s*(.*?);\\s*end;\\s*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    private final Connection connection;
    private final Map<String, Map<Key, EntityImpl>> entities = new HashMap<>();
    final Set<EntityImpl> pending = new LinkedHashSet<>();
    final List<ViewObjectImpl> views = new ArrayList<>();

    /**
     * ADF's DBTransaction is an interface that an application module hands out; this stub is a
     * class that opens its own JDBC connection, with auto-commit off.
     */
    public DBTransaction(String url, String user, String password) {
        Properties settings = new Properties();
        settings.setProperty("user", user);
        settings.setProperty("password", password);
        settings.setProperty("stringtype", "unspecified");
        try {
            connection = DriverManager.getConnection(url, settings);
            connection.setAutoCommit(false);
        } catch (SQLException e) {
            throw new JboException(e);
        }
    }

    Map<Key, EntityImpl> entities(String entityDef) {
        return entities.computeIfAbsent(entityDef, name -> new HashMap<>());
    }

    List<Object[]> query(String sql, List<Object> params) {
        try {
            return run(sql, params);
        } catch (SQLException e) {
            throw new JboException(e);
        }
    }

    /** Runs one statement and returns its rows; a failing statement is undone alone and the transaction goes on, as on Oracle. */
    private List<Object[]> run(String sql, List<Object> params) throws SQLException {
        Savepoint statement = connection.setSavepoint();
        List<Object[]> rows = new ArrayList<>();
        try (PreparedStatement st = connection.prepareStatement(sql)) {
            for (int i = 0; i < params.size(); i++) {
                st.setObject(i + 1, AttributeDefImpl.toJdbc(params.get(i)));
            }
            if (st.execute()) {
                ResultSet rs = st.getResultSet();
                while (rs.next()) {
                    Object[] row = new Object[rs.getMetaData().getColumnCount()];
                    for (int c = 0; c < row.length; c++) {
                        row[c] = rs.getObject(c + 1);
                    }
                    rows.add(row);
                }
            }
        } catch (SQLException e) {
            connection.rollback(statement);
            throw e;
        }
        connection.releaseSavepoint(statement);
        return rows;
    }

    /**
     * A statement for "begin ? := f(..);end;": f's result is parameter 1, its arguments are
     * parameters 2 on, and getObject(1) gives the result as the JDBC type registered for it.
     */
    public CallableStatement createCallableStatement(String sql, int noRowsPrefetch) {
        // noRowsPrefetch is ignored, and only one function call in this form is accepted, run as a
        // SELECT; ADF returns a real CallableStatement from the connection's prepareCall for any
        // statement.
        Matcher call = CALL.matcher(sql);
        if (!call.matches()) {
            throw new JboException("Not a function call: " + sql);
        }
        String select = "SELECT " + call.group(1);
        Map<Integer, Object> args = new TreeMap<>();
        Object[] result = new Object[2];
        return (CallableStatement)Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { CallableStatement.class }, (proxy, method, a) -> {
            switch (method.getName()) {
            case "registerOutParameter":
                result[0] = a[1];
                return null;
            case "setObject":
                args.put((Integer)a[0], a[1]);
                return null;
            case "executeUpdate":
                Object value = run(select, new ArrayList<>(args.values())).get(0)[0];
                int type = (Integer)result[0];
                result[1] = value == null ? null : type == Types.VARCHAR ? value.toString()
                    : type == Types.NUMERIC ? new BigDecimal(value.toString()) : value;
                return 0;
            case "getObject":
                return result[1];
            case "close":
                return null;
            default:
                throw new UnsupportedOperationException(method.getName());
            }
        });
    }

    /** Posts every pending change through its entity's doDML and commits; a failed post leaves the transaction and its entities as they were. */
    public void commit() {
        // No entity or transaction validation runs before posting, unlike ADF's commit.
        Map<EntityImpl, Object[]> unposted = new HashMap<>();
        for (EntityImpl entity : pending) {
            unposted.put(entity, entity.values.clone());
        }
        try {
            Savepoint post = connection.setSavepoint();
            try {
                for (EntityImpl entity : new ArrayList<>(pending)) {
                    entity.post();
                }
            } catch (RuntimeException e) {
                connection.rollback(post);
                unposted.forEach((entity, values) -> entity.values = values);
                throw e;
            }
            connection.commit();
        } catch (SQLException e) {
            throw new JboException(e);
        }
        for (EntityImpl entity : pending) {
            entity.committed();
        }
        pending.clear();
    }

    /** Undoes every change and queries the module's view objects again, so rows it discarded are no longer listed. */
    public void rollback() {
        try {
            connection.rollback();
        } catch (SQLException e) {
            throw new JboException(e);
        }
        for (EntityImpl entity : pending) {
            entity.rolledBack();
        }
        pending.clear();
        for (ViewObjectImpl view : views) {
            view.executeQuery();
        }
    }

    void close() {
        try {
            connection.close();
        } catch (SQLException e) {
            throw new JboException(e);
        }
    }
}
