/*
 * Produces business-plugin and listener guidance text. execute reaches the injected generator
 * through a private wrapper, so database description fills the builder first. A fixed
 * plugin-development guide read from the jar is appended after it. The combined string is
 * returned, and database or read failures are thrown to the caller.
 */
package com.galnovex.entrance.tool.impl.premium;

import com.galnovex.entrance.enums.premium.ToolName;
import com.galnovex.entrance.tool.AbstractTool;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.metadata.PremiumMetadataDocumentGenerator;
import com.galnovex.entrance.util.JdbcUtil;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;
import org.noear.solon.annotation.Inject;

@Component
public class ListenerTool extends AbstractTool {

	@Inject
	private PremiumMetadataDocumentGenerator premiumMetadataDocumentGenerator;

	@Inject
	JdbcUtil jdbcUtil;

	@Override
	public String getCode() {
		return ToolName.LISTENER.getCode();
	}

	@Override
	public String getDescription() {
		return "生成业务插件,业务插件模板,某某业务插件，业务监听";
	}

	@Override
	public String execute(ToolInput input) throws IOException, SQLException  {

		StringBuilder docsContent = new StringBuilder("\n");

		// This goes through the local wrapper rather than calling the generator directly; the
		// effect is the same.
		readDescriptionForDatabase(input, docsContent);

		String resourceName = getPremiumPrefix() + "高级版_通用_业务插件_开发业务插件流程.md";

		// 读取文档内容
		String content = readFileContentFromJar(resourceName);

		// 组装成最终的文本内容
		docsContent.append(content);

		return docsContent.toString();
	}

	/**
	 * Forwards both arguments unchanged to the injected generator and declares only SQLException,
	 * which it passes on.
	 */
	private void readDescriptionForDatabase(ToolInput input, StringBuilder docsContent) throws SQLException {
		premiumMetadataDocumentGenerator.readDescriptionForDatabase(input, docsContent);
	}
}
