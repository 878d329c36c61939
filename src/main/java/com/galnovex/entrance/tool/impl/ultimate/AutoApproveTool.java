/*
 * Returns reference text for automatic approval after a bill is submitted. execute overrides the
 * base method and builds the result in order: a newline, extra content built from the input under
 * the key "input", and one markdown guide read from the jar under the ultimate prefix. No
 * parameters are declared.
 */
package com.galnovex.entrance.tool.impl.ultimate;

import com.galnovex.entrance.enums.ultimate.UltKKToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

/**
 * 单据提交后自动审批工具类
 * 
 * 
 */
@Component
public class AutoApproveTool extends AbstractExtensibleTool {

	@Override
	public String getCode() {
		return UltKKToolName.AUTO_APPROVE.getCode();
	}

	@Override
	public String getDescription() {
		return "单据提交后自动审批";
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
		return "author_a";
	}

	@Override
	public String execute(ToolInput input) throws IOException, SQLException {
        StringBuilder docsContent = new StringBuilder("\n");
        // The extra content is built for the single key "input" and is placed ahead of the guide.
        docsContent.append(buildAdditionalContent(input,"input"));
        // This file name differs from the description string, so renaming either one does not
        // rename the other.
        docsContent.append(readFileContentFromJar(getUltimatePrefix() +
                "单据提交后自动审核.md"));
		return docsContent.toString();
	}
}
