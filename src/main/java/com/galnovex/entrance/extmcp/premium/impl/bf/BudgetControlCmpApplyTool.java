/*
 * Returns guide text for the tool coded BFToolName.BUDGET_CMP_APPLY. It uses the same three-part
 * layout as the other bf tools that read extra input: a leading newline, the derived text, then
 * the resource body.
 */
package com.galnovex.entrance.extmcp.premium.impl.bf;

import com.galnovex.entrance.enums.premium.BFToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

@Component
public class BudgetControlCmpApplyTool extends AbstractExtensibleTool {

    /**
     * Left empty, so no parameters are declared, though the four keys are still passed to
     * buildAdditionalContent.
     */
    @Override
    protected void defineParameters() {

    }
    @Override
    public String getDescription() {
        return "付款申请提交和审批通过时受旗舰版预算控制";
    }

    @Override
    protected String executeInternal(ToolInput toolInput) throws IOException, SQLException {
        // One StringBuilder holds the three appends, and their order sets where the derived text
        // sits relative to the guide.
        StringBuilder docsContent = new StringBuilder();
        docsContent.append("\n");
        /* 查询id并附加说明 */
        docsContent.append(buildAdditionalContent(toolInput, "billname",
                "modulecode", "componentcode","entitycode"));
        String resourceName = getExtPremiumPrefix()+"bf/付款申请提交和审批通过时受旗舰版预算控制.md";
        docsContent.append(readFileContentFromJar(resourceName));
        return docsContent.toString();
    }

    @Override
    public String getCode(){
        return BFToolName.BUDGET_CMP_APPLY.getCode();
    }
}
