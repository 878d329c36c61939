/*
 * Serves pull- and push-document front-end requests. It fills a builder with the generator's
 * database description and then appends a single fixed Markdown guide read from the jar. The
 * result is one string, returned from execute; read or database failures surface as the declared
 * exceptions.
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
public class FetchFrontTool extends AbstractTool {

	@Inject
	private PremiumMetadataDocumentGenerator premiumMetadataDocumentGenerator;

	@Override
	public String getCode() {
		return ToolName.FETCH_FRONT.getCode();
	}

	@Override
	public String getDescription() {
		// Six comma-separated keyword entries, three for pull and three for push front ends.
		return "生成拉单前端,拉单前端模板,某某拉单前端,生成推单前端,推单模板前端,某某推单前端";
	}

	@Override
	public String execute(ToolInput input) throws IOException, SQLException {

		StringBuilder docsContent = new StringBuilder("\n");

		premiumMetadataDocumentGenerator.readDescriptionForDatabase(input, docsContent);

		// The guide name is fixed; input parameters affect only what the generator writes.
		String resourceName = getPremiumPrefix() + "高级版_通用_拉单前端_开发拉单前端流程.md";

		// 读取文档内容
		String content = readFileContentFromJar(resourceName);

		// 组装成最终的文本内容
		docsContent.append(content);

		return docsContent.toString();
	}
}
