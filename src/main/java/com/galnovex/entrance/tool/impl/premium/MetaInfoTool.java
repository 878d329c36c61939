/*
 * Returns only database metadata text. The injected generator writes into a builder that starts
 * with a newline, and that content is returned as is. No jar resource is read.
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
public class MetaInfoTool extends AbstractTool {

	@Inject
	private PremiumMetadataDocumentGenerator premiumMetadataDocumentGenerator;

	@Override
	public String getCode() {
		return ToolName.META_INFO.getCode();
	}

	@Override
	public String getDescription() {
		return "元数据信息工具";
	}

	@Override
	public String execute(ToolInput input) throws IOException, SQLException {

		StringBuilder docsContent = new StringBuilder("\n");

		premiumMetadataDocumentGenerator.readDescriptionForDatabase(input, docsContent);

		// If the generator writes nothing, the result is just a newline.
		return docsContent.toString();
	}
}
