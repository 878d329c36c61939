package com.galnovex.entrance.extmcp.premium.impl.sd;

import com.galnovex.entrance.enums.premium.SDToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

/**
 * Returns the guidance document on purchase-contract arrival-deadline warnings. It takes no
 * parameters, and its code comes from SDToolName.
 */
@Component
public class CtpuSendWarningExtensibleTool extends AbstractExtensibleTool {

    @Override
    public String getCode() {
        return SDToolName.CTPUSENDWARNING.getCode();
    }

    @Override
    public String getDescription() {
        return "采购合同发送到货期限预警";
    }

    @Override
    public String getUsageExample() {
        return "采购合同发送到货期限预警";
    }

    @Override
    public String getCategory() {
        return "采购合同发送到货期限预警工具";
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public String getAuthor() {
        return "tooldev";
    }

    @Override
    protected void defineParameters() {
    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        // A leading newline comes before the document text in the returned string.
        StringBuilder docsContent = new StringBuilder("\n");
        // The resource is resolved under the premium prefix in "sd/". A renamed file needs this
        // string updated.
        String resourceName = getExtPremiumPrefix() + "sd/采购合同发送到货期限预警.md";
        docsContent.append(readFileContentFromJar(resourceName));

        return docsContent.toString();
    }

}
