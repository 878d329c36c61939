/*
 * Produces script-export guidance as one string. Database description from the injected generator
 * goes into the shared builder first, followed by a fixed tutorial resource read from the jar
 * through the inherited helpers. execute returns the combined text and throws IOException or
 * SQLException back to its caller.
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
public class ExportScriptTool extends AbstractTool {

	@Inject
	private PremiumMetadataDocumentGenerator premiumMetadataDocumentGenerator;

	@Override
	public String getCode() {
		return ToolName.EXPORT_SCRIPT.getCode();
	}

	@Override
	public String getDescription() {
		return "导脚本,数据迁移,item.xml";
	}

	@Override
	public String execute(ToolInput input) throws IOException, SQLException {

		StringBuilder docsContent = new StringBuilder("\n");

		// This must run before the guide is appended so the generator's output leads the result.
		premiumMetadataDocumentGenerator.readDescriptionForDatabase(input, docsContent);

		String resourceName = getPremiumPrefix() + "高级版_通用_如何导脚本_IDEA如何导脚本教程.md";
		// 读取文档内容
		String content = readFileContentFromJar(resourceName);
		docsContent.append(content);

		return docsContent.toString();
	}
}
