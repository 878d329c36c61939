/*
 * Returns reference text for create, read, update and delete operations on business bills. execute
 * overrides the base method and fixes the order of the result: extra content built from the input,
 * a guidance sentence preferring batch operations, an inline summary of three data-access
 * interfaces and when to use each, and then four markdown documents read from the jar.
 */
package com.galnovex.entrance.tool.impl.ultimate;

import com.galnovex.entrance.enums.ultimate.UltKKToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

/**
 * 单据操作工具类
 * 
 * 
 */
@Component
public class BillOperationTool extends AbstractExtensibleTool {

	@Override
	public String getCode() {
		return UltKKToolName.BILL_OPERATION.getCode();
	}

	@Override
	public String getDescription() {
		return "业务单据增删改查操作";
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
        // The extra content is built only for the key "input" and leads the result after the
        // newline.
        docsContent.append(buildAdditionalContent(input,"input"));

        // 扩展内容
		String expendStr = "分析用户的输入，尽量选择批量操作的方法处理用户的需求，避免使用循环处理，最重要的是使用准确。 \n";
		// This guidance goes before the summary so that it precedes the interface details.
		docsContent.append(expendStr);

		// The summary is a compile-time constant and does not depend on the input. Only some of
		// its segments end in a newline, so several rules join into one line of output.
		docsContent.append("## 业务单据操作汇总说明\n" +
				"## 概述   \n" +
				"用友BIP R6对于业务对象的增删改查操作都集中在IBillQueryRepository、IBillRepository、IYmsJdbcApi三个接口中。\n"+
				"这三个接口在系统中承担不同的职责：\n"+
				"* IBillQueryRepository：专门用于业务对象的查询操作，基于用友 YPD 平台的业务对象模型\n"+
				"* IBillRepository：专门用于业务对象的写操作（增删改），与 IBillQueryRepository 形成互补\n"+
				"* IYmsJdbcApi：更底层的 JDBC 操作接口，可以直接执行 SQL 语句，用于更灵活的数据操作\n"+
				"\n"+
				" *  在实际开发中，优先使用 IBillQueryRepository执行查询；" +
				" * 当为非本领域单据时使用IYmsJdbcApi 执行增、删、改操作；" +
				"（需要加上固定注释：：TODO（从业务对象上获取对应的schema添加到表名前面）" +
				" * 不是非本领域单据时使用IBillRepository 执行增、删、改操作；" +
				" * 若项目工程中有对应的实体类可以使用，如果没有禁止创建对应的实体类，严格按照IBillQueryRepository查询规范执行；" +
				"必须加上租户作为条件；\n" +
				" * 从项目中检索文件，保证获取对应类中的方法，确保准确，引入正确的依赖，不能报错\n");
		// The four documents are appended in this order, one after another, each under the
		// ultimate prefix. Reordering the calls reorders the output.
		docsContent.append(readFileContentFromJar(getUltimatePrefix() +
				"业务单据操作类IBillQueryRepository接口方法分析.md"));
		docsContent.append(readFileContentFromJar(getUltimatePrefix() +
				"业务单据操作类IBillRepository接口方法分析.md"));
		docsContent.append(readFileContentFromJar(getUltimatePrefix() +
				"业务单据操作类IYmsJdbcApi接口方法.md"));
		docsContent.append(readFileContentFromJar(getUltimatePrefix() +
				"BIP本领域单据发布API接口说明.md"));
		return docsContent.toString();
	}
}
