/*
 * Builds a tool answer by reading a markdown template from the jar, under the business folder of
 * the premium prefix. The injected metadata generator then appends database descriptions taken
 * from the input. The output is a newline, then the template, then whatever the generator writes
 * into the same builder.
 */
package com.galnovex.entrance.extmcp.premium.impl.business;

import com.galnovex.entrance.enums.premium.BusinessToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;
import com.galnovex.entrance.tool.metadata.PremiumMetadataDocumentGenerator;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;
import org.noear.solon.annotation.Inject;

/**
 * 单据推送凭证工具
 */
@Component
public class BillToFIPVoucherTool extends AbstractExtensibleTool {

    @Inject
    private PremiumMetadataDocumentGenerator premiumMetadataDocumentGenerator;

    /**
     * Registers nothing, so this tool declares no parameters of its own.
     */
    @Override
    protected void defineParameters() {

    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        StringBuilder result = new StringBuilder();
        result.append("\n");
        String resourceName = getExtPremiumPrefix() + "business/总帐_业务_单据推送凭证.md";
        String template = readFileContentFromJar(resourceName);
        result.append(template);
        // The generator appends into the same builder, so it has to run after the template is
        // added for the template to come first.
        premiumMetadataDocumentGenerator.readDescriptionForDatabase(input,result);
        return result.toString();
    }

    @Override
    public String getCode() {
        return BusinessToolName.SendFIP.getCode();
    }
}
