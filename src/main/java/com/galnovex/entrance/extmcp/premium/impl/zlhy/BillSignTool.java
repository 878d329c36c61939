package com.galnovex.entrance.extmcp.premium.impl.zlhy;

import com.galnovex.entrance.enums.premium.ZLHYToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component
public class BillSignTool extends AbstractExtensibleTool {
    private static final Logger logger = LoggerFactory.getLogger(BillSignTool.class);

    @Override
    public String getCode() {
        return ZLHYToolName.Autosign.getCode();
    }

    @Override
    public String getDescription() {
        return "单据自动签字，单据自动审批";
    }


    @Override
    protected void defineParameters() {
    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        logger.info("记录日志");

        // The controller puts the bill type under billtype. The cast throws ClassCastException if
        // it holds a value that is not a String.
        String name = (String) input.getParameter("billtype");

        StringBuilder docsContent = new StringBuilder("\n");
        // A null name is appended as the text "null". The name runs straight into the template, so
        // billtype "X" gives "\nX" followed by the file content.
        docsContent.append(name);

        // Must match the jar resource name exactly.
        String resourceName = getExtPremiumPrefix()+"zlhy/供应链模块单据自动签字代码模板.md";
        docsContent.append(readFileContentFromJar(resourceName));
        return docsContent.toString();
    }
}
