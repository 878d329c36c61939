/*
 * Registers a premium-tier tool that answers requests about pushing messages to a workspace,
 * to-dos or work notices. Its execute builds one reply: a leading newline, then a markdown guide
 * bundled in the jar, then database-derived descriptions that the injected generator writes for
 * the given input.
 */
package com.galnovex.entrance.tool.impl.premium;

import com.galnovex.entrance.enums.premium.ToolName;
import com.galnovex.entrance.tool.AbstractTool;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.metadata.PremiumMetadataDocumentGenerator;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;
import org.noear.solon.annotation.Inject;

@Component
public class SendMsgTool extends AbstractTool {

    @Inject
    private PremiumMetadataDocumentGenerator premiumMetadataDocumentGenerator;

    @Override
    public String getCode() {
        return ToolName.SENDMSG_BIP.getCode();
    }

    @Override
    public String getDescription() {
        return "友空间消息,高级版发送消息到友空间,发消息到工作通知,发消息到待办事项,推送代办消息";
    }

    @Override
    public String execute(ToolInput input) throws IOException, SQLException {
        StringBuilder docsContent = new StringBuilder("\n");
        // The resource path is the premium prefix joined with a fixed guide file name, so the file
        // must ship inside the jar under that prefix.
        String resourceName = getPremiumPrefix() + "高级版_通用_消息推友空间_集成开发消息推送友空间流程.md";
        docsContent.append(readFileContentFromJar(resourceName));
        // The generator appends into the same builder, which places the metadata after the guide
        // text.
        premiumMetadataDocumentGenerator.readDescriptionForDatabase(input,docsContent);
        return docsContent.toString();
    }
}
