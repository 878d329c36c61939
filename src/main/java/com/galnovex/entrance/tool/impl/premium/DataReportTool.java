/*
 * Builds the text answer for a data-report request as a Solon component. The injected metadata
 * generator is handed a fresh builder first. A fixed Markdown guide, read from the jar with the
 * inherited helpers, is then appended to it. The joined string is returned, and IOException or
 * SQLException from either step goes to the caller.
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
public class DataReportTool extends AbstractTool {

	@Inject
	private PremiumMetadataDocumentGenerator premiumMetadataDocumentGenerator;

	@Override
	public String getCode() {
		return ToolName.DATA_REPORT.getCode();
	}

	@Override
	public String getDescription() {
		return "生成报表后端,报表模板后端,某某报表后端,数据加工";
	}

	@Override
	public String execute(ToolInput input) throws IOException, SQLException {

		// The result always starts with this newline, even when the generator adds nothing and the
		// guide is empty.
		StringBuilder docsContent = new StringBuilder("\n");

		premiumMetadataDocumentGenerator.readDescriptionForDatabase(input, docsContent);

		String resourceName = getPremiumPrefix() + "高级版_通用_数据报表后端_开发数据报表后端流程.md";

		// 读取文档内容
		String content = readFileContentFromJar(resourceName);

		docsContent.append(content);

		return docsContent.toString();
	}
}
