/*
 * Returns reference text for syncing business units to an external HR system. execute overrides
 * the base method and joins a newline, extra content built from the input under the key "input",
 * and a markdown guide read from the jar under the ultimate prefix. No parameters are declared.
 */
package com.galnovex.entrance.tool.impl.ultimate;

import com.galnovex.entrance.enums.ultimate.UltKKToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

/**
 * 业务单元同步北森系统工具类
 * 
 * 
 */
@Component
public class BusinessUnitSyncBeisenTool extends AbstractExtensibleTool {

	@Override
	public String getCode() {
		return UltKKToolName.BUSINESS_UNIT_SYNC_BEISEN.getCode();
	}
	
	@Override
	public String getDescription() {
		return "业务单元同步北森系统";
	}
	
	@Override
	protected void defineParameters() {
		
	}

	@Override
	protected String executeInternal(ToolInput input) throws IOException, SQLException {
		return null;
	}
	
	@Override
	public String getAuthor() {
		return "author_c";
	}

	@Override
	public String execute(ToolInput input) throws IOException, SQLException {
        StringBuilder docsContent = new StringBuilder("\n");
        // The extra content for the single key "input" is placed ahead of the guide.
        docsContent.append(buildAdditionalContent(input,"input"));
        // The guide path joins the ultimate prefix from the base class with this fixed file name.
        docsContent.append(readFileContentFromJar(getUltimatePrefix() +
                "业务单元同步北森系统.md"));
		return docsContent.toString();
	}
}
