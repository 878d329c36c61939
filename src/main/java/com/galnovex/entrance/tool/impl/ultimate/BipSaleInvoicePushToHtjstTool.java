/*
 * Returns reference text for pushing sales invoices to an external tax system. execute overrides
 * the base method and joins a newline, extra content built from the input under the key "input",
 * and one markdown guide read from the jar under the ultimate prefix. No parameters are declared.
 */
package com.galnovex.entrance.tool.impl.ultimate;

import com.galnovex.entrance.enums.ultimate.UltKKToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

/**
 * BIP销售发票推送航天金税
 * 
 * 
 */
@Component
public class BipSaleInvoicePushToHtjstTool extends AbstractExtensibleTool {

	@Override
	public String getCode() {
		return UltKKToolName.BIP_SALE_INVOICE_PUSH_TO_HTJST.getCode();
	}
	
	@Override
	public String getDescription() {
		return "BIP销售发票推送航天金税";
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
		return "author_b";
	}

	@Override
	public String execute(ToolInput input) throws IOException, SQLException {
        StringBuilder docsContent = new StringBuilder("\n");
        // Only the key "input" is passed, so the extra content sits between the leading newline
        // and the guide.
        docsContent.append(buildAdditionalContent(input,"input"));
        // The resource path is the ultimate prefix from the base class followed by this fixed file
        // name.
        docsContent.append(readFileContentFromJar(getUltimatePrefix() +
                "BIP销售发票推送航天金税.md"));
		return docsContent.toString();
	}
}
