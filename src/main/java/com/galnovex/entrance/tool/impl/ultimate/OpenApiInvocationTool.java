/*
 * Builds guidance for writing code that calls OpenAPI endpoints. It starts with a newline and the
 * input-derived content. Four fixed instruction sentences follow: add or adapt the helper classes,
 * take the example document's classes as the base, parse request and response fields strictly, and
 * follow an MVC layout with tenant id on queries. Two Markdown documents come last: the example
 * document and one on calling OpenAPI from business code.
 */
package com.galnovex.entrance.tool.impl.ultimate;

import com.galnovex.entrance.enums.ultimate.UltKKToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

/**
 * openApi调用开发示例
 */
@Component
public class OpenApiInvocationTool extends AbstractExtensibleTool {

    @Override
    public String getCode() {
        return UltKKToolName.OPEN_API_INVOCATION.getCode();
    }

    @Override
    public String getDescription() {
        return "openAPI调用开发示例";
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
        return "author_d";
    }

    @Override
    public String execute(ToolInput input) throws IOException, SQLException {
        // 读取相关文档
        StringBuilder docsContent = new StringBuilder("\n");
        // 获取初始化内容
        String additionalContent = buildAdditionalContent(input, "input");
        // The instruction sentences below are appended right after the input part, before any
        // document text.
        docsContent.append(additionalContent);
        // 调用OpenAPI接口时，如果工程中无AccessTokenUtils、OpenApiUtils，SignHelper，HttpClientConfig和HttpClient类，需要自动添加上；如果有类似的类需要进行完整适配；

        // 旗舰版openAPI调用开发示例.md中的类作为基类，如果项目中没有改类，需要自动生成；如果存在使用工程中的类；
        docsContent.append("调用OpenAPI接口时，如果工程中无AccessTokenUtils、OpenApiUtils，SignHelper，HttpClientConfig和HttpClient类，需要自动添加上；如果有类似的类需要进行完整适配；");
        docsContent.append("旗舰版openAPI调用开发示例.md中的类作为基类，如果项目中没有改类，需要自动生成；如果存在使用工程中的类；");
        // 读取接口文档后，严格解析接口入参和出参，入参字段必填字段必须赋值（如果源单据无法获取到值，需要附默认值，并添加注释），根据返回值进行严格解析
        docsContent.append("读取接口文档后，严格解析接口入参和出参，入参字段必填字段必须赋值（如果源单据无法获取到值，需要附默认值，并添加注释），根据返回值进行严格解析");
        // 严格采用Spring架构的MVC结构生成代码；生成的代码按照作用，放到对应目录下；
        docsContent.append("严格采用Spring架构的MVC结构生成代码；生成的代码按照作用，放到对应目录下；");
        // 严格获取上下文准确提供的接口文档，详细解析，严格获取接口文档中的URL；如果涉及到查询必须携带租户id；将没有引用的类剔除；
        docsContent.append("严格获取上下文准确提供的接口文档，详细解析，严格获取接口文档中的URL；如果涉及到查询必须携带租户id；将没有引用的类剔除；");


        // The four sentences above run together with no line breaks. The example document read
        // here is the one they name as the base-class source, and the business-call document
        // follows it.
        docsContent.append(readFileContentFromJar(getUltimatePrefix() + "旗舰版openAPI调用开发示例.md"));
        docsContent.append(readFileContentFromJar(getUltimatePrefix() + "BIP旗舰版业务调用OpenAPI说明.md"));

        return docsContent.toString();
    }
}
