/*
 * Serves a packaged Markdown template on handling an exchange through a sales return, with its
 * code taken from an enum constant and an empty parameter list, so the call input has no effect.
 */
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
public class Change4CTool extends AbstractExtensibleTool {
    private static final Logger logger = LoggerFactory.getLogger(Change4CTool.class);

    @Override
    public String getCode() {
        return ZLHYToolName.Change4C.getCode();
    }

    @Override
    public String getDescription() {
        return "销售退货实现换货业务";
    }


    @Override
    protected void defineParameters() {

    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        // The result is "\n" plus the file content; the relative path is concatenated directly
        // onto getExtPremiumPrefix(), so that prefix must supply any trailing slash.
        StringBuilder docsContent = new StringBuilder("\n");
        String resourceName = getExtPremiumPrefix()+"zlhy/销售出库退货业务实现换货业务模板.md";
        docsContent.append(readFileContentFromJar(resourceName));
        return docsContent.toString();
    }
}
