/*
 * Assembles a reference bundle for MDF front-end extension development. The bundle opens with a
 * newline and the input-derived content. A fixed introduction follows, describing the framework
 * and its core modules and pointing button pre-event work to a named document. Seven Markdown
 * documents come last, each read through readFileContentFromJar under getUltimatePrefix(). Every
 * piece is appended in a fixed order into one StringBuilder, and the combined text is returned.
 */
package com.galnovex.entrance.tool.impl.ultimate;

import com.galnovex.entrance.enums.ultimate.UltKKToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

/**
 * MDF前端框架扩展开发
 */
@Component
public class MdfFrontExtendTool extends AbstractExtensibleTool {

    @Override
    public String getCode() {
        return UltKKToolName.MDF_FRAMEWORK.getCode();
    }

    @Override
    public String getDescription() {
        return "MDF前端框架扩展开发";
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
        // 读取相关文档
        StringBuilder docsContent = new StringBuilder("\n");
        // 获取初始化内容
        String additionalContent = buildAdditionalContent(input, "input");
        docsContent.append(additionalContent);

        // MDF框架简介及按钮前事件的参照说明
        docsContent.append("MDF（Model Driven Framework）是一个基于元数据的模型驱动开发框架，支持通过模式化的配置自动生成并渲染页面。" +
                "它继承了bpass业务中台的支撑服务和能力中心相关能力，Web开发和Mobile移动开发共用一套开发框架，共用一套扩展脚本，并支持不同维度的扩展开发。" +
                "MDF框架核心模块包括mdf-cube、mdf-baseui、mdf-baseui-mobile、mdf-metaui-mobile、mdf-metaui-web、mdf-middlewares-auth、mdf-middlewares-log4js、mdf-plugin-meta等 " +
                "当需要有保存前、关闭前、审批前、弃审前、提交前等点击按钮的前事件时，优先参照‘MDF框架_前端按钮{xxx}点击前事件.md’去生成代码\n ");


        // The introduction just appended ends with a newline and a space, so the first document
        // starts on a new line. The seven documents follow in this fixed order with no separators
        // between them.
        docsContent.append(readFileContentFromJar(getUltimatePrefix() + "MDF框架_GridModel模型说明文档.md"));
        docsContent.append(readFileContentFromJar(getUltimatePrefix() + "MDF框架_ListModel列表说明文档.md"));
        docsContent.append(readFileContentFromJar(getUltimatePrefix() + "MDF框架_ReferModel参照模型说明文档.md"));
        docsContent.append(readFileContentFromJar(getUltimatePrefix() + "MDF框架_前端扩展开发常用函数与实践指南.md"));
        docsContent.append(readFileContentFromJar(getUltimatePrefix() + "MDF框架_网络请求Proxy.md"));
        docsContent.append(readFileContentFromJar(getUltimatePrefix() + "MDF参照过滤.md"));
        // This is the document the introduction tells readers to prefer for before-save,
        // before-close, before-approve and similar button events. The braces are literal
        // characters in the file name and nothing fills them here.
        docsContent.append(readFileContentFromJar(getUltimatePrefix() + "MDF框架_前端按钮{xxx}点击前事件.md"));

        // The returned text always has the order: newline, input part, introduction, then the
        // seven documents as listed.
        return docsContent.toString();
    }
}
