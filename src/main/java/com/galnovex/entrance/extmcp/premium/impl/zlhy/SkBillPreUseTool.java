/*
 * Serves a packaged Markdown template on reserving and releasing bills against a payment request,
 * keyed by an enum constant, with no declared parameters and an input that goes unread.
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
public class SkBillPreUseTool extends AbstractExtensibleTool {
    private static final Logger logger = LoggerFactory.getLogger(SkBillPreUseTool.class);

    @Override
    public String getCode() {
        return ZLHYToolName.SK_BILL_PRE_USE.getCode();
    }

    @Override
    public String getDescription() {
        return "付款申请单对接司库票据占用释放";
    }


    @Override
    protected void defineParameters() {

    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        // The returned string is a newline followed by the file content, and the relative path is
        // concatenated onto the prefix with no separator added.
        StringBuilder docsContent = new StringBuilder("\n");
        String resourceName = getExtPremiumPrefix()+"zlhy/报销单对接司库票据占用释放.md";
        docsContent.append(readFileContentFromJar(resourceName));
        return  docsContent.toString();
    }
}
