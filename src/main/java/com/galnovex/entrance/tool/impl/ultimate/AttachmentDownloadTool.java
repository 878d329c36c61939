/*
 * Returns reference text for batch attachment download. execute overrides the base method and
 * joins three pieces: a leading newline, extra content that the base class builds from the input
 * under the key "input", and a markdown guide read from the jar under the ultimate prefix. No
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
 * 附件批量下载工具类
 * 
 * 
 */
@Component
public class AttachmentDownloadTool extends AbstractExtensibleTool {

	@Override
	public String getCode() {
		return UltKKToolName.ATTACHMENT_DOWNLOAD.getCode();
	}
	
	@Override
	public String getDescription() {
		return "附件批量下载";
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
        // Only the key "input" is passed, so the extra content follows the newline and comes
        // before the guide.
        docsContent.append(buildAdditionalContent(input,"input"));
        // The resource path is the ultimate prefix from the base class followed by this fixed file
        // name.
        docsContent.append(readFileContentFromJar(getUltimatePrefix() +
                "附件批量下载.md"));
		
		return docsContent.toString();
	}
}
