/*
 * A Solon component tool, identified by SDLibinToolName.archiveBill, that registers one required
 * String parameter, billname. When executed, it returns a leading newline plus the text of one
 * bundled markdown resource under sd. The other getters return fixed descriptive strings, and the
 * result comes from the base-class prefix and file reader.
 */
package com.galnovex.entrance.extmcp.premium.impl.sd;

import com.galnovex.entrance.enums.premium.SDLibinToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;
import com.galnovex.entrance.tool.ext.ToolParameter;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

@Component
public class ArchiveBillExtensibleTool extends AbstractExtensibleTool {

    @Override
    public String getCode() {
        return SDLibinToolName.archiveBill.getCode();
    }

    @Override
    public String getDescription() {
        return "电子档案归档客开单据或者不支持的单据";
    }

    @Override
    public String getCategory() {
        return "电子档案归档单据";
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public String getAuthor() {
        return "developer";
    }

    @Override
    public String getUsageExample() {
        return "提供参数name和age来使用此工具";
    }

    @Override
    protected void defineParameters() {
        // The billname parameter is the single declared parameter, and a caller must supply it
        // because it is marked required.
        addParameter("billname", ToolParameter.builder()
                .name("billname")
                .description("单据名称")
                .type(String.class)
                .required(true)
                .build());
    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        // Seeding the result with a newline separates the resource text from whatever precedes it.
        // For example, the text "doc" is returned as "\ndoc".
        StringBuilder docsContent = new StringBuilder("\n");

        String resourceName = getExtPremiumPrefix() + "sd/电子档案归档业务实现步骤.md";
        // The full path is getExtPremiumPrefix() + "sd/" + the file name. Errors from the jar read
        // reach the caller through the declared exceptions.
        docsContent.append(readFileContentFromJar(resourceName));

        return docsContent.toString();
    }


}
