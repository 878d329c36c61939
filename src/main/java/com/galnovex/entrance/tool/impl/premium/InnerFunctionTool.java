/*
 * Answers custom-formula requests with one text block. The injected generator contributes database
 * description first, then a fixed formula-development guide is read from the jar and appended. Any
 * IOException or SQLException aborts the call with no partial text returned.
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
public class InnerFunctionTool extends AbstractTool {

	@Inject
	private PremiumMetadataDocumentGenerator premiumMetadataDocumentGenerator;

	@Override
	public String getCode() {
		return ToolName.INNER_FUNCTION.getCode();
	}

	@Override
	public String getDescription() {
		// Three comma-separated keyword entries describing when this tool applies.
		return "生成自定义公式,自定义公式模板,某某自定义公式";
	}

	@Override
	public String execute(ToolInput input) throws IOException, SQLException {

		StringBuilder docsContent = new StringBuilder("\n");

		premiumMetadataDocumentGenerator.readDescriptionForDatabase(input, docsContent);

		// The prefix comes from the base class, and the file name is constant.
		String resourceName = getPremiumPrefix() + "高级版_通用_自定义公式_开发自定义公式流程.md";

		// 读取文档内容
		String content = readFileContentFromJar(resourceName);

		// 组装成最终的文本内容
		docsContent.append(content);
		return docsContent.toString();
	}

}
