/*
 * Contract every tool meets: a lookup code, a description, and execution on a ToolInput.
 */
package com.galnovex.entrance.tool;

import java.io.IOException;
import java.sql.SQLException;

public interface Tool {

    String getCode();

    String getDescription();

    /**
     * 执行工具功能
     */
    Object execute(ToolInput input) throws IOException, SQLException;
}
