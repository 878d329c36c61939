/*
 * Assembles business-implementation guidance from three parts in a fixed order. First comes the
 * generator's database description, then a common platform-interface document, then the
 * implementation-process guide. Both documents are read from the jar by the inherited helper, and
 * the joined string is returned.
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
public class ItfAndImplTool extends AbstractTool {

	@Inject
	private PremiumMetadataDocumentGenerator premiumMetadataDocumentGenerator;

	@Override
	public String getCode() {
		return ToolName.ITF_AND_IMPL.getCode();
	}

	@Override
	public String getDescription() {
		return "业务实现,业务逻辑开发,接口实现";
	}

	@Override
	public Object execute(ToolInput input) throws IOException, SQLException {
		StringBuilder docsContent = new StringBuilder("\n");

		premiumMetadataDocumentGenerator.readDescriptionForDatabase(input, docsContent);

		String commonResourceName = getPremiumPrefix() + "高级版_平台通用接口说明.md";

		// 读取通用文档内容
		String commonContent = readFileContentFromJar(commonResourceName);
		// The common document goes in before the specific guide; swapping these lines swaps their
		// order in the output.
		docsContent.append(commonContent);

		String resourceName = getPremiumPrefix() + "高级版_通用_开发业务实现流程.md";

		// 读取文档内容
		String content = readFileContentFromJar(resourceName);

		// 组装成最终的文本内容
		docsContent.append(content);

		return docsContent.toString();
	}
}
