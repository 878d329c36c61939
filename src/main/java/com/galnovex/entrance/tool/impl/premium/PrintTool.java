/*
 * Produces print-template guidance text. The injected generator writes database description into a
 * builder seeded with a newline. A fixed print-development guide from the jar is then appended,
 * and the result is returned as one string, or IOException or SQLException is thrown.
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
public class PrintTool extends AbstractTool {

	@Inject
	private PremiumMetadataDocumentGenerator premiumMetadataDocumentGenerator;

	@Override
	public String getCode() {
		return ToolName.PRINT.getCode();
	}

	@Override
	public String getDescription() {
		// Three comma-separated keyword entries for print requests.
		return "生成打印,打印模板,某某打印";
	}

	@Override
	public String execute(ToolInput input) throws IOException, SQLException {

		StringBuilder docsContent = new StringBuilder("\n");

		premiumMetadataDocumentGenerator.readDescriptionForDatabase(input, docsContent);

		// Fixed guide name; no input value changes which resource is read.
		String resourceName = getPremiumPrefix() + "高级版_通用_打印_开发打印流程.md";

		// 读取文档内容
		String content = readFileContentFromJar(resourceName);

		// 组装成最终的文本内容
		docsContent.append(content);

		return docsContent.toString();
	}
}
