/*
 * Serves a packaged Markdown template on linking purchase arrival bills to an external inspection
 * system; the code comes from an enum constant, no parameters are declared, and executeInternal
 * does not read its input.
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

/**
 * 采购到货单对接LIMS实现请检业务
 */
@Component
public class DH23ToLims extends AbstractExtensibleTool {
    private static final Logger logger = LoggerFactory.getLogger(DH23ToLims.class);

    @Override
    public String getCode() {
        return ZLHYToolName.DH23ToLims.getCode();
    }

    @Override
    public String getDescription() {
        return "采购到货单对接LIMS实现请检业务";
    }


    @Override
    protected void defineParameters() {

    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        // The returned text is "\n" followed by the file content, and the relative path is
        // appended to getExtPremiumPrefix() with no separator added.
        StringBuilder docsContent = new StringBuilder("\n");
        String resourceName = getExtPremiumPrefix() + "zlhy/采购到货单对接LIMS实现检验功能模板.md";
        docsContent.append(readFileContentFromJar(resourceName));
        return docsContent.toString();
    }
}
