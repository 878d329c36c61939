/*
 * A Solon component tool, keyed by SDLibinToolName.ApprovePoints, with a single required String
 * parameter named billname. When executed, it returns one markdown resource from the sd folder,
 * prefixed by a newline. The metadata getters return constant strings, and the result is built
 * with the base-class prefix and jar reader.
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
public class ApprovePointsExtensibleTool extends AbstractExtensibleTool {

    @Override
    public String getCode() {
        return SDLibinToolName.ApprovePoints.getCode();
    }

    @Override
    public String getDescription() {
        return "开发一个共享审核要点";
    }

    @Override
    public String getCategory() {
        return "共享审核要点";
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
        // This is the only registered parameter. It is typed String and marked required.
        addParameter("billname", ToolParameter.builder()
                .name("billname")
                .description("单据名称")
                .type(String.class)
                .required(true)
                .build());
    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        // The builder starts with "\n", so the returned text always begins with a line break. For
        // example, resource text "X" becomes "\nX".
        StringBuilder docsContent = new StringBuilder("\n");

        String resourceName = getExtPremiumPrefix() + "sd/共享审核要点.md";
        // The resource path joins the base-class prefix, sd/ and the file name. Any IOException or
        // SQLException from reading it propagates, and no partial text is returned.
        docsContent.append(readFileContentFromJar(resourceName));

        return docsContent.toString();
    }


}
