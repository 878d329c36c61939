/*
 * Answers both pull-document and push-document back-end requests with one text block. The injected
 * generator writes database description into the builder, then one fixed Markdown guide from the
 * jar is appended. The same guide is returned whichever of the two kinds was asked for.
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
public class FetchBackTool extends AbstractTool {

	@Inject
	private PremiumMetadataDocumentGenerator premiumMetadataDocumentGenerator;

	@Override
	public String getCode() {
		return ToolName.FETCH_BACK.getCode();
	}
	@Override
	public String getDescription() {
		// A comma-separated list of six keyword entries, half for pull and half for push back
		// ends.
		return "生成拉单后端,拉单后端模板,某某拉单后端,生成推单后端,推单模板后端,某某推单后端";
	}

	@Override
	public String execute(ToolInput input) throws IOException, SQLException{

		StringBuilder docsContent = new StringBuilder("\n");

		premiumMetadataDocumentGenerator.readDescriptionForDatabase(input, docsContent);

		// Only the prefix comes from the base class; nothing in the input changes which guide is
		// read.
		String resourceName = getPremiumPrefix() + "高级版_通用_推拉单后端_开发推拉单后端流程.md";

		// 读取文档内容
		String content = readFileContentFromJar(resourceName);


		// 组装成最终的文本内容
		docsContent.append(content);

		return docsContent.toString();
	}
}
