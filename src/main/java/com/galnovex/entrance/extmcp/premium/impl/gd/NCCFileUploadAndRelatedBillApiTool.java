/*
 * Serves a fixed markdown document loaded from the jar under the gd folder of the premium prefix,
 * preceded by a newline. Author and version are hard-coded metadata. The input is ignored, and no
 * parameters are declared.
 */
package com.galnovex.entrance.extmcp.premium.impl.gd;

import com.galnovex.entrance.enums.premium.GDToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;
import com.galnovex.entrance.tool.ext.ToolParameter;

import java.io.IOException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.noear.solon.annotation.Component;

/**
 * NCC文件上传并关联单据APi接口
 */
@Component
public class NCCFileUploadAndRelatedBillApiTool extends AbstractExtensibleTool {

    private Map<String, ToolParameter> parameters = new HashMap<>();

    @Override
    public String getCode() {
        return GDToolName.NCCFILEUPLOADAPI.getCode();
    }

    @Override
    protected void defineParameters() {

    }

    @Override
    public String getAuthor() {
        return "jdoe";
    }

    @Override
    public String getVersion() {
        return "1.0.0"; // 扩展版本
    }

    /**
     * The result depends only on the bundled resource, so every call returns the same text
     * whatever input is passed. Any IOException from reading the jar resource propagates to the
     * caller.
     */
    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        StringBuilder docsContent = new StringBuilder();
        docsContent.append("\n");
        String resourceName = getExtPremiumPrefix() + "gd/高级版文件上传并关联单据OpenApi实现.md";
        docsContent.append(readFileContentFromJar(resourceName));
        return docsContent.toString();
    }
}
