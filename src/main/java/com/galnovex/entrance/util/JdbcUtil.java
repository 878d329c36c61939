/*
 * Runs one parameterised query on the injected DataSource and returns each row as a HashMap keyed
 * by the upper-cased column label. A failure to obtain a connection becomes
 * DatabaseConnectionException, which keeps the message but not the cause. Failures after
 * connecting propagate as SQLException, and the connection, statement and result set are closed in
 * every case.
 */
package com.galnovex.entrance.util;

import com.galnovex.entrance.tool.exception.DatabaseConnectionException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.noear.solon.annotation.Component;
import org.noear.solon.annotation.Inject;

/**
 * DESIGN库查询工具，结果的键为大写列名
 */
@Component
public class JdbcUtil {

    @Inject
    private DataSource dataSource;

    public List<Map<String, Object>> executeQuery(String sql, Object[] params) throws SQLException {
        Connection conn;
        try {
            conn = dataSource.getConnection();
        } catch (SQLException e) {
            throw new DatabaseConnectionException("获取数据库连接失败: " + e.getMessage());
        }
        // Listing the already-open conn in try-with-resources closes it even when prepareStatement
        // or the query throws.
        try (conn; PreparedStatement ps = conn.prepareStatement(sql)) {
            if (params != null) {
                // JDBC placeholders are numbered from 1, so params[0] binds the first "?". A null
                // params array binds nothing.
                for (int i = 0; i < params.length; i++) {
                    ps.setObject(i + 1, params[i]);
                }
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            try (ResultSet rs = ps.executeQuery()) {
                ResultSetMetaData meta = rs.getMetaData();
                while (rs.next()) {
                    Map<String, Object> row = new HashMap<>();
                    for (int i = 1; i <= meta.getColumnCount(); i++) {
                        // Labels are upper-cased, so an alias "id" is read back as "ID". Two
                        // labels differing only in case share one key, and the later column wins.
                        row.put(meta.getColumnLabel(i).toUpperCase(), rs.getObject(i));
                    }
                    rows.add(row);
                }
            }
            return rows;
        }
    }
}
