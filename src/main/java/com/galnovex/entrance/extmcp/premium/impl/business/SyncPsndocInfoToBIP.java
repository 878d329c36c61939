/*
 * Returns a bundled markdown guide read from the jar, after a leading newline, without reading the
 * input or querying a database.
 */
package com.galnovex.entrance.extmcp.premium.impl.business;

import com.galnovex.entrance.enums.premium.BusinessToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

/**
 * 同步员工信息到BIP
 */
@Component
public class SyncPsndocInfoToBIP extends AbstractExtensibleTool {

    /**
     * Left empty, so no parameters are declared and the input passed to executeInternal is never
     * read.
     */
    @Override
    protected void defineParameters() {

    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        StringBuilder result = new StringBuilder();
        result.append("\n");
        String resourceName = getExtPremiumPrefix() + "business/基础数据_集成_员工信息同步旗舰版.md";
        String template = readFileContentFromJar(resourceName);
        result.append(template);
        return result.toString();
    }

    @Override
    public String getCode() {
        return BusinessToolName.SYNCPSNDOCTOBIP.getCode();
    }

}
