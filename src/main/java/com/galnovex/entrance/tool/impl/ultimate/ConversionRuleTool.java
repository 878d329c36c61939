/*
 * Returns reference text for generating a downstream bill from a source bill through a conversion
 * rule. It declares two required string parameters, the source bill and the target bill. execute
 * passes both names, together with "input", to buildAdditionalContent, so their values are
 * included ahead of the bundled markdown guide read under the ultimate prefix.
 */
package com.galnovex.entrance.tool.impl.ultimate;

import com.galnovex.entrance.enums.ultimate.UltKKToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;
import com.galnovex.entrance.tool.ext.ToolParameter;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

/**
 * 代码调用单据转换规则生成下游单据工具类
 * 
 * 
 */
@Component
public class ConversionRuleTool extends AbstractExtensibleTool {

	@Override
	public String getCode() {
		return UltKKToolName.CONVERSION_RULE.getCode();
	}

	@Override
	public String getDescription() {
		return "代码调用单据转换规则生成下游单据";
	}
	
	@Override
	protected void defineParameters() {
		// Both parameters are registered under the same key as their name. The keys passed to
		// buildAdditionalContent in execute must match these strings for the values to be found.
		addParameter("originalBill", ToolParameter.builder()
                .name("originalBill")
                .description("原单据")
                .required(true)
                .type(String.class)
                .build());
        // Like originalBill, this parameter is marked required and typed as String.
        addParameter("targetBill", ToolParameter.builder()
                .name("targetBill")
                .description("目标单据")
                .required(true)
                .type(String.class)
                .build());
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
        // The keys are given in this order: "input", then originalBill, then targetBill. All of
        // the resulting content comes before the guide.
        docsContent.append(buildAdditionalContent(input,"input","originalBill","targetBill"));
        // The resource path is the ultimate prefix from the base class followed by this fixed file
        // name.
        docsContent.append(readFileContentFromJar(getUltimatePrefix() +
                "代码调用单据转换规则生成下游单据.md"));
		return docsContent.toString();
	}
}
