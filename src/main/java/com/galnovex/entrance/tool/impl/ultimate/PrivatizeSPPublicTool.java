/*
 * Returns guidance for single sign-on from a privatized deployment into the public cloud. It
 * concatenates a leading newline, the content buildAdditionalContent derives from the input, and
 * one Markdown document on localized deployment single sign-on. That document is read through
 * readFileContentFromJar under getUltimatePrefix().
 */
package com.galnovex.entrance.tool.impl.ultimate;

import com.galnovex.entrance.enums.ultimate.UltKKToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

@Component
public class PrivatizeSPPublicTool extends AbstractExtensibleTool {
    @Override
    public String getCode() {
        return UltKKToolName.PRIVATIZE_SINGLE_POINTS_PUBLIC.getCode();
    }

    @Override
    public String getDescription() {
        return "私有化单点登录到公有云";
    }

    @Override
    protected void defineParameters() {

    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        return null;
    }

    @Override
    public String getAuthor() {
        return "author_b";
    }

    @Override
    public String execute(ToolInput input) throws IOException, SQLException {
        // 读取相关文档
        StringBuilder docsContent = new StringBuilder("\n");
        // 获取初始化内容
        String additionalContent = buildAdditionalContent(input, "input");
        docsContent.append(additionalContent);
        // The document name differs from the description string, so renaming either one does not
        // affect the other. The document text follows the input part with no separator.
        docsContent.append(readFileContentFromJar(getUltimatePrefix() + "旗舰版本地化部署单点到公有云实现.md"));
        return docsContent.toString();
    }
}
