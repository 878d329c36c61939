/*
 * A Solon component tool, coded by SCBUToolName.SendEmail, that registers six named parameters:
 * four required and two optional. When executed, it returns the text of one bundled markdown
 * resource under the scbu folder. The getters supply fixed metadata, and defineParameters
 * describes the expected email fields through ToolParameter builders.
 */
package com.galnovex.entrance.extmcp.premium.impl.scbu;

import com.galnovex.entrance.enums.premium.SCBUToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;
import com.galnovex.entrance.tool.ext.ToolParameter;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

@Component
public class SendEmailTool extends AbstractExtensibleTool {

    private static final String LOCAL_PRE_PATH = "doc/premium/scbu/";


    @Override
    public String getCode() {
        return SCBUToolName.SendEmail.getCode();
    }

    @Override
    public String getDescription() {
        return "发送邮件工具，支持抄送和附件发送";
    }

    @Override
    public String getCategory() {
        return "邮件工具";
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public String getAuthor() {
        return "SCBU";
    }

    @Override
    public String getUsageExample() {
        return "提供邮件参数来发送邮件";
    }

    @Override
    protected void defineParameters() {
        // Each entry uses the same string as its map key and as its builder name. The from,
        // subject and content entries are single required String values.
        addParameter("from", ToolParameter.builder()
                .name("from")
                .description("发送人邮箱")
                .type(String.class)
                .required(true)
                .build());

        // The to parameter is typed String[] so that several recipients can be given, and it is
        // required, unlike cc.
        addParameter("to", ToolParameter.builder()
                .name("to")
                .description("接收人邮箱数组")
                .type(String[].class)
                .required(true)
                .build());

        // This is one of two optional entries, together with attachments. Only from, to, subject
        // and content are marked required.
        addParameter("cc", ToolParameter.builder()
                .name("cc")
                .description("抄送人邮箱数组")
                .type(String[].class)
                .required(false)
                .build());

        addParameter("subject", ToolParameter.builder()
                .name("subject")
                .description("邮件主题")
                .type(String.class)
                .required(true)
                .build());

        addParameter("content", ToolParameter.builder()
                .name("content")
                .description("邮件内容")
                .type(String.class)
                .required(true)
                .build());

        // Attachments are typed as a plain Object[]. The fileName and filePath shape of each
        // element is stated only in the description text and is not expressed by the type.
        addParameter("attachments", ToolParameter.builder()
                .name("attachments")
                .description("附件信息数组，每个附件包含fileName和filePath")
                .type(Object[].class)
                .required(false)
                .build());
    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {

        // The resource path is the base-class premium prefix followed by scbu/ and the file name.
        // The text read from it is the whole result, with no leading newline, and read errors are
        // thrown as IOException or SQLException.
        String resourceName = getExtPremiumPrefix() + "scbu/邮件通知_开发邮件通知及demo代码模板.md";
        return readFileContentFromJar(resourceName);
    }



}
