/*
 * Returns a fixed description and a guide built from a bundled markdown template, followed by
 * database descriptions that the injected metadata generator writes for the given input.
 */
package com.galnovex.entrance.extmcp.premium.impl.business;

import com.galnovex.entrance.enums.premium.BusinessToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;
import com.galnovex.entrance.tool.metadata.PremiumMetadataDocumentGenerator;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;
import org.noear.solon.annotation.Inject;

/**
 * 友空间消息
 */
@Component
public class SendMsgTool extends AbstractExtensibleTool {

    @Inject
    private PremiumMetadataDocumentGenerator premiumMetadataDocumentGenerator;

    @Override
    public String getDescription() {
        // Plain text used as the tool's description; it lists several phrasings of the same
        // messaging request, separated by commas.
        return "友空间消息,高级版发送消息到友空间,发消息到工作通知,发消息到待办事项,推送代办消息";
    }

    /**
     * 执行工具的主要逻辑
     */
    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        StringBuilder result = new StringBuilder();
        result.append("\n");
        // The file name is joined to the base class's premium prefix, so the template must sit in
        // that prefix's business folder.
        String resourceName = getExtPremiumPrefix() + "business/高级版_通用_消息推友空间_集成开发消息推送友空间流程.md";
        String template = readFileContentFromJar(resourceName);
        result.append(template);
        // Writes into the builder after the template, so the output is always a newline, the
        // template, then the descriptions.
        premiumMetadataDocumentGenerator.readDescriptionForDatabase(input,result);
        return result.toString();
    }

    @Override
    public String getCode() {
        return BusinessToolName.SENDMSG_BIP.getCode();
    }
}
