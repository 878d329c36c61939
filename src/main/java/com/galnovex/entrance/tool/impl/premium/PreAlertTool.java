/*
 * Answers alert-generation requests with a single string. Database description from the injected
 * generator is written into the builder first, then a fixed message-alert guide read from the jar
 * is appended. Exceptions from either step propagate out of execute.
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
public class PreAlertTool extends AbstractTool {

	@Inject
	private PremiumMetadataDocumentGenerator premiumMetadataDocumentGenerator;

	@Override
	public String getCode() {
		return ToolName.PRE_ALERT.getCode();
	}

	@Override
	public String getDescription() {
		// Three comma-separated keyword entries for alert requests.
		return "生成预警,预警模板,某某预警";
	}

	@Override
	public String execute(ToolInput input) throws IOException, SQLException {

		StringBuilder docsContent = new StringBuilder("\n");

		premiumMetadataDocumentGenerator.readDescriptionForDatabase(input, docsContent);

		// Unlike most sibling resources, this name has no common-category segment after the
		// prefix.
		String resourceName = getPremiumPrefix() + "高级版_预警_开发消息预警流程.md";

		// 读取文档内容
		String content = readFileContentFromJar(resourceName);

		// 组装成最终的文本内容
		docsContent.append(content);

		return docsContent.toString();
	}
}
